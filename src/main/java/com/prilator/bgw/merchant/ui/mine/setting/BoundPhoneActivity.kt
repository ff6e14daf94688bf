/*
 * Shows the phone number saved in preferences and, when the change link is tapped, asks for the
 * account password in a dialog before going on to the change-phone screen. The dialog sends the
 * typed password through the user view model. Its subscription is tied to the dialog's destroy
 * event. Only when the server answers with a value does the dialog close and launch the
 * change-phone screen, so that screen is never reached without a password check.
 */
package com.prilator.bgw.merchant.ui.mine.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.KeyboardUtils
import com.prilator.bgw.merchant.net.retrofit.ToastObserver
import com.prilator.bgw.merchant.ui.BaseWhiteActivity
import com.prilator.bgw.merchant.ui.login.RetrievePasswordActivity
import com.lambda.widget.BaseDialog
import app.databinding.BoundPhoneBinding
import app.databinding.VerifyPwdDialogBinding
import app.merchant.service.UserViewModel
import app.util.PrefsStore
import app.util.ToastHelper
import com.trello.rxlifecycle4.android.lifecycle.kotlin.bindUntilEvent
import com.prilator.bgw.merchant.R

class BoundPhoneActivity : BaseWhiteActivity() {

    private lateinit var binding: BoundPhoneBinding

    companion object {

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, BoundPhoneActivity::class.java)
            // NEW_TASK lets start be called with a non-activity context; CLEAR_TOP brings an
            // existing instance forward instead of stacking a second one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }
    }

    override fun initContent(savedInstanceState: Bundle?) {
        super.initContent(savedInstanceState)
        setTitleRes(R.string.bind_phone)
        binding = BoundPhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The value is read once when the screen is built, so a number changed elsewhere shows
        // only after the activity is recreated.
        binding.tvPhone.text = PrefsStore.getString("phoneNumber")
        binding.changeText.setOnClickListener {
            BoundPhoneDialog().show(supportFragmentManager)
        }
    }

    class BoundPhoneDialog : BaseDialog() {

        /**
         * Scoped to the dialog, not the activity, and created lazily on the first confirm tap.
         */
        private val viewModel: UserViewModel by lazy {
            ViewModelProvider(this).get(UserViewModel::class.java)
        }

        override fun setContentView(): Int {
            return R.layout.layout_veriry_pwd_dialog
        }

        override fun setWindowAnimationStyle(): Int {
            return R.style.BaseDialogStyle
        }


        override fun initView(view: View) {
            val binding = VerifyPwdDialogBinding.bind(view)
            binding.forgetPwdButton.setOnClickListener {
                RetrievePasswordActivity.start(requireContext())
            }
            binding.cancelButton.setOnClickListener { dismissAllowingStateLoss() }
            binding.confirmButton.setOnClickListener {
                val pwd = binding.etPwd.text.toString()
                // An empty field is rejected with a toast and no request is sent.
                if (pwd.isEmpty()) {
                    ToastHelper.showErrorToast(getString(R.string.input_pwd))
                    return@setOnClickListener
                }
                KeyboardUtils.hideSoftInputByToggle(requireActivity())
                // The request is disposed when the dialog is destroyed, so onNext cannot run
                // against a dead fragment.
                viewModel.verifyPassword(pwd).bindUntilEvent(this@BoundPhoneDialog, Lifecycle.Event.ON_DESTROY)
                    .subscribe(object : ToastObserver<String>() {
                        override fun onNext(data: String) {
                            super.onNext(data)
                            // The dialog is closed first so it does not stay on screen behind the
                            // change-phone screen.
                            dismissAllowingStateLoss()
                            ChangePhoneActivity.launch(requireContext())
                        }
                    })
            }
            // The keyboard is shown and the field focused so the password can be typed at once.
            KeyboardUtils.showSoftInput(binding.etPwd)
            binding.etPwd.requestFocus()
        }
    }
}
