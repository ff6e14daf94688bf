/*
 * Reuses QrCodeActivity's scanning and adds only start, which passes the caller's title string as
 * EXTRA_TITLE.
 */
package com.prilator.bgw.merchant.ui

import android.app.Activity
import android.content.Intent
import androidx.annotation.StringRes

/**
 * Scans the cloud printer's QR code; the code comes back to the caller's onActivityResult
 * (request 1000) as the "QR_CODE" extra.
 */
class ScanToAddPrinterActivity : QrCodeActivity() {
    companion object {
        @JvmStatic
        fun start(activity: Activity, @StringRes title: Int) {
            val intent = Intent(activity, ScanToAddPrinterActivity::class.java)
                .putExtra(EXTRA_TITLE, activity.getString(title))
            // The caller's onActivityResult must match request code 1000 to pick up the scanned
            // code.
            activity.startActivityForResult(intent, 1000)
        }
    }
}
