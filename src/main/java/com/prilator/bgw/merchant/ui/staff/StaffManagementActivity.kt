/*
 * Shows staff in three tabs: all staff, stockists and delivery staff. Each tab is a
 * StaffListFragment made with index 0, 1 or 2, and the right-hand text opens the add screen.
 */
package com.prilator.bgw.merchant.ui.staff

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.databinding.ActivityStaffManagementBinding
import app.staff.list.StaffListFragment
import ui.adapter.TitledPagerAdapter
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.ui.BaseActivity

class StaffManagementActivity : BaseActivity() {
    private lateinit var binding: ActivityStaffManagementBinding

    override fun initContent(savedInstanceState: Bundle?) {
        setTitleRes(R.string.staff_management)
        setRightTextRes(R.string.add_staff)
        binding = ActivityStaffManagementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val titles = arrayListOf(getString(R.string.all), getString(R.string.stockist), getString(R.string.delivery_man))
        // The fragments must stay in the same order and count as the titles, because the pager
        // adapter pairs them by position and each index matches the title at that position.
        val fragments = arrayOf<Fragment>(StaffListFragment.newInstance(0), StaffListFragment.newInstance(1), StaffListFragment.newInstance(2))
        var adapter = TitledPagerAdapter(supportFragmentManager, titles, fragments)
        binding.pager.adapter = adapter
        // Builds the tabs from the pager's adapter titles and keeps the tab and page selection in
        // step.
        binding.tabLayout.setupWithViewPager(binding.pager)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.tv_right -> {
                // This opens the add form from the label that setRightTextRes set to add_staff above.
                AddStaffActivity.start(this)
            }
        }
    }


    companion object Launcher {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, StaffManagementActivity::class.java)
            // NEW_TASK lets this be started from a non-activity context, and CLEAR_TOP clears the
            // activities above an existing instance in the task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }
    }
}
