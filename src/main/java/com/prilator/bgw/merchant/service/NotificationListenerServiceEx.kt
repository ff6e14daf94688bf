/*
 * Logs each notification the system posts or removes, at debug level, as its string form. A null
 * notification logs the text null; nothing is stored or changed.
 */
package com.prilator.bgw.merchant.service

import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import timber.log.Timber

class NotificationListenerServiceEx : NotificationListenerService() {


    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        super.onNotificationPosted(sbn)
        Timber.d(sbn.toString())
    }
    override fun onNotificationRemoved(sbn: StatusBarNotification?) {
        super.onNotificationRemoved(sbn)
        Timber.d(sbn.toString())
    }
}
