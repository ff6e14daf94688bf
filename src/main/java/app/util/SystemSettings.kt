/*
 * Reads and writes system display and notification-access settings through the context's
 * ContentResolver, and opens the notification-access settings screen. Each method stands alone and
 * uses only the Context passed in. Failures are caught and returned as 0 or false, except errors
 * other than ActivityNotFoundException from the first launch attempt, which propagate.
 */
package app.util

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.provider.Settings

object SystemSettings {

    /**
     * 获取当前设备的屏幕超时时间
     * @param context
     * @return 以毫秒为单位返回屏幕超时值，获取失败时返回<code>0</code>
     */
    fun getScreenOffTimeout(context: Context): Int {
        // Stays 0 when the lookup throws, such as when the setting is absent, so a caller cannot
        // tell a failure from a stored 0.
        var screenOffTime = 0
        try {
            screenOffTime = Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_OFF_TIMEOUT)
        } catch (localException: Exception) {
        }
        return screenOffTime
    }

    /**
     * 是否是屏幕常亮
     */
    fun isScreenTimeoutMax(context: Context): Boolean {
        // A failed read yields 0 here, so this reports false rather than throwing.
        return getScreenOffTimeout(context) == Int.MAX_VALUE
    }

    /**
     * 是否开启通知权限
     */
    fun isNotificationListenerEnabled(context: Context): Boolean {
        val pkgName = context.packageName
        val flat = Settings.Secure.getString(context.contentResolver, "enabled_notification_listeners")
        // The secure setting holds enabled listener component names as text. The check passes if
        // the package name appears anywhere in it, and a null value counts as disabled.
        return flat?.contains(pkgName) ?: false
    }

    /*修改屏幕超时时间*/
    fun setScreenOffTimeout(context: Context, mills: Int): Boolean {
        var flag = false
        try {
            Settings.System.putInt(context.contentResolver, Settings.System.SCREEN_OFF_TIMEOUT, mills)
            // Reached only if putInt did not throw, for example when the system refuses the write.
            flag = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return flag
    }

    /**
     * 打开通知权限设置
     */
    fun openNotificationListenerSettings(context: Context): Boolean {
        try {
            val intent = Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) { //普通情况下找不到的时候需要再特殊处理找一次
            try {
                // This fallback opens the Settings app's activity directly and asks it to show the
                // notification-access fragment. Any failure here returns false.
                val intent = Intent()
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val cn = ComponentName("com.android.settings", "com.android.settings.Settings\$NotificationAccessSettingsActivity")
                intent.component = cn
                intent.putExtra(":settings:show_fragment", "NotificationAccessSettings")
                context.startActivity(intent)
                return true
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
        }
        return true
    }
}
