/*
 * Shows orders of several kinds in one list, choosing a layout from each order's item type. Row
 * views are bound for data binding once at creation. Each convert then fetches that binding, sets
 * the order and reattaches click handlers. Group-buy rows also toggle a fold flag and choose their
 * action buttons from the stored role and the order status.
 */
package com.prilator.bgw.merchant.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.PhoneUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.adapter.base.MyBaseMultiItemQuickAdapter
import com.prilator.bgw.merchant.data.order.Order
import app.databinding.DiancanOrderItemBinding
import app.databinding.GroupBuyOrderItemBinding
import app.databinding.ItemNormalOrderBinding
import app.merchant.service.OrderViewModel
import app.util.ClipboardHelper
import app.util.PrefsStore
import app.util.ToastHelper

class OrderAdapter(private val activity: FragmentActivity): MyBaseMultiItemQuickAdapter<Order, BaseViewHolder>() {

    private val viewModel : OrderViewModel by lazy {
        ViewModelProvider(activity)[OrderViewModel::class.java]
    }

    init {
        // Types 0 and 1 share the normal layout, 2 is group buy and 3 is the diancan layout.
        // convert switches on the same numbers.
        addItemType(0, R.layout.item_normal_order)
        addItemType(1, R.layout.item_normal_order)
        addItemType(3, R.layout.item_diancan_order)
        addItemType(2, R.layout.item_group_buy_order)

        // These ids are passed to the base adapter's child click listener instead of being handled
        // here.
        addChildClickViewIds(
            R.id.tv_stock_up,
            R.id.tv_service,
            R.id.tv_print,
            R.id.tv_cancel_order,
            R.id.tv_confirm_receipt,
            R.id.tv_reject_refund,
            R.id.tv_confirm_refund,
        )
    }

    /** Binds each new row view, so convert finds its binding with DataBindingUtil.getBinding. */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: Order) {
        when(holder.itemViewType){
            0,1->{
                // getBinding returns null for a view that was never bound, and let then skips the
                // row. Listeners are reset on every bind because a recycled view still holds the
                // handler for the order it showed before.
                DataBindingUtil.getBinding<ItemNormalOrderBinding>(holder.itemView)?.let { binding->
                    binding.order = item
                    binding.tvCreateTime.setOnClickListener {
                        ClipboardHelper.copyText(context.applicationContext,item.orderId)
                        ToastHelper.showSuccessToast(context.getString(R.string.copy_success))
                    }
                }
            }

            2 -> {
                DataBindingUtil.getBinding<GroupBuyOrderItemBinding>(holder.itemView)?.let { binding->
                    binding.order = item
                    // The listener captures this order, so the dialled number follows the row's
                    // current data.
                    binding.tvPhone.setOnClickListener(PhoneDialClickListener(item))

                    updateButtonVisibility(item,binding)

                    binding.tvFold.setOnClickListener(object : View.OnClickListener{
                        override fun onClick(v: View) {
                            // The flag lives on the item. Notifying with a payload reaches the
                            // payload convert below, which rebinds the whole row.
                            item.fold = !item.fold
                            notifyItemChanged(holder.adapterPosition,0)
                        }
                    })
                }
            }

            3->{
                DataBindingUtil.getBinding<DiancanOrderItemBinding>(holder.itemView)?.let { binding->
                    binding.order = item
                    binding.tvStatus.setOnClickListener(object : View.OnClickListener{
                        override fun onClick(v: View?) {
                            ClipboardHelper.copyText(context.applicationContext,item.orderId)
                            ToastHelper.showSuccessToast(context.getString(R.string.copy_success))
                        }
                    })
                }
            }
        }
    }

    private fun updateButtonVisibility(item: Order,binding: GroupBuyOrderItemBinding){
        // ROLE_TYPE is read from PrefsStore on every bind, so a role change shows on the next
        // bind.
        val role = PrefsStore.getString("ROLE_TYPE")
        val isRoleOne = role == "1"

        // Role 1 with STORE_ORDER_REPLENISH shows the button labelled replenish_now, and role 1
        // with STORE_ORDER_PAYED shows stock_up_now. Any other role hides it.
        if (isRoleOne && (item.status == "STORE_ORDER_PAYED" || item.status== "STORE_ORDER_PAYEDING" || item.status== "STORE_ORDER_REPLENISH")){
            if (item.status=="STORE_ORDER_REPLENISH"){
                binding.tvStockUpNow.text = context.getString(R.string.replenish_now)
            }else{
                binding.tvStockUpNow.text = context.getString(R.string.stock_up_now)
            }
            binding.tvStockUpNow.visibility = (View.VISIBLE)
        }else{
            binding.tvStockUpNow.visibility = (View.GONE)

        }

        //根据状态决定“配送完成”按钮（仅角色2且状态为 STORE_ORDER_READY 时显示）
        if (role == "2" && (item.status == "STORE_ORDER_READY" || item.status == "STORE_ORDER_CONFIRM_RECEIPT"))
        {
            // STORE_ORDER_CONFIRM_RECEIPT yields GONE here, the same result as every status
            // outside READY.
            binding.tvDeliveryEnd.visibility =
                if (item.status == "STORE_ORDER_READY")
                    (View.VISIBLE)
                else
                    (View.GONE)
        } else
            binding.tvDeliveryEnd.visibility = (View.GONE)
    }

    override fun convert(holder: BaseViewHolder, item: Order, payloads: List<Any>) {
        // Payloads are ignored, so partial updates do a full bind.
        convert(holder,item)
    }

}

class PhoneDialClickListener(private val order: Order) : View.OnClickListener{
    override fun onClick(v: View) {
        // A null contact number becomes an empty string before PhoneUtils.dial opens the dialer.
        PhoneUtils.dial(order.contactsPhoneNum.orEmpty())
    }
}
