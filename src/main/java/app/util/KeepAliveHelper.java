/*
 * Starts BootStrapService from the application, using the start call that the running Android
 * version allows.
 */
package app.util;

import android.app.Application;
import android.content.Intent;
import android.os.Build;

import com.prilator.bgw.merchant.service.BootStrapService;

/** Starts the keep-alive service, which goes into the foreground for a moment and stops. */
public class KeepAliveHelper {
    public static void initKeepAlive(Application app) {
        Intent intent = new Intent(app, BootStrapService.class);
        try {
            // From Android O on, a background app must use startForegroundService, and the service
            // then has to call startForeground soon after.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                app.startForegroundService(intent);
            } else {
                app.startService(intent);
            }
        } catch (IllegalStateException ignore) {
            // not allowed while the app is in the background
        }
    }
}
