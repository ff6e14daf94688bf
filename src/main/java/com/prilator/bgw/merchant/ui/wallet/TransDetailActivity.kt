/*
 * Shows one transaction history record: start packs the TransHistory into the intent as a
 * parcelable extra, initContent inflates the layout, and initData hands the record to the binding.
 */
package com.prilator.bgw.merchant.ui.wallet

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.data.wallet.TransHistory
import com.prilator.bgw.merchant.ui.BaseActivity

import androidx.databinding.DataBindingUtil

import app.databinding.TransDetailBinding

class TransDetailActivity : BaseActivity() {
    companion object Launcher {
        @JvmStatic
        fun start(context: Context, history: TransHistory?) {
            val intent = Intent(context, TransDetailActivity::class.java).apply {
                // FLAG_ACTIVITY_NEW_TASK allows start to be called with a non-Activity Context,
                // and FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance in the task by clearing
                // the activities above it.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra("history", history)
            }
            context.startActivity(intent)
        }
    }

    private lateinit var binding : TransDetailBinding

    override fun initData() {
        // A null history passed to start reaches the binding as null, and this line needs the
        // binding created in initContent.
        binding.transHistory = intent.getParcelableExtra("history")
    }

    override fun initContent(savedInstanceState: Bundle?) {
        setTitleRes(R.string.withdraw_detail_)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_trans_detail)
    }

    override fun onReleaseResources() {
    }
}
