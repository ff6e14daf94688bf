/*
 * Initializes the push SDK with the Application and registers the notification channel that its
 * messages are posted to.
 */
package app.util;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

/** Registers this device with the push service and makes the channel "1" its notifications use. */
public class PushRegistrar {
    public static void initPush(Application app) {
        PushServiceFactory.init(app);
        // Notification channels exist only from API 26, so older versions skip this step and post
        // without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = app.getSystemService(NotificationManager.class);
            // High importance lets these notifications appear as heads-up. Creating the same id
            // again on a later start keeps the user's settings for it.
            manager.createNotificationChannel(new NotificationChannel("1", "订单消息", NotificationManager.IMPORTANCE_HIGH));
        }
    }
}
