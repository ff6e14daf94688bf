/*
 * Shows the merchant registration form and drives its two network calls through UserViewModel.
 * initContent hands this activity to the layout binding, hooks the code timer to getVerifyCode and
 * hooks the submit button to registerMerchant. Both calls are composed with the activity's
 * lifecycle binding. A successful registration replaces this screen with ImproveShopInfoActivity.
 */
package com.prilator.bgw.merchant.ui.merchant.settled

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import app.databinding.ActivityMerchantRegisterBinding
import app.util.ToastHelper
import app.merchant.service.UserViewModel

import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.data.User
import com.prilator.bgw.merchant.net.retrofit.DialogObserver
import com.prilator.bgw.merchant.net.retrofit.ToastObserver
import com.prilator.bgw.merchant.ui.BaseActivity
import com.prilator.bgw.merchant.ui.login.LoginActivity

class MerchantRegisterActivity : BaseActivity() {

    /**
     * Starts the screen with CLEAR_TASK and NEW_TASK, so it becomes the only activity in a fresh
     * task and Back cannot return to earlier screens.
     */
    companion object Launcher {

        @JvmStatic
        fun launch(context: Context) {
            val intent = Intent(context, MerchantRegisterActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityMerchantRegisterBinding
    private val viewModel: UserViewModel by lazy {
        ViewModelProvider(this).get(UserViewModel::class.java)
    }

    /**
     * These three values are read as request arguments but never assigned in this class; the
     * layout receives this activity through binding.activity.
     */
    var inviteCode: String? = null
    var phone: String? = null
    var password: String? = null

    override fun initContent(savedInstanceState: Bundle?) {
        setTitleRes(R.string.merchant_register)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_merchant_register)
        binding.activity = this
        binding.codeTimer.setOnCountDownTimerClickListener {
            getVerifyCode()
        }
        binding.submitButton.attach(binding.codeEdit, binding.nameEdit, binding.emailEdit)
        binding.submitButton.setOnClickListener {

            // Sends whatever phone, invite code and password hold at the moment of the click,
            // passing null values through unchanged.
            viewModel.registerMerchant(phone, inviteCode, password)
                .compose(lifecycleProvider.bindToLifecycle())
                .subscribe(object : DialogObserver<User>(this@MerchantRegisterActivity, R.string.register_tip, false) {

                    override fun onNext(data: User) {
                        super.onNext(data)
                        // On success the next step opens and finish() removes this screen, so Back
                        // from the shop info screen does not return to the form.
                        ImproveShopInfoActivity.launch(this@MerchantRegisterActivity)
                        finish()
                    }
                })
        }
        binding.titleText.setOnClickListener {

            LoginActivity.startClearTask(this@MerchantRegisterActivity)
        }
    }

    private fun getVerifyCode() {
        // TextUtils.isEmpty treats null and an empty string alike, so both stop here before any
        // request, and the timer is reset since no code was asked for.
        if (TextUtils.isEmpty(phone)) {
            ToastHelper.showErrorToast(getString(R.string.input_phone_number))
            binding.codeEdit.requestFocus()
            binding.codeTimer.reset()
            return
        }
        viewModel.getVerifyCode(phone)
            .compose(lifecycleProvider.bindToLifecycle())
            .subscribe(object : ToastObserver<String>(true) {

                override fun onNext(data: String) {
                    super.onNext(data)
                    // After a successful code request, focus moves on to nameEdit.
                    binding.nameEdit.requestFocus()
                }
            })
    }

}
