package com.prilator.bgw.merchant.ui

import android.app.Activity
import android.content.Intent
import androidx.annotation.StringRes

/**
 * Scans a cloud printer's QR code: the QrCodeActivity scanner under the given title; answers
 * request 1000 with the text in the "QR_CODE" extra.
 */
class ScanToAddPrinterActivity : QrCodeActivity() {

    companion object {
        @JvmStatic
        fun start(activity: Activity, @StringRes title: Int) {
            val intent = Intent(activity, ScanToAddPrinterActivity::class.java)
                .putExtra(EXTRA_TITLE, activity.getString(title))
                .putExtra("re_scan", false)
            activity.startActivityForResult(intent, 1000)
        }
    }
}
