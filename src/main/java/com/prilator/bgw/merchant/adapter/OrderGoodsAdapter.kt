/*
 * Binds child order goods rows with cover, name, optional spec, quantity and unit price. The
 * constructor can swap the layout, which must keep the same view ids.
 */
package com.prilator.bgw.merchant.adapter

import android.text.TextUtils
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.adapter.base.MyBaseQuickAdapter
import com.prilator.bgw.merchant.data.order.Order
import app.ui.common.GlideApp

class OrderGoodsAdapter(layoutRes: Int =
                            R.layout.item_order_goods_view): MyBaseQuickAdapter<Order.ChildOrder, BaseViewHolder>(layoutRes)
{

    override fun convert(holder: BaseViewHolder, item: Order.ChildOrder)
    {
        // One placeholder drawable is used both while loading and after a failed load.
        GlideApp.with(context)
            .load(item.cover)
            .placeholder(R.drawable.ico_globalplaceholder_logo_h20)
            .error(R.drawable.ico_globalplaceholder_logo_h20)
            .into(holder.getView<ImageView>(R.id.iv_cover))
        holder.setText(R.id.tv_name, item.commodityName)
            .setText(R.id.tv_spec, item.specName)
            .setGone(R.id.tv_spec, TextUtils.isEmpty(item.specName))
            .setText(R.id.tv_count, item.quantity)
            .setText(R.id.tv_price, "\u00A5" + item.perPrice)
        // Without a spec the name is centred vertically; with one it sits at the bottom, just
        // above the spec line.
        holder.getView<TextView>(R.id.tv_name).gravity = if (TextUtils.isEmpty(item.specName)) Gravity.CENTER_VERTICAL else Gravity.BOTTOM
    }
}
