/*
 * Sets the title and layout, then binds two rows to system settings screens. start adds
 * FLAG_ACTIVITY_NEW_TASK, so a context that isn't an activity, such as a receiver or service, can
 * open this screen.
 */
package com.prilator.bgw.merchant.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.databinding.DataBindingUtil
import app.databinding.ActivityWhiteListBinding
import com.prilator.bgw.merchant.R

/**
 * Tips for keeping order notifications alive: opens the system's battery-optimisation list and
 * the app's settings page (background running).
 */
class WhiteListActivity : BaseWhiteActivity() {

    override fun initContent(savedInstanceState: Bundle?) {
        super.initContent(savedInstanceState)
        setTitleRes(R.string.white_list)
        val binding: ActivityWhiteListBinding = DataBindingUtil.setContentView(this, R.layout.activity_white_list)
        // item_battery_opt
        binding.infoSecond.setOnItemClickListener { startActivity(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)) }
        // item_back_run
        binding.infoFirst.setOnItemClickListener {
            // The package: URI picks this app's own details page instead of the list of all apps.
            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, WhiteListActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
