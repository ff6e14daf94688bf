/*
 * Binds per-goods sales statistics rows showing the name, sales volume, sale count and unit price,
 * with alternating row backgrounds.
 */
package com.prilator.bgw.merchant.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.adapter.base.MyBaseQuickAdapter
import com.prilator.bgw.merchant.data.goods.GoodsStatistics

class OrderStatisticsAdapter : MyBaseQuickAdapter<GoodsStatistics, BaseViewHolder>(R.layout.item_order_goods_statistics) {



    override fun convert(holder: BaseViewHolder, item: GoodsStatistics) {
        holder.setText(R.id.tv_commodity_name, item.commodityName)
            .setText(R.id.tv_sale_amount, item.salesVolume)
            .setText(R.id.tv_sale_count, item.saleCount)
            .setText(R.id.tv_price, item.perPrice)
    }


    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The colour is applied after the base bind. Position is the adapter position, so rows 0
        // and 2 are white and row 1 is light_gray_f.
        holder.itemView.setBackgroundColor(if (position%2==0) ContextCompat.getColor(context, R.color.white) else ContextCompat.getColor(context, R.color.light_gray_f))
    }
}
