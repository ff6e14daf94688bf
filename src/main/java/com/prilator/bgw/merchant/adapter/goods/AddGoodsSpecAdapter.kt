/*
 * Shows each spec being added as a read-only summary row. The row has a numbered title, the name,
 * price, packing price and stock range, plus a delete button that removes the row.
 */
package com.prilator.bgw.merchant.adapter.goods

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.adapter.base.MyBaseQuickAdapter
import com.prilator.bgw.merchant.data.goods.Spec

class AddGoodsSpecAdapter : MyBaseQuickAdapter<Spec, BaseViewHolder>(R.layout.item_add_goods_spec) {
    override fun convert(holder: BaseViewHolder, item: com.prilator.bgw.merchant.data.goods.Spec) {
        holder.setText(R.id.tv_name_title, "规格${holder.adapterPosition + 1}")
            .setText(R.id.tv_name, item.name)
            .setText(R.id.tv_price, item.price)
            .setText(R.id.tv_repo, "${item.minQuantity}/${item.maxQuantity}"+ if (item.autoSupply)"(自动补足)" else "")
            .setText(R.id.tv_packing_price, item.packingPrice)

        holder.getView<View>(R.id.tv_delete).setOnClickListener {
            removeAt(holder.adapterPosition)
        }

    }
}
