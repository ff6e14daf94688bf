/*
 * Lists the goods detail entries being added. Each row is bound through data binding and titled
 * with a fixed label plus its 1-based position.
 */
package com.prilator.bgw.merchant.adapter.goods

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.adapter.base.MyBaseQuickAdapter
import com.prilator.bgw.merchant.data.goods.Detail
import app.databinding.AddGoodsDetailItemBinding

class AddGoodsDetailAdapter :
    MyBaseQuickAdapter<Detail, BaseDataBindingHolder<AddGoodsDetailItemBinding>>(R.layout.item_add_goods_detail) {
    override fun convert(holder: BaseDataBindingHolder<AddGoodsDetailItemBinding>, item: com.prilator.bgw.merchant.data.goods.Detail) {
        holder.setText(R.id.tv_name_title, "详情${holder.adapterPosition + 1}")

        holder.dataBinding?.run {
            detail=item
            // Tapping the title removes this row by its current adapter position, so earlier
            // removals don't shift the target.
            titleText.setOnClickListener {
                removeAt(holder.adapterPosition)
            }
        }
    }
}
