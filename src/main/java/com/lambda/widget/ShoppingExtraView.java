/*
 * A vertical LinearLayout that shows one row for each ExtraModel, with the name and the value
 * taken from getExName and getExValue. Each setData call clears the view and builds it again from
 * the list; a null or empty list hides the view. The row layout comes from the three-argument
 * constructor or the itemRes XML attribute, and falls back to item_default_order_extra if neither
 * gives one. The top divider can only be turned on through the three-argument constructor; the XML
 * constructors leave it off.
 */
package com.lambda.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import java.util.List;

public class ShoppingExtraView extends LinearLayout {
    @LayoutRes private int mItemRes;
    private boolean mNeedTopDivider;

    public ShoppingExtraView(Context context, @LayoutRes int itemRes, boolean needTopDivider) {
        super(context, null);

        mItemRes = itemRes;
        mNeedTopDivider = needTopDivider;
        setOrientation(VERTICAL);
    }

    public ShoppingExtraView(Context context, @Nullable AttributeSet attrs) {
        // Delegates to the three-argument constructor with defStyleAttr 0, so the itemRes
        // attribute is read there.
        this(context, attrs, 0);
        setOrientation(VERTICAL);
    }

    public ShoppingExtraView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ShoppingExtraView);
        // This is 0 when itemRes is missing, and setData then replaces it with the default row
        // layout.
        mItemRes = array.getResourceId(R.styleable.ShoppingExtraView_itemRes, 0);
        array.recycle();

        setOrientation(VERTICAL);
    }

    public void setData(List<? extends ExtraModel> extraModelList) {
        // Clearing first means repeated calls do not add rows on top of old ones; it also removes
        // any divider added earlier.
        removeAllViews();

        if (extraModelList == null || extraModelList.size() <= 0) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);

        // The fallback layout is stored in the field, so it stays in use on every later call.
        if (mItemRes == 0) {
            mItemRes = R.layout.item_default_order_extra;
        }

        if (mNeedTopDivider) {
            inflate(getContext(), R.layout.layout_divider_8dp, this);
        }

        for (int i = 0, len = extraModelList.size(); i < len; i++) {
            // Inflating with attachToRoot false gives the row layout params for this parent, and
            // addView then appends it. The row layout needs tv_name and tv_price views, because
            // their text is set without a null check.
            View item = LayoutInflater.from(getContext()).inflate(mItemRes, this, false);
            TextView tvName = item.findViewById(R.id.tv_name);
            TextView tvPrice = item.findViewById(R.id.tv_price);

            ExtraModel info = extraModelList.get(i);
            tvName.setText(info.getExName());
            tvPrice.setText(info.getExValue());

            addView(item);
        }
    }

    public interface ExtraModel {
        String getExName();
        String getExValue();
    }

}
