/*
 * Manages the login password and the pay password. The pay item's title and mode come from the
 * "isPwdSet" extra. A request-code-100 result with RESULT_OK marks the pay password as set and
 * switches the title to the modify wording.
 */
package com.prilator.bgw.merchant.ui.mine

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.prilator.bgw.merchant.R
import app.databinding.PwdManageBinding
import com.prilator.bgw.merchant.ui.BaseWhiteActivity
import com.prilator.bgw.merchant.ui.login.ModifyPasswordActivity
import com.prilator.bgw.merchant.ui.wallet.SetPayPwdActivity

/**
 * 密码管理
 */
class PwdManageActivity : BaseWhiteActivity() {
    private lateinit var mBinding: PwdManageBinding
    /**
     * Defaults to false when the extra is missing.
     */
    private var isPwdSet = false

    override fun initContent(savedInstanceState: Bundle?) {
        super.initContent(savedInstanceState)
        setTitleRes(R.string.account_pwd)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_pwd_manage)
        isPwdSet = intent.getBooleanExtra("isPwdSet", false)
        mBinding.secondInfoItem.setTitle(getString(if (isPwdSet) R.string.modify_pay_pwd else R.string.setting_pay_pwd))
        // The flag is read at click time, so an update made in onActivityResult affects every
        // later click.
        mBinding.firstInfoItem.setOnItemClickListener { ModifyPasswordActivity.start(this, isPwdSet) }
        mBinding.secondInfoItem.setOnItemClickListener {
            SetPayPwdActivity.start(
                this,
                modify = isPwdSet,
                shouldBind = false
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code or a cancelled result leaves both the flag and the title
        // unchanged.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK){
            isPwdSet = true
            mBinding.secondInfoItem.setTitle(getString(R.string.modify_pay_pwd))
        }
    }

    companion object PwdManageLauncher {
        @JvmStatic
        fun start(context: Context, isPwdSet: Boolean) {
            // No task flags are added here, so callers are expected to pass an Activity context.
            val intent = Intent(context, PwdManageActivity::class.java)
            intent.putExtra("isPwdSet", isPwdSet)
            context.startActivity(intent)
        }
    }
}
