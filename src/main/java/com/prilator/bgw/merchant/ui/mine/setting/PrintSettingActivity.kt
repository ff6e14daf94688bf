/*
 * Shows the merchant's bound cloud printer and lets the user bind, replace or rename it. The
 * printer is fetched through PrinterViewModel on every onResume and after each successful connect
 * or rename, and each fetch overwrites both the printer field and the binding's printer. Both scan
 * entry points open the QR scanner. The JSON that comes back through onActivityResult goes to
 * handleScanResult, which calls changePrinter or addPrinter depending on the adding flag. Every
 * request is bound to ON_DESTROY, so its observer gets nothing after the activity is destroyed.
 */
package com.prilator.bgw.merchant.ui.mine.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import app.databinding.PrintSettingBinding
import app.merchant.service.PrinterViewModel
import app.util.ToastHelper
import com.blankj.utilcode.util.KeyboardUtils
import com.prilator.bgw.merchant.R
import com.prilator.bgw.merchant.data.CloudPrinter
import com.prilator.bgw.merchant.net.retrofit.DialogObserver
import com.prilator.bgw.merchant.net.retrofit.ToastObserver
import com.prilator.bgw.merchant.ui.BaseActivity
import com.prilator.bgw.merchant.ui.ScanToAddPrinterActivity
import org.json.JSONObject
import com.trello.rxlifecycle4.android.lifecycle.kotlin.bindUntilEvent

class PrintSettingActivity : BaseActivity() {

    /**
     * Last printer delivered by loadPrinter. It stays null until the first fetch succeeds; until
     * then renamePrinter does nothing and changePrinter receives a null id.
     */
    private var printer: CloudPrinter? = null

    // true when the next scanned printer replaces the current one
    private var adding = false

    /**
     * Scoped to this activity by viewModels(), so the same instance survives configuration
     * changes.
     */
    private val viewModel: PrinterViewModel by viewModels()

    /**
     * Assigned in initContent. The click listeners, loadPrinter's callback and RenameObserver all
     * write through it, so none of them may run before that assignment.
     */
    private lateinit var mBinding: PrintSettingBinding

    override fun initContent(savedInstanceState: Bundle?) {
        setTitleRes(R.string.print_setting)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_print_setting)
        mBinding.titleView.setOnClickListener {
            adding = false
            ScanToAddPrinterActivity.start(this, R.string.scan_qr_to_add_printer)
        }
        mBinding.valueView.setOnClickListener {
            // Tapping the value toggles the rename editor. When it opens, the focus, the keyboard
            // and a cursor at the end of the current text let the user edit straight away.
            if (mBinding.groupEdit.visibility == View.GONE) {
                mBinding.groupEdit.visibility = View.VISIBLE
                mBinding.etPrinterName.requestFocus()
                KeyboardUtils.showSoftInput(mBinding.etPrinterName)
                mBinding.etPrinterName.setSelection(mBinding.etPrinterName.text.length)
            } else {
                mBinding.groupEdit.visibility = View.GONE
            }
        }
        mBinding.hintView.setOnClickListener {
            val name = mBinding.etPrinterName.text.toString()
            // isEmpty checks length only, so a name made only of spaces is still sent.
            if (name.isEmpty()) {
                ToastHelper.showErrorToast(getString(R.string.please_input_printer_name))
                return@setOnClickListener
            }
            renamePrinter(name)
        }
        mBinding.ipLabelView.setOnClickListener {
            // Only this entry point sets the flag. A scan started from titleView clears it and
            // goes to addPrinter.
            adding = true
            ScanToAddPrinterActivity.start(this, R.string.scan_qr_to_add_printer)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without an Intent, such as a cancelled scan, is ignored.
        if (data == null) return
        // result of the printer QR scan
        if (requestCode == 1000) {
            handleScanResult(data.getStringExtra("QR_CODE"))
        }
    }

    override fun onResume() {
        super.onResume()
        // onActivityResult runs before onResume, so this fetch may finish before a connect request
        // started there; ConnectObserver fetches again once that request succeeds.
        loadPrinter()
    }

    private fun handleScanResult(qrCode: String?) {
        try {
            if (qrCode != null) {
                // The QR text must be a JSON object; anything else throws JSONException, which the
                // catch below only logs. optString turns a missing key into an empty string, so
                // {"machineCode":"A1"} sends msign as "".
                val jsonObject = JSONObject(qrCode)
                val machineCode = jsonObject.optString("machineCode")
                val msign = jsonObject.optString("msign")
                // One observer serves both branches: it shows a cancelable waiting dialog and, on
                // success, clears adding and reloads the printer.
                val observer = ConnectObserver(this, R.string.waiting, true, this, qrCode)
                if (adding) {
                    // printer?.id is null here if no printer has been loaded yet.
                    viewModel.changePrinter(printer?.id, machineCode, msign).bindUntilEvent(
                        this,
                        Lifecycle.Event.ON_DESTROY
                    )
                        .subscribe(observer)
                } else {
                    viewModel.addPrinter(machineCode, msign).bindUntilEvent(
                        this,
                        Lifecycle.Event.ON_DESTROY
                    )
                        .subscribe(observer)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun renamePrinter(name: String) {
        // Without a loaded printer there is no id to update, so the tap is silently ignored and
        // the editor stays open.
        printer?.let {
            viewModel.updatePrinter(it.id, name).bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
                .subscribe(RenameObserver(true, this, name))
        }
    }

    private fun loadPrinter() {
        // Failures go to ToastObserver. On success both the field and the data-bound views receive
        // the new printer.
        viewModel.getPrinterInfo().bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
            .subscribe(object : ToastObserver<CloudPrinter>() {
                override fun onNext(data: CloudPrinter) {
                    printer = data
                    mBinding.printer = data
                }
            })
    }

    /**
     * A nested class, so it holds the activity explicitly. adding is cleared on success and when a
     * scan starts from titleView.
     */
    class ConnectObserver(
        activity: Activity,
        messageRes: Int,
        cancelable: Boolean,
        private val printSettingActivity: PrintSettingActivity,
        private val qrCode: String
    ) :
        DialogObserver<String>(activity, messageRes, cancelable) {
        override fun onNext(data: String) {
            super.onNext(data)
            // A nested class may read and write the activity's private members through this
            // explicit reference.
            printSettingActivity.adding = false
            printSettingActivity.loadPrinter()
        }
    }

    class RenameObserver(
        cancelable: Boolean,
        private val printSettingActivity: PrintSettingActivity,
        private val name: String
    ) :
        ToastObserver<String>(cancelable) {
        /**
         * After a successful rename the editor closes and the connected group shows again. The
         * printer is fetched again so the new name appears, and the keyboard opened from valueView
         * is toggled away.
         */
        override fun onNext(data: String) {
            super.onNext(data)
            printSettingActivity.mBinding.groupEdit.visibility = View.GONE
            printSettingActivity.mBinding.groupConnected.visibility = View.VISIBLE
            printSettingActivity.loadPrinter()
            KeyboardUtils.hideSoftInputByToggle(printSettingActivity)
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, PrintSettingActivity::class.java)
            // NEW_TASK lets callers pass a non-Activity Context. CLEAR_TOP reuses an existing
            // instance in the task by finishing the activities above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }
    }
}
