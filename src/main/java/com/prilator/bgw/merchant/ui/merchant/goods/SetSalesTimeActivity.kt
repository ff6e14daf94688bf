/*
 * Lets the user pick sale time slots for a set of goods and submits them. Launcher.start passes
 * the goods ids as the "ids" extra, and initData hands them to GoodsViewModel. Tapping tv_right
 * turns the chosen slots into one string and posts it through setGoodsSellTime. SaveObserver then
 * leaves the screen on success, and the request is disposed at ON_DESTROY.
 */
package com.prilator.bgw.merchant.ui.merchant.goods

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.data.goods.SalesTime
import app.databinding.SetSalesTimeBinding
import com.prilator.bgw.merchant.ui.BaseActivity
import app.util.TimeRangePicker
import app.util.ToastHelper
import app.goods.GoodsViewModel
import com.trello.rxlifecycle4.android.lifecycle.kotlin.bindUntilEvent

class SetSalesTimeActivity : BaseActivity() {

    private lateinit var mBinding: SetSalesTimeBinding
    override fun initData() {
        goodsViewModel.setGoodsIds(intent.getStringExtra("ids"))
    }

    /**
     * Lazy, so the ViewModelProvider is first built when initData reads it, after the activity
     * exists.
     */
    private val goodsViewModel: GoodsViewModel by lazy {
        ViewModelProvider(this).get(GoodsViewModel::class.java)
    }

    override fun initContent(savedInstanceState: Bundle?) {
        setTitleRes(R.string.saleable_time)
        setRightTextRes(R.string.save)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_set_sales_time)

        mBinding.tvStart.setOnClickListener {
            // Each confirmed range from the picker is added to the times view as one SalesTime.
            TimeRangePicker.showTimeRangePicker(
                this,
                getString(R.string.saleable_time_slot)
            ) { startTime, endTime ->
                mBinding.times.addTime(
                    SalesTime(
                        endTime = endTime,
                        startTime = startTime
                    )
                )

            }
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v.id == R.id.tv_right) {
            // Whole day
            if (mBinding.rbAllTime.isChecked) {
                // The whole-day option wins over any slots already in the list.
                saveSalesTimes("00:00-23:59")
                return
            }
            val dataList = mBinding.times.data
            if (dataList.isEmpty()) {
                ToastHelper.showErrorToast(getString(R.string.add_a_saletime))
                return
            }
            // Each slot as "start-end,"
            val builder = StringBuilder()
            // For example, slots 09:00–12:00 and 14:00–18:00 give "09:00-12:00,14:00-18:00,", with
            // a trailing comma that the whole-day string lacks.
            dataList.forEach { time ->
                builder.append(time.startTime)
                    .append("-")
                    .append(time.endTime)
                    .append(",")
            }
            val saleTimes = builder.toString()
            saveSalesTimes(saleTimes)
        }
    }

    private fun saveSalesTimes(saleTimes: String) {
        val searchKey = goodsViewModel.searchKey
        // With no searchKey nothing is sent and the screen stays open.
        if (searchKey != null)
            goodsViewModel.setGoodsSellTime(saleTimes, searchKey)
                .bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
                .subscribe(SaveObserver(this, R.string.waiting, this, saleTimes))

    }

    companion object Launcher {

        @JvmStatic
        fun start(context: Context, ids: String) {
            val intent = Intent(context, SetSalesTimeActivity::class.java)
            // NEW_TASK allows starting from a non-activity context, and CLEAR_TOP finishes
            // activities above an existing instance of this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("ids", ids)
            context.startActivity(intent)
        }
    }

}
