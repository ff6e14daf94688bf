/*
 * Runs as a foreground service for only a moment and then stops itself.
 * startForegroundNotification builds the notification it needs. On Android O and later it first
 * creates a low-importance "bootstrap" channel, because a notification there must name an existing
 * channel, and builds a notification with only a small icon. Earlier versions use an empty
 * Notification.
 */
package com.prilator.bgw.merchant.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.prilator.bgw.merchant.R;

public class BootStrapService extends Service {
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Service service = this;
        // Enters the foreground with a minimal Notification and then stops itself at once.
        // onDestroy removes that notification through stopForeground(true).
        BootStrapService.startForegroundNotification(service);

        stopSelf();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopForeground(true);
    }

    public static void startForegroundNotification(Service context) {
        Notification notification = new Notification();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Creating a channel that already exists only updates its name, so calling this on
            // every start does not add channels.
            manager.createNotificationChannel(new NotificationChannel("bootstrap", "Background service", NotificationManager.IMPORTANCE_LOW));
            notification = new Notification.Builder(context, "bootstrap")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .build();
        }
        // The same fixed id is used each time, and stopForeground(true) in onDestroy removes this
        // notification.
        context.startForeground(13691, notification);
    }
}
