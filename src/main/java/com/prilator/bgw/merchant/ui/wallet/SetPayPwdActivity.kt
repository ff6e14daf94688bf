/*
 * Walks the user through setting or changing a payment password on three screens: on start an SMS
 * code is requested, and once it is verified a new password is typed twice and then sent, with the
 * saved code, through WalletViewModel.editPayPwd. onFinishInput routes each finished input by view
 * id, and the fields firstPassword and smsCode carry values from one step to the next. A countdown
 * runnable keeps its seconds in the tip view's tag, reposts itself each second, and at zero swaps
 * in a clickable resend link; onReleaseResources cancels it. On success the activity either
 * returns RESULT_OK or, when shouldBind is set, opens the bank-card screen, and in both cases it
 * finishes.
 */
package com.prilator.bgw.merchant.ui.wallet

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import com.blankj.utilcode.util.SpanUtils
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.net.retrofit.DialogObserver
import com.prilator.bgw.merchant.net.retrofit.ToastObserver
import com.prilator.bgw.merchant.ui.BaseActivity
import com.lambda.widget.SafePwdView
import com.lambda.widget.VerifyCodeView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import app.databinding.ActivitySetPayPwdBinding
import app.util.FormatUtils
import app.util.PrefsStore
import app.util.ToastHelper
import app.net.rx.RxTransformers
import app.ui.listener2.WalletViewModel

class SetPayPwdActivity : BaseActivity(), SafePwdView.IFinishInputListener, VerifyCodeView.IFinishInputListener {
    companion object Launcher {
        /**
         * Callers match this code in onActivityResult, since start launches with
         * startActivityForResult.
         */
        const val REQUEST_CODE = 100

        @JvmStatic
        fun start(context: Activity, modify: Boolean, shouldBind: Boolean) {
            val intent = Intent(context, SetPayPwdActivity::class.java).apply {
                putExtra("modify", modify)
                putExtra("shouldBind", shouldBind)
            }
            context.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    /**
     * This reads binding and viewModel, so initContent must have run first. It opens on the SMS
     * step and asks for a code at once, which also starts the 60-second countdown.
     */
    override fun initData() {
        val modify = intent.getBooleanExtra("modify", false)
        shouldBind = intent.getBooleanExtra("shouldBind", false)
        setTitleRes(if (modify) R.string.modify_pay_pwd else R.string.setting_pay_pwd)
        // This is the same PrefsStore key that sendSmsCode uses for the request.
        val phoneNumber = PrefsStore.getString("phoneNumber")
        val hiddenPwd = FormatUtils.maskString(phoneNumber, 3, 7)
        binding.password = String.format("请为账号%s", hiddenPwd)
        binding.confirmPassword = hiddenPwd

        showSmsCodeStep()
        sendSmsCode()
    }

    override fun initContent(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_set_pay_pwd)
        // Each of the three inputs gets its own keyboard view and reports back to this activity's
        // onFinishInput.
        binding.let {
            it.passwordInput.let {
                it.setFinishInputListener(this@SetPayPwdActivity)
                it.setupWithKeyboardViewEx(binding.keyboardPrimary)
            }

            it.passwordConfirmInput.let {
                it.setFinishInputListener(this@SetPayPwdActivity)
                it.setupWithKeyboardViewEx(binding.keyboardSecondary)
            }

            it.codeInput.let {
                it.setFinishInputListener(this@SetPayPwdActivity)
                it.setupWithKeyboardViewEx(binding.keyboardTertiary)
            }

            // The ClickableSpan in the resend text only receives taps with LinkMovementMethod set,
            // and the transparent highlight hides the tap flash.
            it.tvSmsTip.movementMethod = LinkMovementMethod.getInstance()
            it.tvSmsTip.highlightColor = ContextCompat.getColor(this, android.R.color.transparent)
        }

        viewModel = ViewModelProvider(this).get(WalletViewModel::class.java)
    }

    override fun onReleaseResources() {
        binding.tvSmsTip.removeCallbacks(smsCountdown)
    }

    override fun onFinishInput(view: View, data: String) {
        // Inputs with any other id are ignored.
        when (view.id) {
            R.id.pwd_first -> {
                firstPassword = data
                showSecondStep()
            }

            R.id.pwd_second -> when {
                // Only the confirmation input is cleared, so firstPassword is kept and the user
                // retries just the second entry.
                !TextUtils.equals(data, firstPassword) -> {
                    binding.passwordConfirmInput.clear()
                    ToastHelper.showErrorToast(getString(R.string.pwd_doesnt_match))
                }
                else -> {
                    submitPassword()
                }
            }
            R.id.pwd_sms_code -> {
                // The code is stored before verification so that submitPassword can send it later;
                // a rejected code stays here until the next entry overwrites it.
                smsCode = data
                verifySmsCode(data)
            }
        }
    }

    private var shouldBind: Boolean = false
    private var firstPassword: String? = null
    private var smsCode: String? = null

    private lateinit var binding: ActivitySetPayPwdBinding
    private lateinit var viewModel: WalletViewModel

    // Steps: SMS code, then the new password, then its confirmation.
    private fun showSmsCodeStep() {
        binding.run {
            rlFirst.visibility = View.GONE
            rlSecond.visibility = View.GONE
            rlSmsCode.visibility = View.VISIBLE
        }
    }

    private fun showFirstStep() {
        binding.run {
            rlFirst.visibility = View.VISIBLE
            rlSecond.visibility = View.GONE
            rlSmsCode.visibility = View.GONE
        }
    }

    private fun showSecondStep() {
        binding.run {
            rlFirst.visibility = View.GONE
            rlSecond.visibility = View.VISIBLE
            rlSmsCode.visibility = View.GONE
        }
    }

    private fun submitPassword() {
        // DialogObserver shows a waiting dialog while the request runs, and nothing here handles a
        // failure beyond what that observer does.
        viewModel.editPayPwd(firstPassword, smsCode)
                .compose(RxTransformers.ioToMain())
                .subscribe(object : DialogObserver<String>(this, R.string.waiting) {
                    override fun onNext(data: String) {
                        super.onNext(data)
                        when (shouldBind) {
                            false -> {
                                setResult(Activity.RESULT_OK)
                                finish()
                            }
                            // On this branch no result is set, so the caller receives the default
                            // RESULT_CANCELED even though the password was saved.
                            true -> {
                                AddBankCardActivity.start(this@SetPayPwdActivity)
                                finish()
                            }
                        }
                    }
                })
    }

    // The tip view's tag holds the seconds left before a resend is offered.
    private val smsCountdown = object : Runnable {
        override fun run() {
            // The cast needs sendSmsCode to have stored an Int first. Example: a tag of 60 becomes
            // 59, which is shown and reposted; a tag of 1 becomes 0, which ends the loop.
            val second: Int = (binding.tvSmsTip.tag as Int) - 1
            when {
                second > 0 -> {
                    binding.tvSmsTip.let {
                        it.tag = second
                        it.text = getString(R.string.how_long_to_resend, second)
                        it.postDelayed(this, 1000L)
                    }
                }
                else -> {
                    // This drops any copy still queued before the link replaces the countdown
                    // text.
                    binding.tvSmsTip.removeCallbacks(this)
                    binding.tvSmsTip.text = buildResendText()
                }
            }
        }
    }

    private fun sendSmsCode() {
        // The request runs asynchronously, and the countdown starts whatever its outcome. The
        // resend link calls this again, which resets the tag to 60.
        viewModel.getVerifyCode(PrefsStore.getString("phoneNumber"))
                .compose(RxTransformers.ioToMain())
                .subscribe(ToastObserver(true))

        binding.tvSmsTip.tag = 60
        binding.tvSmsTip.postDelayed(smsCountdown, 1000L)
    }

    private fun verifySmsCode(data: String) {
        viewModel.verifySms(data)
                .compose(RxTransformers.ioToMain())
                .subscribe(object : ToastObserver<String>() {
                    override fun onNext(data: String) {
                        // Only a verified code moves the flow to the new-password step.
                        showFirstStep()
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // super shows the error toast, and clearing the input lets the user type
                        // the code again.
                        binding.codeInput.clear()
                    }
                })
    }

    private fun buildResendText(): CharSequence {
        // The result has a gray prompt followed by a primary-colored part whose tap calls
        // sendSmsCode, with the default link underline turned off.
        return SpanUtils()
                .append("没有收到验证码?")
                .setForegroundColor(ContextCompat.getColor(this, R.color.light_gray_9))
                .append("点击重发短信")
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        sendSmsCode()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                    }
                })
                .setForegroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .create()
    }
}
