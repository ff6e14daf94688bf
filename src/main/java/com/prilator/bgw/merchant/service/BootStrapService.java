package com.prilator.bgw.merchant.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

public class BootStrapService extends Service {
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Service service = this;
        // Enters the foreground with an empty Notification and then stops itself at once.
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
        context.startForeground(13691, new Notification());
    }
}
