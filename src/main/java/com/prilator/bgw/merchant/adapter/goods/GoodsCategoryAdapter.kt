/*
 * Drives a single-choice category list in which the chosen row is checked, drawn bold and shows a
 * count badge. Selection is stored only as an index. A tap reads the row's position, selects it
 * and then reports it to the listener. selectPosition rebinds every row so the old choice clears,
 * and it scrolls categoryList toward the chosen row when that view is given. clearCounts sets
 * every badge to zero.
 */
package com.prilator.bgw.merchant.adapter.goods

import android.view.View
import android.widget.CheckedTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.adapter.base.MyBaseQuickAdapter
import com.prilator.bgw.merchant.data.goods.GoodsCategory
import com.prilator.bgw.merchant.widget.goods.BaseGoodsView.ItemClickListener
import com.lambda.widget.BadgeView

/**
 * When categoryList is null, selecting still highlights the row but never scrolls.
 */
class GoodsCategoryAdapter(private val categoryList: RecyclerView?) : MyBaseQuickAdapter<GoodsCategory, BaseViewHolder>(R.layout.item_goods_category) {

    /**
     * While null, taps do nothing, not even select the row.
     */
    private var listener: ItemClickListener? = null

    /**
     * -1 means nothing is selected, and getSelectedItem then returns null.
     */
    private var selectedPosition: Int = -1

    override fun convert(holder: BaseViewHolder, item: GoodsCategory) {
        // Takes the first and fourth components of GoodsCategory as the name and the badge count.
        val (name, _, _, count) = item
        holder.setText(R.id.tv_name, name)
        val name_tv = holder.getView<CheckedTextView>(R.id.tv_name)
        name_tv.isChecked = holder.absoluteAdapterPosition == selectedPosition
        name_tv.paint.isFakeBoldText = name_tv.isChecked
        name_tv.setOnClickListener {
            if (listener != null) {
                // Read before selecting: the rebind it starts makes the holder's position unknown.
                val position = holder.absoluteAdapterPosition
                selectPosition(position)
                listener!!.onItemClick(it, position)
            }
        }
        val tv_count = holder.getView<BadgeView>(R.id.tv_count)
        tv_count.setCount(count)
    }

    override fun convert(
        holder: BaseViewHolder,
        item: GoodsCategory,
        payloads: List<Any>
    ) {
        convert(holder, item)
    }

    fun clearCounts() {
        if (data.size <= 0) {
            return
        }
        data.forEach {
            it.count = 0
        }
        notifyItemRangeChanged(0, data.size)
    }

    fun getSelectedItem(): GoodsCategory? {
        // Checked against the current size so a list that shrinks after a selection gives null
        // instead of a stale index.
        if (selectedPosition >= 0 && selectedPosition < data.size) {
            return data[selectedPosition]
        }
        return null
    }

    fun setListener(listener: ItemClickListener?) {
        this.listener = listener
    }

    fun selectPosition(pos: Int) {
        // Out-of-range positions are ignored. Reselecting the current row returns before any
        // rebind or scroll.
        if (pos >= 0 && pos < itemCount) {
            if (selectedPosition == pos) {
                return
            }
            selectedPosition = pos
            // Rebinds every row so the previously checked row is unchecked and loses its bold.
            notifyDataSetChanged()
            categoryList?.let {
                val layoutManager = it.layoutManager as LinearLayoutManager?
                //如果选择第一个，将列表滚动至最顶
                if (selectedPosition == 0) {
                    layoutManager!!.scrollToPositionWithOffset(0, 0)
                } else {
                    // Children are indexed from the first visible item, so positions are turned
                    // into child offsets. If either lookup returns null, nothing scrolls.
                    // Otherwise the list scrolls by half the gap between the found views' top and
                    // bottom.
                    val firstVisibleItemPosition = layoutManager!!.findFirstVisibleItemPosition()
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    //获取此选择项与可见范围首尾项的差值，可以确定平滑滚动的距离
                    val firstVisibleView = it.getChildAt(selectedPosition - firstVisibleItemPosition)
                    val lastVisibleView = it.getChildAt(lastVisibleItemPosition - selectedPosition)
                    if (firstVisibleView != null && lastVisibleView != null) {
                        val distance = firstVisibleView.top - lastVisibleView.bottom
                        it.smoothScrollBy(0, distance / 2)
                    }
                }
            }
        }
    }
}
