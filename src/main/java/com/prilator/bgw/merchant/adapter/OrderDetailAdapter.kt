/*
 * Binds order detail rows and colours them by status and by the ROLE_TYPE stored in PrefsStore.
 * getStatusColor picks the divider colour, which convert also uses for the first text on
 * highlighted rows. Print and stock-up visibility and a fold toggle are set on each bind.
 */
package com.prilator.bgw.merchant.adapter

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.adapter.base.MyBaseQuickAdapter
import com.prilator.bgw.merchant.data.order.Value
import app.databinding.OrderDetailItemBinding
import app.util.PrefsStore

class OrderDetailAdapter : MyBaseQuickAdapter<Value, BaseDataBindingHolder<OrderDetailItemBinding>>(R.layout.item_order_detail) {

    init {
        addChildClickViewIds(R.id.tv_print,R.id.tv_stock_up)
    }

    override fun convert(holder: BaseDataBindingHolder<OrderDetailItemBinding>, item: Value) {
        holder.dataBinding?.let { binding->
            binding.value = item
            // Role 1 at STORE_ORDER_READY gives color_39f_blue; role 2 at STORE_ORDER_END gives
            // color_4b1_green.
            val statusColor = getStatusColor(item)
            binding.divider.setBackgroundColor(statusColor)

            val textColorPrimary = ContextCompat.getColor(context, R.color.primaryTextColor)

            val shouldChangeColor = (item.status == "STORE_ORDER_READY")

            // Highlighted rows get white second and sixth text and a status-coloured first text.
            // READY is highlighted only for role 1, END for any role. For role 1 at END the first
            // text takes light_gray_f, since getStatusColor returns that for every non-READY
            // status in role 1.
            if (shouldChangeColor){
                if (PrefsStore.getString("ROLE_TYPE") == "1"){
                    binding.secondText.setTextColor(Color.WHITE)
                    binding.sixthText.setTextColor(Color.WHITE)
                    binding.firstText.setTextColor(statusColor)
                }else{
                    binding.secondText.setTextColor(textColorPrimary)
                    binding.sixthText.setTextColor(textColorPrimary)
                    binding.firstText.setTextColor(textColorPrimary)
                }
            }else if (item.status == "STORE_ORDER_END"){
                binding.secondText.setTextColor(Color.WHITE)
                binding.sixthText.setTextColor(Color.WHITE)
                binding.firstText.setTextColor(statusColor)
            } else{
                binding.secondText.setTextColor(textColorPrimary)
                binding.sixthText.setTextColor(textColorPrimary)
                binding.firstText.setTextColor(textColorPrimary)
            }

            binding.tvPrint.visibility = if (PrefsStore.getString("ROLE_TYPE") == "1" && item.status == "STORE_ORDER_READY"){
                View.VISIBLE
            }else
                View.GONE

            // The fold flag is kept on the item. The payload notify reaches the payload convert,
            // which rebinds the row.
            binding.fourthText.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View) {
                    item.fold = !item.fold
                    notifyItemChanged(holder.adapterPosition,0)
                }
            })

            // Unlike tvPrint, this check ignores the role.
            binding.tvStockUp.visibility = if (item.status == "STORE_ORDER_PAYED" || item.status == "STORE_ORDER_PAYEDING"  || item.status== "STORE_ORDER_REPLENISH")  View.VISIBLE else View.GONE

        }
    }

    override fun convert(holder: BaseDataBindingHolder<OrderDetailItemBinding>, item: Value, payloads: List<Any>) {
        convert(holder,item)
    }

    private fun getStatusColor(value: Value) : Int{
        // Role 1 distinguishes only READY. Other roles distinguish only END and CONFIRM_RECEIPT,
        // with light_gray_f otherwise.
        return if (PrefsStore.getString("ROLE_TYPE") =="1")
            if (value.status == "STORE_ORDER_READY") ContextCompat.getColor(context, R.color.color_39f_blue) else ContextCompat.getColor(context, R.color.light_gray_f)
        else when(value.status){
            "STORE_ORDER_END" -> ContextCompat.getColor(context, R.color.color_4b1_green)
            "STORE_ORDER_CONFIRM_RECEIPT" -> ContextCompat.getColor(context, R.color.color_efd_green)
            else -> ContextCompat.getColor(context, R.color.light_gray_f)
        }
    }
}
