/*
 * Builder.build starts the service with the URL and icon ids as extras. onStartCommand goes to the
 * foreground with an indeterminate notification and downloads on its own thread, then opens the
 * installer on the file. If any step fails, the file is deleted. Every start ends with stopSelf
 * for its own startId.
 */
package com.lambda.appupdate;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a new version of the app to the app's files ("update.apk") in the background, shown in
 * a notification with the builder's icons, then opens the installer on it.
 */
public class UpdateService extends Service {
    private static final String EXTRA_URL = "url", EXTRA_ICON = "icon", EXTRA_SMALL_ICON = "smallIcon";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Without a URL there is nothing to download, so this start stops at once.
        String url = intent == null ? null : intent.getStringExtra(EXTRA_URL);
        if (url == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // getExternalFilesDir returns null when shared storage is unavailable; in that case
        // internal files are used instead.
        File target = new File(getExternalFilesDir(null) != null ? getExternalFilesDir(null) : getFilesDir(), "update.apk");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) getSystemService(NotificationManager.class)
                .createNotificationChannel(new NotificationChannel("update", getString(R.string.app_update), NotificationManager.IMPORTANCE_LOW));
        // startForeground with id 1 keeps the process in the foreground during the download.
        // setProgress(0, 0, true) shows an indeterminate bar because the length is not tracked.
        startForeground(1, new NotificationCompat.Builder(this, "update").setSmallIcon(intent.getIntExtra(EXTRA_SMALL_ICON, 0))
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), intent.getIntExtra(EXTRA_ICON, 0)))
                .setContentTitle(getString(R.string.update_downloading)).setProgress(0, 0, true).build());
        new Thread(() -> {
            try {
                download(url, target);
                AppUtils.installApp(target);
            } catch (Exception e) {
                // A failed or partial download is removed, so a broken file is not left behind for
                // installation.
                target.delete();
            } finally {
                // Stopping by startId ends the service only if no later start has arrived since
                // this one.
                stopSelf(startId);
            }
        }, "app-update").start();
        return START_NOT_STICKY;
    }

    static void download(String url, File target) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } finally {
            // try-with-resources closes both streams first, and then the connection is released.
            connection.disconnect();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }

    /** Starts the download; the icons and package name describe the app being updated. */
    public static class Builder {
        private final String url;
        private int icon;
        private int smallIcon;
        private String packageName;

        private Builder(String url) {
            this.url = url;
        }

        public static Builder create(String url) {
            return new Builder(url);
        }

        public Builder setIcon(int icon) {
            this.icon = icon;
            return this;
        }

        public Builder setSmallIcon(int smallIcon) {
            this.smallIcon = smallIcon;
            return this;
        }

        public Builder setPackageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        /**
         * The extras use the same keys that onStartCommand reads back.
         */
        public void build(Context context) {
            context.startService(new Intent(context, UpdateService.class).putExtra(EXTRA_URL, url)
                    .putExtra(EXTRA_ICON, icon).putExtra(EXTRA_SMALL_ICON, smallIcon));
        }
    }
}
