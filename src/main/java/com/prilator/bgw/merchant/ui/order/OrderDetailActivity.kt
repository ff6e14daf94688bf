/*
 * Shows one order's detail in a pull-to-refresh list where each item can be marked stocked up or
 * rendered as a label, and the whole order can be handed over. The launch extras give shopId and
 * status, and both are passed to the detail request on every resume and every swipe. Setup tries
 * to connect the label printer saved in prefs, and sends the user to the system Bluetooth prompt
 * when it is off. Confirming stock-up renders a label, posts the status change and patches that
 * row in place. Confirming hand-over posts the request and closes the screen.
 */
package com.prilator.bgw.merchant.ui.order

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.obmetor.bluetooth.BleUtils
import app.obmetor.bluetooth.LabelPrinter
import app.databinding.OrderDetailBinding
import app.merchant.service.OrderViewModel
import app.ui.decoration.SpacingDecoration
import app.util.PrefsStore
import com.alibaba.fastjson.JSON
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.adapter.OrderDetailAdapter
import com.prilator.bgw.merchant.data.LocalBleDevice
import com.prilator.bgw.merchant.data.PrintModel
import com.prilator.bgw.merchant.data.order.OrderDetail
import com.prilator.bgw.merchant.data.order.Value
import com.prilator.bgw.merchant.net.retrofit.ToastObserver
import com.prilator.bgw.merchant.ui.BaseWhiteActivity
import com.lambda.widget.BaseAlertDialog
import com.trello.rxlifecycle4.android.lifecycle.kotlin.bindUntilEvent

class OrderDetailActivity : BaseWhiteActivity() {

    private var shopId: String? = null
    private var status: String? = null
    /**
     * Set in initContent; the list callbacks and loadOrderDetail depend on it existing before they
     * run.
     */
    private lateinit var mAdapter: OrderDetailAdapter
    private lateinit var mBinding: OrderDetailBinding
    private val viewModel by lazy {
        ViewModelProvider(this).get(OrderViewModel::class.java)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, shopId: String?, orderNo: String?, status: String?) {
            val intent = Intent(context, OrderDetailActivity::class.java)
            // NEW_TASK lets callers start this from a non-Activity context; CLEAR_TOP clears any
            // activities stacked above an existing instance of this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("shopId", shopId)
            intent.putExtra("orderNo", orderNo)
            intent.putExtra("status", status)
            context.startActivity(intent)
        }
    }

    /**
     * orderNo is used only as the title; shopId and status are kept because every server call and
     * the hand-over visibility check read them.
     */
    override fun initData() {
        val orderNo = intent.getStringExtra("orderNo")
        shopId = intent.getStringExtra("shopId")
        status = intent.getStringExtra("status")
        setTitleText(orderNo)
    }

    override fun initContent(savedInstanceState: Bundle?) {
        super.initContent(savedInstanceState)
        mBinding = OrderDetailBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mBinding.swipe.setOnRefreshListener { loadOrderDetail() }
        mBinding.rvContent.addItemDecoration(
            SpacingDecoration.SpacingBuilder().setUniform(10f).build()
        )
        mAdapter = OrderDetailAdapter()
        mBinding.rvContent.adapter = mAdapter
        // Both buttons act on the row at the clicked position, read from the adapter at click
        // time.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tv_stock_up) {
                showStockUpDialog(position)
            } else if (view.id == R.id.tv_print) {
                LabelPrinter.getInstance().renderLabel(PrintModel(mAdapter.getItem(position)))
            }
        }
        // Hand-over is shown only when the stored ROLE_TYPE is "2" and the order status is not
        // STORE_ORDER_CONFIRM_RECEIPT; any other pair, including a null status with a role of "2",
        // follows the same rule.
        mBinding.tvDeliveryEnd.visibility = if (PrefsStore.getString("ROLE_TYPE") == "2"
            && status != "STORE_ORDER_CONFIRM_RECEIPT"
        ) View.VISIBLE else View.GONE
        mBinding.tvDeliveryEnd.setOnClickListener { showHandOverDialog() }
        // Renders a sample label and shows it in the image view
        mBinding.icon.setOnClickListener {
            val bitmap = LabelPrinter.getInstance()
                .renderLabel(
                    PrintModel(
                        Value(phoneNum = "13888888888", number = "A0-8888", userName = "你大爷")
                    )
                )
            mBinding.icon.setImageBitmap(bitmap)
        }
        // The receiver is registered before connectLabelPrinter so that printer events from that
        // connect attempt can be received.
        LabelPrinter.getInstance().registerBluetoothReceiver(this)
        connectLabelPrinter()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1001 is the request code connectLabelPrinter uses to ask for Bluetooth. The connect is
        // retried only when the user enabled it.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            connectLabelPrinter()
        }
    }

    override fun onResume() {
        super.onResume()
        loadOrderDetail()
    }

    private fun connectLabelPrinter() {
        val json =
            PrefsStore.getString("BLUETOOTH_LABEL_PRINT")
        // With no saved printer JSON this does nothing at all: no toast and no Bluetooth prompt.
        if (!TextUtils.isEmpty(json)) {
            val device = JSON.parseObject(json, LocalBleDevice::class.java)
            if (BleUtils.isBluetoothEnabled()) {
                val connected = LabelPrinter.getInstance().isConnected
                // An already-connected printer is left as it is, so repeated calls from
                // onActivityResult do not reconnect it.
                if (!connected) {
                    // Saved JSON whose mac is empty gives the user an error toast instead of a
                    // connect attempt.
                    if (TextUtils.isEmpty(device.mac)) {
                        es.dmoral.toasty.Toasty.error(
                            applicationContext,
                            getString(R.string.please_connect_ble_label_print)
                        ).show()
                        return
                    }
                    val device1 = BleUtils.getDeviceByMac(device.mac)
                    LabelPrinter.getInstance().connect(device1)
                }
            } else {
                val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                startActivityForResult(intent, 1001)
            }
        }
    }

    /**
     * Runs on every onResume and on each pull-to-refresh, so returning to this screen always
     * reloads. bindUntilEvent drops the subscription at ON_DESTROY, so late results never touch a
     * destroyed binding.
     */
    private fun loadOrderDetail() {
        viewModel.getGroupOrderDetail(shopId, status).bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
            .subscribe(object : ToastObserver<OrderDetail>() {
                override fun onNext(data: OrderDetail) {
                    super.onNext(data)
                    // The spinner is stopped on both success and error, so a failed swipe does not
                    // leave it spinning.
                    mBinding.swipe.isRefreshing = false
                    // Setting orderDetail fills the layout's data-bound header, and setList
                    // replaces every row with the new values.
                    mBinding.orderDetail = data
                    mAdapter.setList(data.values)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    mBinding.swipe.isRefreshing = false
                }
            })
    }

    private fun showHandOverDialog() {
        BaseAlertDialog.Builder(this)
            .setTitle(getString(R.string.reminder))
            .setContent(getString(R.string.confirm_handle_over_goods))
            .setOnCancelClickListener { dialog -> dialog.dismiss() }
            .setOnConfirmClickListener { dialog ->
                dialog.dismiss()
                // Only shopId is sent, so the hand-over applies to the shop's group order and not
                // to a single item.
                viewModel.getGroupOrderByShop(shopId).bindUntilEvent(
                    this@OrderDetailActivity,
                    Lifecycle.Event.ON_DESTROY
                )
                    .subscribe(object : ToastObserver<String>(true) {
                        override fun onNext(data: String) {
                            super.onNext(data)
                            // Closing happens only on success. After an error the screen stays
                            // open and the base observer handles the message.
                            finish()
                        }
                    })
            }
            .show()
    }

    private fun showStockUpDialog(position: Int) {
        // The item and its position are captured before the dialog opens, so the confirm callback
        // updates that same row.
        val order = mAdapter.getItem(position) as Value
        BaseAlertDialog.Builder(this)
            .setTitle(getString(R.string.reminder))
            .setContent(getString(R.string.all_goods_prepared))
            .setOnCancelClickListener { dialog -> dialog.dismiss() }
            .setOnConfirmClickListener { dialog ->
                dialog.dismiss()
                // The label is rendered as soon as the user confirms, before the server replies,
                // so it is produced even if the update then fails.
                LabelPrinter.getInstance().renderLabel(PrintModel(order))
                viewModel.updateStoreStatus(order.groupDetailId).bindUntilEvent(
                    this@OrderDetailActivity,
                    Lifecycle.Event.ON_DESTROY
                )
                    .subscribe(object : ToastObserver<Value>(true) {
                        override fun onNext(data: Value) {
                            super.onNext(data)
                            // The captured item is changed in place, and the adapter's list holds
                            // this same object, so no reload is needed. The payload 0 lets the
                            // adapter rebind that row partially.
                            order.status = data.status
                            order.statusName = data.statusName
                            mAdapter.notifyItemChanged(position, 0)
                        }
                    })
            }
            .show()
    }
}
