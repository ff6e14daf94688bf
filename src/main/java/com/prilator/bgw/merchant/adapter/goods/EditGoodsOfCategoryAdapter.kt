/*
 * Lists a category's goods for bulk editing. Tapping a row toggles its selection, a pin button
 * moves the row to the top, and helpers read or set selection across the list. The selection flag
 * lives on each Goods object, so it survives rebinds. Goods that are not on sale are dimmed to 0.6
 * alpha.
 */
package com.prilator.bgw.merchant.adapter.goods

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.adapter.base.MyBaseQuickAdapter
import com.prilator.bgw.merchant.data.goods.Goods
import app.databinding.ItemEditGoodsOfCategoryBinding
import kotlin.math.abs
import kotlin.math.min

class EditGoodsOfCategoryAdapter :
    MyBaseQuickAdapter<Goods, BaseDataBindingHolder<ItemEditGoodsOfCategoryBinding>>(R.layout.item_edit_goods_of_category) {

    override fun convert(holder: BaseDataBindingHolder<ItemEditGoodsOfCategoryBinding>, item: Goods) {

        holder.dataBinding?.run {
            root.alpha = if (item.isSale()) 1f else 0.6f
            goods=item
            root.setOnClickListener {
                item.isSelected = !item.isSelected
                // The payload goes to the overload below, which rebinds the row in full.
                notifyItemChanged(holder.adapterPosition, 0)
            }
        }
        holder.getView<View>(R.id.iv_goods_set).setOnClickListener {
            val from = holder.adapterPosition
            val to = 0
            val path: MutableList<Goods> = data
            // The item is moved in the backing list before the view is told. For example, moving
            // from 3 to 0 animates the move and refreshes rows 0 to 3, because every row in
            // between shifted down by one.
            path.add(to, path.removeAt(from))
            notifyItemMoved(from, to)
            notifyItemRangeChanged(min(from, to), abs(from - to) + 1)
        }

    }

    override fun convert(holder: BaseDataBindingHolder<ItemEditGoodsOfCategoryBinding>, item: Goods, payloads: List<Any>) {
        convert(holder, item)
    }

    val selectedGoods: MutableList<Goods>
        get() = data.filter { it.isSelected }.toMutableList()


    fun setAllSelected(selected: Boolean) {
        if (itemCount <= 0) return
        data.filterNotNull().forEach {
            it.isSelected = selected
        }
        notifyItemRangeChanged(0, data.size)
    }
}
