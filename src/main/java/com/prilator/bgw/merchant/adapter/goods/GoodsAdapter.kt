/*
 * Shows one row per product: cover image, name, monthly sales, price and an on/off-shelf button,
 * with rows for products not on sale drawn at reduced opacity. The host must assign lifecycleOwner
 * and viewModelStoreOwner before any click, because both click paths reach the lazily created
 * GoodsViewModel and bind their requests to that lifecycle until ON_DESTROY. DiffCallback matches
 * rows by id and compares their contents with equality. A shelf toggle changes the item's status
 * only after the server replies, then rebinds that row through the payload overload, which redraws
 * it in full.
 */
package com.prilator.bgw.merchant.adapter.goods

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.adapter.base.MyBaseQuickAdapter
import com.prilator.bgw.merchant.data.goods.Goods
import com.prilator.bgw.merchant.net.retrofit.ToastObserver
import com.trello.rxlifecycle4.android.lifecycle.kotlin.bindUntilEvent
import app.goods.GoodsViewModel
import app.ui.common.GlideApp
import app.util.FormatUtils
import java.text.MessageFormat

class GoodsAdapter : MyBaseQuickAdapter<Goods, BaseViewHolder>(R.layout.item_commodity_manage) {
    
    /**
     * lateinit, so any access before the host assigns it throws, and the first click would fail.
     */
    lateinit var lifecycleOwner: LifecycleOwner
    lateinit var viewModelStoreOwner: ViewModelStoreOwner
    
    /**
     * Created on first use, which is the first click, so viewModelStoreOwner only has to be set by
     * then.
     */
    private val viewModel by lazy { ViewModelProvider(viewModelStoreOwner)[GoodsViewModel::class.java] }

    init {
        setDiffCallback(DiffCallback)
    }

    object DiffCallback : DiffUtil.ItemCallback<Goods>() {
        override fun areItemsTheSame(oldItem: Goods, newItem: Goods): Boolean {
            // TextUtils.equals counts two null ids as the same item.
            return TextUtils.equals(oldItem.id, newItem.id)
        }

        override fun areContentsTheSame(oldItem: Goods, newItem: Goods): Boolean {
            return oldItem == newItem
        }
    }

    override fun convert(holder: BaseViewHolder, item: Goods) {
        val alpha = if (item.isSale()) 1.0f else 0.6f
        val requestBuilder = GlideApp.with(holder.getView(R.id.iv_cover))
            .load(item.cover)
            .placeholder(R.drawable.ico_globalplaceholder_logo_h20)
            .error(R.drawable.ico_globalplaceholder_logo_h20)
        requestBuilder.into(holder.getView<View>(R.id.iv_cover) as ImageView)
        // The pause label shows only when not on sale, the review icon only when auditStatus is
        // "APPLYING", and the struck-out old price only for discounted items.
        holder.setGone(R.id.tv_pause_sale, item.isSale())
            .setGone(R.id.iv_pending_review, item.auditStatus != "APPLYING")
            .setText(R.id.tv_name, item.name)
            .setText(R.id.tv_sales, MessageFormat.format("月售 {0}", item.monthSale))
            .setText(R.id.tv_price, FormatUtils.formatMoney(item.price))
            .setGone(R.id.tv_before_price, !item.isDiscount)
            .setText(R.id.tv_before_price, FormatUtils.formatMoney(item.beforePrice))
            .setText(
                R.id.tv_off_up_shelves,
                context.getString(if (item.isSale()) R.string.off_shelves else R.string.up_shelves)
            )
            .setTextColorRes(R.id.tv_off_up_shelves, if (item.isSale()) R.color.primaryTextColor else R.color.color_fa2_orange)
            .setBackgroundResource(R.id.tv_off_up_shelves, if (item.isSale()) R.drawable.gray_9_border_white_bg_3dp else R.drawable.orange_fa2_border_white_bg_3dp)
        holder.getView<View>(R.id.iv_cover).alpha = alpha
        holder.getView<View>(R.id.tv_name).alpha = alpha
        holder.getView<View>(R.id.tv_sales).alpha = alpha
        holder.getView<View>(R.id.tv_price).alpha = alpha
        holder.getView<View>(R.id.tv_before_price).alpha = alpha
        // Listeners are reassigned on every bind, so each one captures the item currently shown in
        // this recycled holder.
        holder.getView<View>(R.id.tv_infinite_repo).setOnClickListener {
            viewModel.setInfiniteStock(item.id).bindUntilEvent(lifecycleOwner, Lifecycle.Event.ON_DESTROY)
                .subscribe(ToastObserver.EMPTY)
        }
        holder.getView<View>(R.id.tv_off_up_shelves).setOnClickListener(ShelfToggleListener(this, item, holder))
    }

    /**
     * 按位置获取商品的分类ID，越界时返回空字符串。
     */
    fun getCategoryIdAt(position: Int):String? {
        // For empty data the range is 0..-1, which is empty, so every position returns "". An
        // in-range item may still return a null categoryId.
        if (position !in 0..data.size - 1) {
            return ""
        }
        return data[position].categoryId
    }
    /**
     * Payloads are ignored, so a partial update such as the shelf toggle's payload 0 still rebinds
     * the whole row.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: Goods,
        payloads: List<Any>
    ) {
        convert(holder, item)
    }

    private class ShelfToggleListener internal constructor(
        private val adapter: GoodsAdapter,
        private val goods: Goods,
        private val holder: BaseViewHolder
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Sends the opposite of the current state: an item on sale is sent "NO_SELLING" and
            // any other item "SELLING".
            val status = if (goods.isSale()) "NO_SELLING" else "SELLING"
            adapter.viewModel.updateCommodityStatus(status, listOf(goods))
                .bindUntilEvent(adapter.lifecycleOwner, Lifecycle.Event.ON_DESTROY)
                .subscribe(object : ToastObserver<String>() {
                    override fun onNext(data: String) {
                        super.onNext(data)
                        // The local status changes only after a successful onNext, so the row's
                        // look follows what the server accepted.
                        goods.status = status
                        adapter.notifyItemChanged(holder.adapterPosition, 0)
                    }
                })
        }
    }
}
