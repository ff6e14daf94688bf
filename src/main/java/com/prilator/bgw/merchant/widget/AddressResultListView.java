/*
 * A panel that lists address search results, with a nested adapter that draws each Address row.
 * The adapter highlights the current keyword in the area text and colors the selected row.
 * showDelayed posts show after 800 ms, and show slides the panel in. hide slides it out and
 * cancels a pending show. showing and animateIn track that cycle. Tapping a row makes it the only
 * selected address and passes it to the OnAddressClickListener.
 */
package com.prilator.bgw.merchant.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.adapter.base.MyBaseQuickAdapter;
import com.prilator.bgw.merchant.data.address.Address;
import app.util.SpannableUtils;
import com.lambda.widget.MaxHeightView;

import java.text.MessageFormat;
import java.util.List;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

public class AddressResultListView extends MaxHeightView implements OnItemClickListener {

    public interface OnAddressClickListener {
        void onAddressSelected(Address address);
    }

    public static class AddressResultAdapter extends MyBaseQuickAdapter<Address, BaseViewHolder> {

        /**
         * The three colors are resolved once in the constructor. convert then picks selectedColor
         * or the title or address color for each row.
         */
        private int titleColor;
        private int selectedColor;
        private int addressColor;
        /**
         * Set only by setListWithKeyword. Plain setList calls keep the last keyword.
         */
        private String keyword;

        public AddressResultAdapter(Context context) {
            super(R.layout.item_search_address_result);
            titleColor = ContextCompat.getColor(context, R.color.primaryTextColor);
            selectedColor = ContextCompat.getColor(context, R.color.colorPrimary);
            addressColor = ContextCompat.getColor(context, R.color.light_gray_9);
        }

        @Override
        public void convert(@NotNull BaseViewHolder helper, Address address) {

            SpannableString ss;
            // With no keyword the area text is plain. Otherwise the keyword is passed as the
            // pattern, quoted so it matches literally, and its matches are highlighted in colorPrimary.
            if (TextUtils.isEmpty(keyword)) {
                ss = SpannableString.valueOf(address.getReArea());
            } else {
                ss = SpannableUtils.highlightByRegex(ContextCompat.getColor(getContext(), R.color.colorPrimary), address.getReArea(), Pattern.quote(keyword));
            }

            // The icon and both text colors depend on isSelected, so when onItemClick changes the
            // flags the rows are repainted with the new selection.
            helper.setImageResource(R.id.iv_icon, address.isSelected() ? R.drawable.ico_location_nearposition_selected : R.drawable.ico_location_nearposition_unselected)
                    .setText(R.id.tv_district, ss)
                    .setTextColor(R.id.tv_district, address.isSelected() ? selectedColor : titleColor)
                    .setText(R.id.tv_mock_address, MessageFormat.format("{0}{1}{2}{3}", address.getProvince(), address.getCity(), address.getDistrict(), address.getSnippet()))
                    .setTextColor(R.id.tv_mock_address, address.isSelected() ? selectedColor : addressColor);
        }

        /**
         * The keyword is stored before setList so that the rows rebuilt by setList already see it
         * in convert.
         */
        public void setListWithKeyword(String keyword, @Nullable List<Address> list) {
            this.keyword = keyword;
            super.setList(list);
        }
    }

    private AddressResultAdapter adapter;
    /**
     * True from show until the slide-out animation ends, so isShowing still returns true while the
     * hide animation plays.
     */
    private boolean showing = false;
    /**
     * The slide-in plays only on the first show after a completed hide. Repeated show calls in
     * between just keep the panel visible.
     */
    private boolean animateIn = true;
    private OnAddressClickListener addressClickListener;

    public AddressResultListView(Context context) {
        this(context, null);
    }

    public AddressResultListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddressResultListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        FrameLayout.inflate(context, R.layout.layout_address_result_list, this);
        setFitsSystemWindows(true);

        RecyclerView recyclerView = findViewById(R.id.rv_addresses);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AddressResultAdapter(context);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    private void show() {
        requestFocus();
        showing = true;
        if (animateIn) {
            startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_from_bottom));
            animateIn = false;
        }
        setVisibility(VISIBLE);
    }

    private Animation.AnimationListener hideAnimationListener = new Animation.AnimationListener() {
        @Override public void onAnimationStart(Animation animation) { }
        @Override public void onAnimationRepeat(Animation animation) { }
        @Override
        public void onAnimationEnd(Animation animation) {
            setVisibility(GONE);
            showing = false;
            animateIn = true;
        }
    };

    public void hide() {
        Animation hideAnim = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_bottom);
        hideAnim.setAnimationListener(hideAnimationListener);
        startAnimation(hideAnim);
        // Cancels a show still waiting from showDelayed, so it cannot bring the panel back after
        // hide.
        removeCallbacks(showAction);
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * removeCallbacks matches by instance, so showDelayed and hide must use this same Runnable
     * field.
     */
    private Runnable showAction = () -> show();

    public void showDelayed() {
        // Each call posts another copy. hide removes every pending copy.
        postDelayed(showAction, 800);
    }

    @Override
    public void onItemClick(@NotNull BaseQuickAdapter adapter, @NotNull View view, int position) {
        // Uses the field, not the parameter that shadows it. The loop leaves exactly one row
        // selected: tapping position 2 of 4 gives false, false, true, false.
        List<Address> list = this.adapter.getData();
        for (int i = 0; i < list.size(); i++) {
            Address ad = list.get(i);
            ad.setSelected(i == position);
        }
        // Every row's flag may have changed, so the whole list is refreshed rather than one item.
        this.adapter.notifyDataSetChanged();
        if (addressClickListener != null) {
            addressClickListener.onAddressSelected(this.adapter.getItem(position));
        }
    }

    public void setAddressClickListener(OnAddressClickListener listener) {
        this.addressClickListener = listener;
    }

    /**
     * Goes through the base setList, so the highlight keyword stays as the last setListWithKeyword
     * left it.
     */
    public void setList(List<Address> list) {
        if (adapter != null) {
            adapter.setList(list);
        }
    }
}
