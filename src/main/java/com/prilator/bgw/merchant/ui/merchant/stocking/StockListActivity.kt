/*
 * Hosts a single StockListFragment created with showBack true, adds it to the container view of
 * this activity's own inflated layout, and then makes it visible with FragmentUtils.show.
 */
package com.prilator.bgw.merchant.ui.merchant.stocking

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.blankj.utilcode.util.FragmentUtils
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.ui.BaseActivity

import app.databinding.ActivityStockListBinding

class StockListActivity : BaseActivity() {

    private lateinit var binding: ActivityStockListBinding

    override fun initContent(savedInstanceState: Bundle?) {
        binding = ActivityStockListBinding.inflate(layoutInflater)
        val contentView = binding.root
        setContentView(contentView)
        val stockListFragment = StockListFragment.newInstance(true)
        FragmentUtils.add(supportFragmentManager, stockListFragment, R.id.container)
        FragmentUtils.show(supportFragmentManager)
    }

    companion object Launcher {

        /**
         * CLEAR_TOP removes any activities above an existing instance in the task, and NEW_TASK
         * lets callers launch from a non-activity context.
         */
        @JvmStatic
        fun launch(context: Context) {
            val intent = Intent(context, StockListActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
