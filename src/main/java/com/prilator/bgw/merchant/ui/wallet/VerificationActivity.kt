/*
 * Verifies the user before a bank card is stored or unbound. It uses the phone number saved in
 * PrefsStore, a verification code requested through WalletViewModel, and a link to the pay
 * password screen. The activity is handed to the layout binding, and its public methods and fields
 * are what that binding can reach. Submitting calls storeBankCard. Depending on the unbind extra,
 * it then either chains an unbind with the same token or moves on to AddBankCardActivity.
 */
package com.prilator.bgw.merchant.ui.wallet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import app.databinding.VerificationBinding
import app.net.rx.RxTransformers
import app.ui.listener2.WalletViewModel
import app.util.PrefsStore
import app.util.ToastHelper
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.net.retrofit.DialogObserver
import com.prilator.bgw.merchant.net.retrofit.ToastObserver
import com.prilator.bgw.merchant.ui.BaseActivity
import androidx.lifecycle.ViewModelProvider

class VerificationActivity : BaseActivity() {
    private lateinit var binding: VerificationBinding
    private lateinit var viewModel: WalletViewModel
    var phoneNumber: String? = null
    /**
     * Read from the start extra in initData and false by default; it decides what follows a
     * successful submitVerification.
     */
    private var unbind = false
    var code: String? = null
    var token: String? = null

    companion object {
        fun start(context: Context, unbind: Boolean) {
            val intent = Intent(context, VerificationActivity::class.java)
            intent.putExtra("unbind", unbind)
            context.startActivity(intent)
        }
    }

    private fun requestUnbind() {
        // Reuses the token passed to storeBankCard. It runs only after that call succeeds and
        // shows its own unbinding dialog.
        viewModel.unbindCard(token)
            .compose(RxTransformers.ioToMain<String>())
            .subscribe(object : DialogObserver<String>(this, R.string.unbinding) {
                override fun onNext(data: String) {
                    // Lets DialogObserver handle the result first, then closes the screen.
                    super.onNext(data)
                    finish()
                }
            })
    }

    override fun initData() {
        phoneNumber = PrefsStore.getString("phoneNumber")
        binding.phoneInput.requestFocus()
        unbind = intent.getBooleanExtra("unbind", false)
    }

    override fun initContent(savedInstanceState: Bundle?) {
        setTitleRes(R.string.role_verification)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_verification)
        binding.setActivity(this)
        binding.submitButton.attach(
            binding.itemPhone.getEditTextTip(),
            binding.phoneInput,
            binding.itemPayPwd.getEditTextTip()
        )
        viewModel = ViewModelProvider(this).get(WalletViewModel::class.java)
    }

    fun openSetPayPwd() {
        SetPayPwdActivity.start(this, true, false)
    }

    fun sendCode(phone: String?) {
        // An empty phone resets the code button so it can be used again once a number is entered.
        if (TextUtils.isEmpty(phone)) {
            ToastHelper.showWarningToast(getString(R.string.input_phone_number))
            binding.codeButton.reset()
            return
        }
        viewModel.getVerifyCode(phone)
            .compose(RxTransformers.ioToMain<String?>())
            .subscribe(ToastObserver<String?>(true))
    }

    fun submitVerification() {
        viewModel.storeBankCard(code, token)
            .compose(RxTransformers.ioToMain<String>())
            .subscribe(object : DialogObserver<String>(this, R.string.verifying) {
                override fun onNext(data: String) {
                    // With unbind set, verification leads straight into the unbind call. Otherwise
                    // the dialog is closed by hand before opening AddBankCardActivity and
                    // finishing.
                    if (unbind) {
                        requestUnbind()
                    } else {
                        dismissDialog()
                        AddBankCardActivity.start(this@VerificationActivity)
                        finish()
                    }
                }
            })
    }
}
