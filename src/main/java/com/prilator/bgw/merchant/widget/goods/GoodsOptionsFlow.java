/*
 * Shows goods options as removable chips in a flow layout and keeps its own copy of them. Every
 * change goes through setData, which refills the options list and hands it to the base layout to
 * redraw. Deleting a chip removes every option with the same tag and then reports the new list to
 * the DataChangedListener. addOption and clearOptions do not notify the listener.
 */
package com.prilator.bgw.merchant.widget.goods;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.data.goods.Options;
import com.lambda.widget.BaseFlowLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 自定义View 用来显示商品选项
 */
public class GoodsOptionsFlow extends BaseFlowLayout<Options> {

    private DataChangedListener listener;
    /**
     * The only store of options. getData hands out copies, but the listener receives this list
     * itself.
     */
    private final List<Options> options = new ArrayList<>();

    public interface DataChangedListener {
        void onDataChanged(List<Options> options);
    }

    public GoodsOptionsFlow(Context context) {
        this(context, null);
    }

    public GoodsOptionsFlow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsOptionsFlow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onBindData(View convertView, Options item) {
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(String.format("%s %s", item.getTag(), item.getPrice()));
        // The click captures this item, so deletion matches by its tag, not by position.
        convertView.findViewById(R.id.iv_del).setOnClickListener(v -> removeOption(item, v));
    }

    private void removeOption(Options item, View v) {
        if (options != null) {
            Iterator<Options> it = options.iterator();
            while (it.hasNext()) {
                Options s = it.next();
                // TextUtils.equals treats two null tags as equal, so one delete clears every
                // option sharing the tag, including null.
                if (TextUtils.equals(s.getTag(), item.getTag())) {
                    it.remove();
                }
            }
        }
        // Passing options hits the same-list branch in setData, which redraws without copying.
        setData(options);
        if (listener != null) {
            listener.onDataChanged(options);
        }
    }

    public void addOption(Options option) {
        if (option == null) {
            return;
        }
        options.add(option);
        setData(options);
    }

    public void clearOptions() {
        options.clear();
        setData(options);
    }

    /**
     * Returns a copy, so callers can change it without touching the view's state.
     */
    public List<Options> getData() {
        return new ArrayList<>(options);
    }

    public void setData(@Nullable List<Options> newData) {
        // This branch must skip clearing for the view's own list, or clear() would empty the list
        // before addAll copied from it.
        if (options == newData) {
            super.setData(options, true);
            return;
        }
        // A null list empties the view instead of being ignored.
        if (newData == null) {
            options.clear();
        } else {
            options.clear();
            options.addAll(newData);
        }
        super.setData(options, true);
    }

    public void setOnDataChangedListener(DataChangedListener listener) {
        this.listener = listener;
    }
}
