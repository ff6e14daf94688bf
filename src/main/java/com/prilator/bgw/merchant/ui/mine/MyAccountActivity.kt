/*
 * Shows the account and security screen: bound phone, login password, pay password and logout.
 * initData reads an optional Store from the "store" extra, and initContent wires each item to its
 * screen. Tapping the title text opens a confirmation dialog. On confirm, StoreViewModel.logout
 * runs, and only a successful result deletes the push alias, clears preferences, opens login and
 * finishes every activity in this task's affinity.
 */
package com.prilator.bgw.merchant.ui.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import cn.jpush.android.api.JPushInterface
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.data.Store
import app.databinding.MyAccountBinding
import com.prilator.bgw.merchant.net.retrofit.ToastObserver
import com.prilator.bgw.merchant.ui.BaseWhiteActivity
import com.prilator.bgw.merchant.ui.login.LoginActivity
import com.prilator.bgw.merchant.ui.login.ModifyPasswordActivity
import com.prilator.bgw.merchant.ui.mine.setting.BoundPhoneActivity
import com.prilator.bgw.merchant.ui.wallet.SetPayPwdActivity
import app.util.PrefsStore
import app.merchant.service.StoreViewModel
import com.lambda.widget.BaseAlertDialog
import androidx.core.app.ActivityCompat

/**
 * 账号与安全
 */
class MyAccountActivity : BaseWhiteActivity() {
    private lateinit var mBinding: MyAccountBinding
    private val viewModel: StoreViewModel by lazy { ViewModelProvider(this)[StoreViewModel::class.java] }
    /**
     * Null when the caller passed null or the extra is absent.
     */
    private var store: Store? = null

    override fun initData() {
        intent.apply {
            store = getParcelableExtra("store")
        }
    }

    override fun initContent(savedInstanceState: Bundle?) {
        super.initContent(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_account)
        mBinding.itemBindPhone.setOnItemClickListener { view -> BoundPhoneActivity.start(this) }
        // The tip is read once from preferences when the content is built, so it shows whatever
        // phone number was stored at that moment.
        mBinding.itemBindPhone.setTip(PrefsStore.getString("phoneNumber"))
        mBinding.fourthInfoItem.setOnItemClickListener {
            ModifyPasswordActivity.start(
                this,
                false
            )
        }
        mBinding.fifthInfoItem.setOnItemClickListener {
            // From this screen the pay-password flow always opens in modify mode, unlike
            // PwdManageActivity, which passes its stored flag.
            SetPayPwdActivity.start(
                this,
                modify = true,
                shouldBind = false
            )
        }
        mBinding.titleText.setOnClickListener { logout() }
    }

    private fun logout() {
        BaseAlertDialog.Builder(this)
            .setTitle(getString(R.string.reminder))
            .setContent(getString(R.string.confirm_to_logout))
            .setOnCancelClickListener { it.dismiss() }
            .setOnConfirmClickListener {
                // The dialog is dismissed before the request starts, so a failed logout leaves the
                // user on this screen with no dialog open.
                it.dismiss()
                viewModel.logout().compose(lifecycleProvider.bindToLifecycle())
                .subscribe(
                    object : ToastObserver<String>() {
                        override fun onNext(data: String) {
                            // The order matters: the alias is removed and preferences are wiped
                            // before login opens, and the login screen is started before
                            // finishAffinity so one activity remains once this task's stack is
                            // cleared.
                            JPushInterface.deleteAlias(applicationContext, 100)
                            PrefsStore.clear()
                            LoginActivity.startClearTask(this@MyAccountActivity)
                            ActivityCompat.finishAffinity(this@MyAccountActivity)
                        }
                    })
            }.show()
    }
    companion object MyAccountLauncher {
        @JvmStatic
        fun start(context: Context, store: Store?) {
            val intent = Intent(context, MyAccountActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            // A null store is written as a null extra, and getParcelableExtra in initData then
            // returns null.
            intent.putExtra("store", store)
            context.startActivity(intent)
        }
    }
}
