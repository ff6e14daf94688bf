/*
 * Binds the user's bank cards, showing name, type and last four digits. The bank logo comes from
 * the bank code, and the same logo resource goes to PaletteDrawableHelper. Its callback then sets
 * the background of the row's CardView.
 */
package com.prilator.bgw.merchant.adapter

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.adapter.base.MyBaseQuickAdapter
import com.prilator.bgw.merchant.data.wallet.CardInfo
import app.util.FormatUtils
import app.util.PaletteDrawableHelper

class MyBankCardAdapter : MyBaseQuickAdapter<CardInfo, BaseViewHolder>(R.layout.item_my_bank_card)
{
    override fun convert(holder: BaseViewHolder, item: CardInfo)
    {
        holder.setText(R.id.tv_name, item.bankName)
            .setText(R.id.tv_type, item.cardType)
            .setText(R.id.tv4, item.bankNum.substring(item.bankNum.length - 4))
        val logoId = FormatUtils.getBankLogoResId(item.bankCode)
        val logoIv = holder.getView<ImageView>(R.id.iv_logo)
        logoIv.setImageResource(logoId)
        // The listener gets this holder, so the drawable it receives lands on this row's card.
        PaletteDrawableHelper.getInstance()
            .loadFromResource(context.resources, logoId, CardBackgroundListener(holder))
    }

    /**
     * Keeps the row holder so the callback can reach its CardView. The int value passed to the
     * callback is not used.
     */
    private class CardBackgroundListener(private val holder: BaseViewHolder) : PaletteDrawableHelper.Callback
    {
        override fun onDrawableReady(drawable: Drawable?, value: Int)
        {
            val cv = holder.getView<CardView>(R.id.content)
            cv.background = drawable
        }
    }
}
