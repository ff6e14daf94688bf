/*
 * Shows a scrollable, indexed list of cities read from the bundled city.json asset and reports the
 * tapped city's name upward. onAttach picks who receives that report. onViewCreated loads and
 * parses the asset into a CityIndexAdapter and registers this fragment as the click handler.
 * onItemClick then forwards the chosen name. The listener and context fields are set only between
 * onAttach and onDetach.
 */
package app.ui.city;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ConvertUtils;
import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.data.address.City;
import com.lambda.widget.IndexAbleListView;

import ui.adapter.DataAdapter;
import app.adapter.city.CityIndexAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CityListFragment extends Fragment implements AdapterView.OnItemClickListener{

    /**
     * Receives selections. It is null when neither the parent fragment nor the host implements the
     * interface, and then taps are ignored.
     */
    private OnCitySelectedListener listener;
    private Context context;

    public interface OnCitySelectedListener{
        void onCitySelected(String city);
    }

    public static CityListFragment newInstance(){

        CityListFragment fragment = new CityListFragment();
        fragment.setArguments(new Bundle());

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

        // A parent fragment that implements the listener takes priority over the host, so the list
        // can be nested inside another fragment that handles selection.
        if (getParentFragment() instanceof OnCitySelectedListener)
            this.listener = (OnCitySelectedListener) getParentFragment();
        else if (context instanceof OnCitySelectedListener)
            this.listener = (OnCitySelectedListener) context;
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_city_list, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Both references are dropped so the detached fragment does not hold on to its host.
        // onViewCreated reads context, so it must run while the fragment is attached.
        listener = null;
        context = null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter holds City objects, so the item at the tapped position is cast directly.
        City model = (City) parent.getAdapter().getItem(position);

        // 名称为空的条目不可选择
        if (TextUtils.isEmpty(model.getName()))
            return;

        if (listener != null)
            listener.onCitySelected(model.getName());
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        IndexAbleListView lvCity = view.findViewById(R.id.lv_city);

        DataAdapter<City> adapter = new CityIndexAdapter();

        // The asset is read and parsed synchronously. On an IOException the error is only logged
        // and the list shows empty; an empty file skips parsing and leaves the adapter with no
        // data.
        try {
            InputStream inputStream = context.getAssets().open("city.json");
            String cityJson = ConvertUtils.inputStream2String(inputStream,"UTF-8");

            if (!TextUtils.isEmpty(cityJson)){
                List<City> cities = JSON.parseArray(cityJson,City.class);
                adapter.replaceData(cities);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        lvCity.setAdapter(adapter);
        lvCity.setFastScrollEnabled(true);
        lvCity.setOnItemClickListener(this);
    }
}
