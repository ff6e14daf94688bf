/*
 * Shows a store's business hours and open, stop or close status, and lets the merchant change
 * both. The store arrives as a Parcelable extra from launch and is bound into the layout in
 * initData. After each update it is replaced by the Store the view model returns. Every change,
 * whether to hours or to status, goes through StoreViewModel.updateBusiness and then
 * updateStatusView, which recolours the hours and sets the toggle button from the bound store's
 * businessStatus.
 */
package com.prilator.bgw.merchant.ui.mine.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.data.Store
import com.prilator.bgw.merchant.net.retrofit.ToastObserver
import com.prilator.bgw.merchant.ui.BaseWhiteActivity
import app.databinding.ActivityBusinessStatusBinding
import app.util.TimeRangePicker
import app.merchant.service.StoreViewModel
import com.bigkoo.pickerview.view.TimePickerView
import com.trello.rxlifecycle4.android.lifecycle.kotlin.bindUntilEvent

class BusinessStatusActivity : BaseWhiteActivity() {

    companion object {

        /**
         * These values are compared against Store.businessStatus. Any other value gives
         * updateStatusView nothing to change.
         */
        const val statusOpen = "STATUS_OPEN"
        const val statusStop = "STATUS_STOP"
        const val statusClose = "STATUS_CLOSE"

        @JvmStatic
        fun launch(context: Context, store: Store?) {
            val intent = Intent(context, BusinessStatusActivity::class.java).apply {
                // NEW_TASK lets a non-activity Context start this screen. CLEAR_TOP clears any
                // activities above an existing instance in the task.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra("store", store)
            }
            context.startActivity(intent)
        }
    }

    private lateinit var mBinding: ActivityBusinessStatusBinding
    private var pickerView: TimePickerView? = null
    /**
     * These seed the picker. They are not read from the store and change only when the user picks
     * a range.
     */
    private var startTime = "08:00"
    private var endTime = "21:00"

    private val viewModel by lazy {
        ViewModelProvider(this).get(StoreViewModel::class.java)
    }

    private var isInitial = true

    /**
     * This reads mBinding, which is lateinit, so it works only after initContent has set the
     * content view. A missing extra becomes an empty Store, so the bound store is never null here.
     */
    override fun initData() {
        val store: Store? = intent.getParcelableExtra("store")
        mBinding.store = store ?: Store()
        updateStatusView()
    }

    override fun initContent(savedInstanceState: Bundle?) {
        super.initContent(savedInstanceState)

        supportActionBar!!.elevation = 0F

        mBinding =
          DataBindingUtil.setContentView(this, R.layout.activity_business_status)

        mBinding.tvBusinessHours.setOnClickListener {
            TimeRangePicker.showTimeRangePicker(
              this,
              getString(R.string.business_hours),
              startTime = startTime,
              endTime = endTime
            ) { start, end ->
                startTime = start
                endTime = end
                // The range is shown with spaces, e.g. "08:00 ~ 21:00", but sent to the server
                // without them as "08:00~21:00".
                mBinding.tvBusinessHours.text = "$startTime ~ $endTime"
                // The subscription is tied to ON_DESTROY, so it is dropped when the activity is
                // destroyed. On success the returned Store becomes the bound one.
                viewModel.updateBusiness(openTime = "$startTime~$endTime").bindUntilEvent(
                  this,
                  Lifecycle.Event.ON_DESTROY
                )
                  .subscribe(
                    object : ToastObserver<Store>() {
                        override fun onNext(data: Store) {
                            mBinding.store = data
                            updateStatusView()
                        }
                    })
            }
        }

        // Switches an open store to stopped, any other state back to open
        mBinding.tvCloseUp.setOnClickListener {
            val store = mBinding.store ?: return@setOnClickListener
            // The status is read from the last store the server returned, so repeated taps
            // alternate between open and stop.
            val newStatus = if (store.businessStatus == statusOpen) statusStop else statusOpen
            viewModel.updateBusiness(newStatus).bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
              .subscribe(
                object : ToastObserver<Store>() {
                    override fun onNext(data: Store) {
                        mBinding.store = data
                        updateStatusView()
                    }
                }
              )
        }
    }

    private fun updateStatusView() {
        // With no status there is nothing to style. An unrecognised status leaves the previous
        // colours and button as they were.
        val businessStatus = mBinding.store?.businessStatus ?: return
        if (businessStatus == statusOpen) {
            mBinding.tvHours.setTextColor(ContextCompat.getColor(this, R.color.color_4b1_green))
            mBinding.tvCloseUp.setText(R.string.close_up)
            mBinding.tvCloseUp.visibility = View.VISIBLE
        } else if (businessStatus == statusStop) {
            mBinding.tvHours.setTextColor(ContextCompat.getColor(this, R.color.color_f32_red))
            mBinding.tvCloseUp.setText(R.string.resume_business)
            mBinding.tvCloseUp.visibility = View.VISIBLE
        } else if (businessStatus == statusClose) {
            mBinding.tvHours.setTextColor(ContextCompat.getColor(this, R.color.primaryTextColor))
            mBinding.tvCloseUp.visibility = View.GONE
        }
    }
}
