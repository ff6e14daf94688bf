/*
 * Full-screen address search: each edit to the search box that is neither empty nor made only of
 * ASCII letters sends an AMap input-tips query, biased toward the given city code but not limited
 * to it. onGetInputtips turns the tips into Address objects, keeping only those with coordinates,
 * and posts updateResultsTask 200 ms later to show them in the list with the current keyword.
 * Tapping a row marks only that row selected, returns it as the "address" extra with RESULT_OK and
 * closes the screen; LocationActivity reads it under REQUEST_CODE.
 */
package com.prilator.bgw.merchant.ui.location;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.data.address.Address;
import com.prilator.bgw.merchant.ui.BaseWhiteActivity;
import com.prilator.bgw.merchant.widget.AddressResultListView;
import com.lambda.state.StateLayout;
import com.lambda.widget.EditTextEx;
import com.lambda.widget.SimpleTextWatcher;

import app.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SearchAddressActivity extends BaseWhiteActivity implements View.OnClickListener
        , Inputtips.InputtipsListener, OnItemClickListener {

    public static final int REQUEST_CODE = 1000;

    private EditTextEx searchEdit;

    private StateLayout stateLayout;

    private String cityCode;

    /**
     * Latest text sent as a query, passed to the adapter together with the results it produced.
     */
    private String keyword;

    private AddressResultListView.AddressResultAdapter resultAdapter;

    private List<Address> addressList;

    /**
     * Created on the first query and reused afterwards, with only its query replaced.
     */
    private Inputtips inputtips;

    private Runnable updateResultsTask = new Runnable() {
        @Override
        public void run() {
            // Does nothing if results arrive before the adapter is built.
            if (resultAdapter == null) {
                return;
            }
            stateLayout.showContent();
            resultAdapter.setListWithKeyword(keyword, addressList);
        }
    };

    private void clearSearchText() {
        searchEdit.setText("");
    }

    private void requestSearchFocus() {
        searchEdit.requestFocus();
    }

    private void onCancelClick(View view) {
        onBackPressed();
    }

    private void requestTips(String keyword) {
        InputtipsQuery inputtipsQuery = new InputtipsQuery(keyword, cityCode);
        inputtipsQuery.setCityLimit(false);// 不限制在当前城市
        if (inputtips == null) {
            inputtips = new Inputtips(this, inputtipsQuery);
            inputtips.setInputtipsListener(this);
        } else {
            inputtips.setQuery(inputtipsQuery);
        }
        // Asynchronous; the answer arrives in onGetInputtips.
        inputtips.requestInputtipsAsyn();
    }

    public static void start(Activity activity, String cityCode) {
        Intent intent = new Intent(activity, SearchAddressActivity.class);
        intent.putExtra("cityCode", cityCode);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public static void startWithTransition(Activity activity, String cityCode, View sharedElement) {
        // Transition names exist only from API 21, so older devices start the screen without a
        // name on the shared view; the name comes from the same string resource passed to
        // makeSceneTransitionAnimation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String name = activity.getString(R.string.share_search_view);
            sharedElement.setTransitionName(name);
        }
        ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity, sharedElement, activity.getString(R.string.share_search_view));
        Intent intent = new Intent(activity, SearchAddressActivity.class);
        intent.putExtra("cityCode", cityCode);
        ActivityCompat.startActivityForResult(
                activity, intent, REQUEST_CODE, activityOptions.toBundle());
    }

    @Override
    public void initData() {
        cityCode = getIntent().getStringExtra("cityCode");
        addressList = new ArrayList<>();
        // Posts the delayed result update; onReleaseResources clears its queue.
        handler = new Handler();
    }

    @Override
    public void initContent(Bundle state) {
        setContentView(R.layout.activity_search_address);
        BarUtils.setStatusBarLightMode(this, true);

        searchEdit = this.findViewById(R.id.et_search);
        searchEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The pattern is tested against the whole text, so letters-only input such as
                // "abc", or an empty box, clears the list instead of sending a query.
                if (!TextUtils.isEmpty(s) && !RegexUtils.isMatch("^[a-zA-Z]*", s.toString())) {
                    keyword = s.toString();
                    requestTips(keyword);
                } else {
                    resultAdapter.setListWithKeyword("", null);
                }
            }
        });

        searchEdit.setOnRightDrawableClickListener(this::clearSearchText);

        KeyboardUtils.showSoftInput(searchEdit);

        // The keyboard is requested at once and focus one second later.
        searchEdit.postDelayed(this::requestSearchFocus, 1000);

        findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClick);

        stateLayout = findViewById(R.id.msv_search_result);

        // Shows the empty state until the first results arrive.
        stateLayout.showEmpty();

        RecyclerView recyclerView = findViewById(R.id.content_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        resultAdapter = new AddressResultListView.AddressResultAdapter(this);

        resultAdapter.setOnItemClickListener(this);

        recyclerView.setAdapter(resultAdapter);

        recyclerView.setFocusable(false);
    }

    @Override
    public void onReleaseResources() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public View createTitleView() {
        return View.inflate(this, R.layout.layout_search_address_title, null);
    }

    @Override
    public void onGetInputtips(List<Tip> list, int i) {
        // No tips: a warning toast, and the previously shown results stay.
        if (list == null || list.size() <= 0) {
            ToastHelper.showWarningToast("未搜索到任何结果，换个关键词试试");
            return;
        }
        addressList.clear();
        for (Tip item : list) {
            Address address = new Address();
            address.setReArea(item.getName());
            address.setSnippet(item.getAddress());
            address.setMockAddress(item.getDistrict());
            // The district text is cut into three-character slices: a 9-character one fills
            // province [0,3), city [3,6) and district [6,9); a 5-character one sets only the
            // province.
            if (item.getDistrict().length() >= 3) {
                address.setProvince(item.getDistrict().substring(0, 3));
            }
            if (item.getDistrict().length() >= 6) {
                address.setCity(item.getDistrict().substring(3, 6));
            }
            if (item.getDistrict().length() >= 9) {
                address.setDistrict(item.getDistrict().substring(6, 9));
            }

            // Tips with no coordinates are left out of the list.
            if (item.getPoint() == null) {
                continue;
            }
            address.setLat(String.valueOf(item.getPoint().getLatitude()));
            address.setLng(String.valueOf(item.getPoint().getLongitude()));
            addressList.add(address);
        }
        // The list is shown 200 ms later by updateResultsTask.
        handler.postDelayed(updateResultsTask, 200);
    }

    @Override
    public void onItemClick(@NotNull BaseQuickAdapter baseQuickAdapter, @NotNull View view, int i) {
        // Negative positions are ignored.
        if (i < 0) {
            return;
        }
        List<Address> addresses = resultAdapter.getData();
        for (int m = 0; m < addresses.size(); m++) {
            addresses.get(m).setSelected(m == i);
        }
        resultAdapter.notifyDataSetChanged();
        // Returns the tapped row in the launching intent, which still carries "cityCode", then
        // closes through onBackPressed.
        setResult(RESULT_OK, getIntent().putExtra("address", resultAdapter.getItem(i)));
        onBackPressed();
    }
}
