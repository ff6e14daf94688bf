/*
 * Shows one bound bank card, passed in as a CardInfo extra, and lets the user unbind it after a
 * confirmation dialog. initContent builds the view and the BoundCardViewModel. initData then
 * copies the card's bank id into the model and fills in the name, type, last four digits and logo.
 * A drawable derived from that logo becomes the card background. The unbind button does nothing
 * unless a bank id was set. Otherwise it asks for confirmation, calls unbindBankCard and leaves
 * the screen on success.
 */
package com.prilator.bgw.merchant.ui.wallet

import app.net.rx.RxTransformers
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.UnbindBankCardBinding
import app.ui.listener2.BoundCardViewModel
import app.util.FormatUtils
import app.util.PaletteDrawableHelper
import com.blankj.utilcode.util.BarUtils
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.data.wallet.CardInfo
import com.prilator.bgw.merchant.net.retrofit.ToastObserver
import com.prilator.bgw.merchant.ui.BaseActivity
import com.lambda.widget.BaseAlertDialog
import androidx.lifecycle.ViewModelProvider

class UnbindBankCardActivity : BaseActivity() {
    private lateinit var binding: UnbindBankCardBinding
    private lateinit var model: BoundCardViewModel


    companion object {
        fun start(context: Context, info: CardInfo?) {
            val intent = Intent(context, UnbindBankCardActivity::class.java)
            // A null card is allowed. initData then leaves the fields blank and defaultBankId
            // unset, so the unbind button stays a no-op.
            intent.putExtra("cardInfo", info)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }
    }

    /**
     * Reads model and binding, which are lateinit, so initContent must already have run.
     */
    override fun initData() {
        val cardInfo = intent.getParcelableExtra<CardInfo?>("cardInfo")
        if (cardInfo != null) {
            model.defaultBankId = cardInfo.getBankId()
            binding.tvName.setText(cardInfo.getBankName())
            binding.tvType.setText(cardInfo.getCardType())
            // Only numbers longer than four characters are trimmed. For "6222021234" (length 10),
            // substring(6) gives "1234", while a number of exactly four digits is not shown at
            // all.
            if (!TextUtils.isEmpty(cardInfo.getBankNum()) && cardInfo.getBankNum().length > 4) { // Show last 4 digits.
                binding.tv4.setText(
                    cardInfo.getBankNum().substring(cardInfo.getBankNum().length - 4)
                )
            }
            val logoResId = FormatUtils.getBankLogoResId(cardInfo.getBankCode())
            binding.bankIcon.setImageResource(logoResId)
            PaletteDrawableHelper.getInstance().loadFromResource(
                resources, logoResId,
                object : PaletteDrawableHelper.Callback {
                    // Runs once the helper has produced a drawable from the logo resource, and
                    // applies it as the card background.
                    override fun onDrawableReady(drawable: Drawable?, logoResId: Int) {
                        binding.cv.setBackground(drawable)
                    }
                })
        }
    }

    override fun initContent(savedInstanceState: Bundle?) {
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_unbind_bank_card)
        BarUtils.addMarginTopEqualStatusBarHeight(binding.toolbar)
        model = ViewModelProvider(this).get<BoundCardViewModel>(BoundCardViewModel::class.java)
        setSupportActionBar(binding.toolbar)

        // Tapping the content area closes the screen the same way as the back button.
        binding.contentLayout.setOnClickListener(View.OnClickListener { v: View? -> this.onBackPressed() })
        binding.tvUnbind.setOnClickListener(View.OnClickListener { v: View? ->
            if (TextUtils.isEmpty(model.defaultBankId)) {
                return@OnClickListener
            }
            showConfirmDialog()
        })
    }

    private fun showConfirmDialog() {
        BaseAlertDialog.Builder(this)
            .setTitle(getString(R.string.reminder))
            .setContent("确定要解绑此银行卡吗？")
            .setOnCancelClickListener(object : BaseAlertDialog.Builder.OnCancelClickListener {
                override fun onCancel(dialogInterface: DialogInterface) {
                    dialogInterface.dismiss()
                }
            })
            .setOnConfirmClickListener(object : com.lambda.widget.BaseAlertDialog.Builder.OnConfirmClickListener {
                override fun onConfirm(dialogInterface: DialogInterface) {
                    dialogInterface.dismiss()
                    // The dialog is dismissed before the request, so it is not left open during
                    // the network call.
                    requestUnbind()
                }
            })
            .show()
    }

    private fun requestUnbind() {
        // The button stays disabled during the call to block repeated unbind requests. Only the
        // error path enables it again, since success leaves the screen.
        binding.tvUnbind.setEnabled(false)
        model.unbindBankCard()
            .compose(RxTransformers.ioToMain<String>())
            .subscribe(object : ToastObserver<String>() {
                override fun onNext(data: String) {
                    onBackPressed()
                }

                override fun onError(e: Throwable) {
                    // Keeps ToastObserver's own error handling before the button is restored.
                    super.onError(e)
                    binding.tvUnbind.setEnabled(true)
                }
            })
    }
}
