/*
 * Shows a vertical, divided list of sales time ranges that the user can delete row by row. Each
 * row reads as start and end time; its delete button removes that row from the adapter, so the
 * list returned by getData shrinks with it. addTime and setData feed the same adapter.
 */
package com.prilator.bgw.merchant.widget.goods;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.adapter.base.MyBaseQuickAdapter;
import com.prilator.bgw.merchant.data.goods.SalesTime;

import app.ui.common.DividerDecoration;

import java.text.MessageFormat;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 销售时间list显示界面
 * 包含布局：item_sales_time
 */
public class SalesTimeListView extends RecyclerView {

    private MyBaseQuickAdapter<SalesTime, BaseViewHolder> adapter;

    public SalesTimeListView(Context context) {
        this(context, null);
    }

    public SalesTimeListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SalesTimeListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context, VERTICAL, false));
        // Draws dividers between rows.
        addItemDecoration(new DividerDecoration(context));
        adapter = new MyBaseQuickAdapter<SalesTime, BaseViewHolder>(R.layout.item_sales_time) {
            @Override
            public void convert(@NotNull BaseViewHolder holder, SalesTime time) {
                // With string times, start 09:00 and end 12:00 read "09:00 - 12:00".
                holder.setText(R.id.tv_time, MessageFormat.format("{0} - {1}", time.getStartTime(), time.getEndTime()));
                // The listener is set again on each bind, so a recycled row deletes the item it
                // currently shows.
                holder.getView(R.id.iv_del).setOnClickListener(v -> onDeleteClick(holder, v));
            }

            private void onDeleteClick(BaseViewHolder holder, View v) {
                // The position is read at click time, not bind time, so deleting rows above this
                // one does not make it remove the wrong item.
                remove(holder.getAdapterPosition());
            }
        };
        setAdapter(adapter);
    }

    public void addTime(SalesTime time) {
        // Appends at the end of the list.
        adapter.addData(time);
    }

    /**
     * Reads straight from the adapter, so rows deleted in the list are already gone from it.
     */
    public List<SalesTime> getData() {
        return adapter.getData();
    }

    public void setData(List<SalesTime> times) {
        adapter.setList(times);
    }
}
