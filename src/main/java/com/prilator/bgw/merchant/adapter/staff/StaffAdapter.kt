/*
 * Binds each staff record into a data-bound list row and makes the row's status icon open the
 * phone dialer with that staff member's number. List changes go through DiffUtil, where rows match
 * by id and redraw when the records are not equal.
 */
package com.prilator.bgw.merchant.adapter.staff

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import com.blankj.utilcode.util.PhoneUtils
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.adapter.base.MyBaseQuickAdapter
import com.prilator.bgw.merchant.data.Staff
import app.databinding.StaffItemBinding

class StaffAdapter : MyBaseQuickAdapter<Staff, BaseDataBindingHolder<StaffItemBinding>>(R.layout.item_staff) {

    override fun convert(holder: BaseDataBindingHolder<StaffItemBinding>, item: Staff) {
        holder.dataBinding?.run {
            staff = item
            statusIcon.setOnClickListener(PhoneDialClickListener(item))
        }
    }

    /**
     * Payloads are ignored, so a partial update rebinds the whole row.
     */
    override fun convert(holder: BaseDataBindingHolder<StaffItemBinding>, item: Staff, payloads: List<Any>) {
        convert(holder, item)
    }

    init {
        setDiffCallback(StaffDiffCallback())
    }

    class PhoneDialClickListener(private val staff: Staff) : View.OnClickListener {
        override fun onClick(view: View) {
            // A null phone number is passed on as an empty string.
            PhoneUtils.dial(staff.phoneNum.orEmpty())
        }
    }

    class StaffDiffCallback : DiffUtil.ItemCallback<Staff>() {
        override fun areItemsTheSame(oldItem: Staff, newItem: Staff): Boolean {
            // TextUtils.equals also counts two null ids as the same item.
            return TextUtils.equals(oldItem.id, newItem.id)
        }

        override fun areContentsTheSame(oldItem: Staff, newItem: Staff): Boolean {
            return oldItem == newItem
        }
    }
}
