/*
 * Lists an order's child orders, one row each, in a vertical list that does not scroll on its own;
 * setData replaces all rows through OrderGoodsAdapter.
 */
package com.prilator.bgw.merchant.widget.goods;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.prilator.bgw.merchant.adapter.OrderGoodsAdapter;
import com.prilator.bgw.merchant.data.order.Order;
import com.lambda.widget.NotScrollableRecyclerView;

import java.util.List;

/**
 * 自定义View 显示订单商品信息
 */
public class OrderGoodsView extends NotScrollableRecyclerView {

    private OrderGoodsAdapter adapter;

    public OrderGoodsView(Context context) {
        this(context, null);
    }

    public OrderGoodsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default LinearLayoutManager stacks rows vertically.
        setLayoutManager(new LinearLayoutManager(context));
        adapter = new OrderGoodsAdapter();
        setAdapter(adapter);
        // Tells RecyclerView that adapter changes do not alter this view's own size, so item
        // updates do not request a layout of the view itself.
        setHasFixedSize(true);
    }

    public void setData(List<Order.ChildOrder> orders) {
        adapter.setList(orders);
    }
}
