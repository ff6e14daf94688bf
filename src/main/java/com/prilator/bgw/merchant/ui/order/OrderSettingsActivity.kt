/*
 * Shows the order-settings menu, where each of three rows opens its own screen: message and
 * ringtone, automatic order receiving, or print settings. Nothing here is stored. Each row only
 * starts the target activity through that activity's static start helper, with this activity as
 * the context.
 */
package com.prilator.bgw.merchant.ui.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.databinding.ActivityOrderSettingsBinding
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.ui.BaseWhiteActivity
import com.prilator.bgw.merchant.ui.mine.setting.PrintSettingActivity
import com.prilator.bgw.merchant.ui.order.setting.AutoOrderReceivingSettingActivity
import com.prilator.bgw.merchant.ui.order.setting.MsgAndRingtoneSettingActivity

class OrderSettingsActivity : BaseWhiteActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, OrderSettingsActivity::class.java)
            // NEW_TASK allows a start from a non-Activity context; CLEAR_TOP clears activities
            // stacked above an existing instance of this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }
    }

    override fun initContent(savedInstanceState: Bundle?) {
        super.initContent(savedInstanceState)
        setTitleRes(R.string.order_related_setting)
        val binding = ActivityOrderSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.messageSetting.setOnItemClickListener {
            MsgAndRingtoneSettingActivity.start(this)
        }
        binding.autoOrderSetting.setOnItemClickListener {
            AutoOrderReceivingSettingActivity.start(this)
        }
        binding.printSetting.setOnItemClickListener {
            PrintSettingActivity.start(this)
        }
    }
}
