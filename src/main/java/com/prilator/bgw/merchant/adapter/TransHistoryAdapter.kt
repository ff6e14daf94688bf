/*
 * Binds transaction history rows showing the display text, the creation time and the amount with a
 * leading minus sign.
 */
package com.prilator.bgw.merchant.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.adapter.base.MyBaseQuickAdapter
import com.prilator.bgw.merchant.data.wallet.TransHistory
import java.text.MessageFormat

class TransHistoryAdapter : MyBaseQuickAdapter<TransHistory, BaseViewHolder>(R.layout.item_trans_history)
{
    override fun convert(holder: BaseViewHolder, item: TransHistory)
    {
        holder.setText(R.id.tv_trans_title, item.showText)
            .setText(R.id.tv_trans_date, item.createTime)
            .setText(R.id.tv_trans_amount, MessageFormat.format("-{0}", item.amount))
    }
}
