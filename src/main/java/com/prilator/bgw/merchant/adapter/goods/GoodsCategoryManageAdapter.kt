/*
 * Lists goods categories with their name and item count, and switches each row between a normal
 * group and an edit group by one adapter-wide flag. Row buttons open the category editor, open an
 * add-goods screen chosen by the stored store type, or move the row to the top. Taps on the delete
 * icon are not handled here; they go to the adapter's child-click listener.
 */
package com.prilator.bgw.merchant.adapter.goods

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.adapter.base.MyBaseQuickAdapter
import com.prilator.bgw.merchant.data.goods.GoodsCategory
import com.prilator.bgw.merchant.ui.merchant.goods.AddGoodsActivity
import com.prilator.bgw.merchant.ui.merchant.goods.AddGoodsCategoryActivity
import com.prilator.bgw.merchant.ui.merchant.goods.AddGroupBuyGoodsActivity
import app.databinding.ItemGoodsCategoryManagementBinding
import app.util.PrefsStore
import java.text.MessageFormat
import kotlin.math.abs
import kotlin.math.min

class GoodsCategoryManageAdapter :
    MyBaseQuickAdapter<GoodsCategory, BaseDataBindingHolder<ItemGoodsCategoryManagementBinding>>(
        R.layout.item_goods_category_management
    ) {

    private var editMode: Boolean = false

    /**
     * Registers iv_del so its taps reach whatever child-click listener the host sets.
     */
    init {
        addChildClickViewIds(
            R.id.iv_del
        )
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemGoodsCategoryManagementBinding>,
        item: GoodsCategory
    ) {
        holder.setText(R.id.tv_name,item.categoryName)
            .setText(R.id.tv_count, MessageFormat.format("{0}个商品",item.count))
            .setGone(R.id.group_edit,!editMode)
            .setGone(R.id.group_normal,editMode)
        holder.getView<View>(R.id.tv_edit).setOnClickListener {
            AddGoodsCategoryActivity.start(context,item)
        }
        holder.getView<View>(R.id.tv_add_goods).setOnClickListener {
            // Read at click time, so a store type saved later still takes effect.
            val storeType = PrefsStore.getInt("STORE_TYPE")
            // 店铺类型为 2 时添加团购商品
            if (storeType == 2){
                AddGroupBuyGoodsActivity.start(context,item)
            }else{
                AddGoodsActivity.start(context,item)
            }

        }
        holder.getView<View>(R.id.iv_goods_set).setOnClickListener {
            // Example: pinning position 3 removes it and reinserts it at index 0, so items 0 to 2
            // shift down. notifyItemRangeChanged(0, 4) then rebinds rows 0 through 3.
            val position = holder.adapterPosition
            val removeAt = data.removeAt(position)
            data.add(0,removeAt)
            notifyItemMoved(position,0)
            notifyItemRangeChanged(min(position, 0), abs(position - 0) + 1)
        }
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemGoodsCategoryManagementBinding>,
        item: GoodsCategory,
        payloads: List<Any>,
    ) {
        convert(holder, item)
    }

    fun toggleEditMode() {
        // Rebinds every row so each swaps which of its two groups is visible.
        editMode=!editMode
        notifyItemRangeChanged(0,itemCount)
    }

}
