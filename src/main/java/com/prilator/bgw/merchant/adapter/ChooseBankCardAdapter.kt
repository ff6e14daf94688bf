/*
 * Binds bank cards into a picker list, showing the bank name, the last four digits, the card type,
 * a selected mark and a logo looked up from the bank code. selectPosition moves the selection flag
 * to one row and redraws the list.
 */
package com.prilator.bgw.merchant.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.adapter.base.MyBaseQuickAdapter
import com.prilator.bgw.merchant.data.wallet.CardInfo
import app.util.FormatUtils

class ChooseBankCardAdapter : MyBaseQuickAdapter<CardInfo, BaseViewHolder>(R.layout.item_choose_bank_card)
{
    override fun convert(holder: BaseViewHolder, item: CardInfo)
    {
        holder.setText(R.id.tv_bank_name, item.bankName)
            .setText(R.id.tv_tail_num, String.format("尾号%s", item.bankNum.substring(item.bankNum.length - 4)))
            .setText(R.id.tv_card_type, item.cardType)
            .setGone(R.id.iv_selected, !item.isDef)
            .setImageResource(R.id.iv_bank_logo, FormatUtils.getBankLogoResId(item.bankCode))
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectPosition(position: Int)
    {
        // An out-of-range position returns early, so every item keeps its flag.
        if (position < 0 || position >= data.size)
        {
            return
        }
        // Exactly one item ends up with isSelected true.
        for (i in 0 until data.size)
        {
            val item = data[i]
            item.isSelected = position == i
        }
        notifyDataSetChanged()
    }
}
