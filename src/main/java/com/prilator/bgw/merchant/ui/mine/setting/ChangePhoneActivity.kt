/*
 * Lets a merchant bind a new phone number. The user requests a verification code for the entered
 * number, submits the number and code, and then sees a success panel. UserViewModel performs both
 * network calls, and each is bound to ON_DESTROY. Confirming success or pressing back clears all
 * stored preferences and restarts at the login screen with a cleared task, so the user signs in
 * again.
 */
package com.prilator.bgw.merchant.ui.mine.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.transition.TransitionManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.net.retrofit.DialogObserver
import com.prilator.bgw.merchant.net.retrofit.ToastObserver
import com.prilator.bgw.merchant.ui.BaseWhiteActivity
import com.prilator.bgw.merchant.ui.login.LoginActivity
import app.databinding.ChangePhoneBinding
import app.util.PrefsStore
import app.util.ToastHelper
import app.merchant.service.UserViewModel
import com.trello.rxlifecycle4.android.lifecycle.kotlin.bindUntilEvent

class ChangePhoneActivity : BaseWhiteActivity() {

    companion object {

        @JvmStatic
        fun launch(context: Context) {
            val intent = Intent(context, ChangePhoneActivity::class.java).apply {
                // NEW_TASK allows launching from a non-activity Context.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            context.startActivity(intent)
        }
    }

    private lateinit var mBinding: ChangePhoneBinding
    private lateinit var mViewModel: UserViewModel


    private fun submitNewPhone() {
        val phone = mBinding.etPhone.text.toString()
        // The phone is sent exactly as typed here, whereas sendVerifyCode checks it with spaces
        // removed.
        mViewModel.changePhone(phone, mBinding.etCode.text.toString()).bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
          .subscribe(object : DialogObserver<String>(this, R.string.binding) {
            override fun onNext(data: String) {
                super.onNext(data)
                // This clones the root layout's current constraints so that only the two panels'
                // visibility changes. beginDelayedTransition must come before applyTo for the swap
                // to animate.
                val constraintSet = ConstraintSet()
                constraintSet.clone(mBinding.rootLayout)
                mBinding.tvNewPhone.text = phone
                constraintSet.setVisibility(R.id.ll_verify, View.GONE)
                constraintSet.setVisibility(R.id.ll_success, View.VISIBLE)
                TransitionManager.beginDelayedTransition(mBinding.rootLayout)
                constraintSet.applyTo(mBinding.rootLayout)
            }
        })
    }

    private fun sendVerifyCode() {
        // Spaces are removed only for the format check. The request below still sends the raw
        // text.
        val phone = mBinding.etPhone.text.filterNot { it == ' ' }.toString()
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastHelper.showWarningToast(getString(R.string.input_correct_phone))
            mBinding.etPhone.requestFocus()
            // Resets the countdown that the click started, so the user can retry at once after
            // correcting the number.
            mBinding.tvCountdown.reset()
            return
        }

        mViewModel.getVerifyCode(mBinding.etPhone.text.toString()).bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
          .subscribe(object : ToastObserver<String>(true) {
            override fun onNext(data: String) {
                super.onNext(data)
                mBinding.etCode.requestFocus()
            }
        })
    }

    /**
     * Clears every preference, including the "phoneNumber" value shown in tvCurPhone, before the
     * login screen replaces this task.
     */
    private fun exitToLogin() {
        PrefsStore.clearAll()
        LoginActivity.startClearTask(this)
    }

    override fun initData() {
        mViewModel = ViewModelProvider(this).get(UserViewModel::class.java)
    }

    override fun initContent(savedInstanceState: Bundle?) {
        super.initContent(savedInstanceState)

        supportActionBar!!.elevation = 0F
        setTitleRes(R.string.change_phone)

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_change_phone)

        // Shows the current number saved under "phoneNumber", which exitToLogin later wipes along
        // with everything else.
        mBinding.tvCurPhone
          .text = (getString(
          R.string.cur_phone_format, PrefsStore
            .getString("phoneNumber")
        ))
        focusAndShowKeyboard(mBinding.etPhone)

        mBinding.tvCountdown.setOnCountDownTimerClickListener {
            sendVerifyCode()
        }
        mBinding.btnSubmit.attach(mBinding.etPhone, mBinding.etCode)
        mBinding.btnSubmit.setOnClickListener {
            submitNewPhone()
            // The keyboard is hidden right after the request starts, without waiting for its
            // result.
            KeyboardUtils.hideSoftInput(this)
        }
        mBinding.tvConfirmSuccess.setOnClickListener { exitToLogin() }
    }

    /**
     * Back never returns to the previous screen. It always logs out, whether or not the new phone
     * was bound.
     */
    override fun onBackPressed() {
        exitToLogin()
    }
}
