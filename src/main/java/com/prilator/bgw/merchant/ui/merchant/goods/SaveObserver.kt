package com.prilator.bgw.merchant.ui.merchant.goods

import android.app.Activity
import com.prilator.bgw.merchant.net.retrofit.DialogObserver

// Leaves the screen once the sales times are saved
class SaveObserver(activity: Activity, messageRes: Int, private val owner: SetSalesTimeActivity, private val saleTimes: String) : DialogObserver<String>(activity, messageRes) {
    override fun onNext(t: String) {
        super.onNext(t)
        // The screen closes only when the save emits a result; it stays open otherwise.
        owner.onBackPressed()
    }
}
