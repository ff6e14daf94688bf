/*
 * Shows the auto order receiving setting: a switch that sends the auto-accept choice through
 * StoreViewModel, and requirement items whose activated state reflects device conditions. Each
 * switch result is handled by a ToastObserver, and the subscription ends at ON_DESTROY. The
 * requirement states are read again in every onResume, so they update when the user returns from
 * the system settings screens that the items open.
 */
package com.prilator.bgw.merchant.ui.order.setting

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.net.retrofit.ToastObserver
import com.prilator.bgw.merchant.ui.BaseWhiteActivity
import com.prilator.bgw.merchant.ui.device.AddObmeTorActivity
import app.databinding.AutoOrderSettingBinding
import app.merchant.service.StoreViewModel
import app.util.SystemSettings
import app.util.ToastHelper
import com.trello.rxlifecycle4.android.lifecycle.kotlin.bindUntilEvent

class AutoOrderReceivingSettingActivity : BaseWhiteActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, AutoOrderReceivingSettingActivity::class.java)
            // NEW_TASK allows a non-Activity context here; CLEAR_TOP closes any activities above
            // an existing instance of this screen in the task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }

    }

    private val viewModel: StoreViewModel by viewModels()

    private lateinit var binding: AutoOrderSettingBinding

    override fun initContent(savedInstanceState: Bundle?) {
        super.initContent(savedInstanceState)
        setTitleRes(R.string.auto_order_setting)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_auto_order_receiving_setting)
        // A tap on the divider row toggles the switch, which runs the same change listener as a
        // direct tap.
        binding.dividerView.setOnClickListener {
            binding.switchButton.toggle()
        }
        // Fires on every checked change, including toggles from the divider, so each change sends
        // one setAutoAccept request.
        binding.switchButton.setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.setAutoAccept(isChecked).bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
                .subscribe(object : ToastObserver<String>(true) {})
        }
        binding.itemBleToothPrinterRequirement.setOnItemClickListener { AddObmeTorActivity.start(this) }
    }

    override fun onResume() {
        super.onResume()
        //设置自动接单
        binding.itemOsVersionRequirement.isActivated = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2

        binding.itemNoticeRequirement.isActivated = SystemSettings.isNotificationListenerEnabled(this)
        // Listeners are assigned again on each resume and replace the earlier ones.
        binding.itemNoticeRequirement.setOnItemClickListener { SystemSettings.openNotificationListenerSettings(this@AutoOrderReceivingSettingActivity) }

        binding.itemLockScreenRequirement.isActivated = SystemSettings.isScreenTimeoutMax(this)
        binding.itemLockScreenRequirement.setOnItemClickListener {
            // Writing the screen timeout needs the write system settings permission, which
            // AndPermission requests first.
            com.yanzhenjie.permission.AndPermission.with(this)
                .setting()
                .write()
                .onDenied {
                    ToastHelper.showErrorToast(getString(R.string.reject_system_setting_permission))
                }.onGranted {
                    // Int.MAX_VALUE is passed as the timeout, and the item is checked again below
                    // whether the write succeeded or failed.
                    if (SystemSettings.setScreenOffTimeout(this, Int.MAX_VALUE)) {
                        ToastHelper.showSuccessToast(getString(R.string.setting_success))
                    } else {
                        ToastHelper.showErrorToast(getString(R.string.setting_fail))
                    }
                    binding.itemLockScreenRequirement.isActivated = SystemSettings.isScreenTimeoutMax(this)
                }
                .start()


        }


    }


}
