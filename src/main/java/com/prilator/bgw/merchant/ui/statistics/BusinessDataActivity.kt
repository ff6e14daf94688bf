/*
 * Shows business statistics as two swipeable tabs, an overview page and a goods page, in a pager
 * with a linked tab strip. start opens the screen from any context.
 */
package com.prilator.bgw.merchant.ui.statistics

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.ui.BaseActivity
import ui.adapter.TitledPagerAdapter
import app.databinding.ActivityBusinessDataBinding
import app.goods.statistics.GoodsStatisticsFragment
import app.goods.statistics.OverviewFragment

/**
 *   经营数据
 */
class BusinessDataActivity : BaseActivity() {

    private lateinit var mBinding: ActivityBusinessDataBinding

    override fun initContent(savedInstanceState: Bundle?) {
        setTitleRes(R.string.business_data)
        mBinding = ActivityBusinessDataBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // Titles and fragments are matched by index, so both lists must keep the same order and
        // length: index 0 is the overview tab and index 1 is the goods tab.
        val titles = arrayListOf("总览", "商品")
        val fragments = arrayOf<Fragment>(
            OverviewFragment.newInstance(),
            GoodsStatisticsFragment.newInstance()
        )
        val adapter = TitledPagerAdapter(supportFragmentManager, titles, fragments)
        mBinding.pager.adapter = adapter
        // The tab strip is linked after the adapter is set, so it builds its tabs from that
        // adapter's pages.
        mBinding.tab.setupWithViewPager(mBinding.pager)
    }

    companion object Launcher {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, BusinessDataActivity::class.java)
            // NEW_TASK lets a context that is not an activity start the screen. CLEAR_TOP closes
            // any activities stacked above an existing instance in the task instead of adding
            // another copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }
    }

}
