/*
 * Receives callbacks from the Alibaba Cloud push SDK. onMessage and onNotification both pass the
 * title to SpeakIntentService to be read aloud, and onNotification skips this when the previous
 * notification came within 200 ms, using the static lastNotifyTime. When isAppInBackground reports
 * that the app is not in the foreground, onNotification wraps the title and summary in a
 * CPushMessage. showNotification then posts a custom notification whose tap and dismiss
 * PendingIntents go to NotificationService, which reports the click or dismissal back to the push
 * SDK. The other callbacks only log.
 */
package com.prilator.bgw.merchant.receiver;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.service.NotificationService;
import com.prilator.bgw.merchant.service.SpeakIntentService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import timber.log.Timber;

public class AliPushReceiver extends MessageReceiver {
    // 消息接收部分的LOG_TAG
    public static final String LOG_TAG = "receiver";
    /**
     * Both PendingIntents use this request code. They stay distinct because their actions differ,
     * and FLAG_UPDATE_CURRENT replaces the extras of a matching existing PendingIntent with the
     * newest message.
     */
    private int requestCode = 1000;
    /**
     * Time of the last onNotification call. Starting at 0 means the first notification is always
     * spoken. Static: the system makes a new receiver for every broadcast.
     */
    private static long lastNotifyTime=0;

    /**
     * 点击通知时交给 NotificationService 处理的 PendingIntent
     */
    public PendingIntent getNewOrderPendingIntent(Context context, CPushMessage pushMessage) {
        Intent intent = new Intent();
        intent.setAction(NotificationService.ACTION_NEW_ORDER);
        // The CPushMessage travels as a Parcelable extra under "key", which is the key
        // NotificationService reads back.
        intent.putExtra("key", pushMessage);
        return PendingIntent.getService(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Built the same way as getNewOrderPendingIntent but with the delete action; it fires when the
     * user swipes the notification away.
     */
    public PendingIntent getNoticeDeletePendingIntent(Context context, CPushMessage pushMessage) {
        Intent intent = new Intent();
        intent.setAction(NotificationService.ACTION_NOTICE_DELETE);
        intent.putExtra("key", pushMessage);
        return PendingIntent.getService(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * 通知展示
     */
    public void showNotification(Context context, CPushMessage pushMessage){
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.layout_custom_notification);
        contentView.setImageViewResource(R.id.custom_icon, R.mipmap.ic_launcher);
        contentView.setTextViewText(R.id.tv_custom_title, pushMessage.getTitle());
        contentView.setTextViewText(R.id.tv_custom_content, pushMessage.getContent());
        // Shows the local time at which the notification is posted as hour:minute, e.g. 09:05, not
        // any time carried by the push.
        contentView.setTextViewText(R.id.tv_custom_time, new SimpleDateFormat( "HH:mm" , Locale.CHINA).format( new Date()));
        Notification notification= new NotificationCompat.Builder(context, "1")
                .setContentTitle(pushMessage.getTitle())
                .setContentText(pushMessage.getContent())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setDefaults(2)
                .setPriority(0)
                .build();
        // Setting contentView after build() replaces the layout the builder made with the custom
        // RemoteViews filled in above.
        notification.contentView = contentView;
        notification.contentIntent = getNewOrderPendingIntent(context, pushMessage);
        notification.deleteIntent = getNoticeDeletePendingIntent(context, pushMessage);
        // The id is the message's hashCode; notifying with an id that is already showing replaces
        // that notification, otherwise a new one is added.
        notificationManager.notify(pushMessage.hashCode(), notification);
    }

    /**
     * 判断App是否处于后台
     */
    public boolean isAppInBackground(Context context) {
        // Looks up the app's own process by package name. A null process list, or no matching
        // entry, counts as background, so the notification is posted in those cases too.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes == null) return true;
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(context.getPackageName())) {
                // Any importance other than IMPORTANCE_FOREGROUND, such as visible or service, is
                // treated as background.
                return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return true;
    }

    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        Timber.e("onMessage, messageId: " + cPushMessage.getMessageId() + ", title: " + cPushMessage.getTitle()
                + ", content:" + cPushMessage.getContent());
        // Only the title is spoken; the message ID and the content are just logged.
        SpeakIntentService.startSpeak(context, cPushMessage.getTitle());

    }

    /**
     * 推送通知的回调方法
     *
     * @param title
     * @param summary
     * @param extraMap
     */
    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        Timber.e("Receive notification, title: " + title + ", summary: " + summary + ", extraMap: " + extraMap);
        // 200ms 内重复到达的通知不再播报
        if(System.currentTimeMillis()-lastNotifyTime>200) {
            SpeakIntentService.startSpeak(context, title);
        }
        // This is updated on every call, even when speech was skipped. A steady stream of arrivals
        // each under 200 ms apart therefore keeps speech suppressed: arrivals at 0, 150 and 300 ms
        // speak only the first.
        lastNotifyTime=System.currentTimeMillis();
        // In the foreground no notification is posted here; the spoken title is the only alert.
        if (isAppInBackground(context)) {
            CPushMessage cPushMessage = new CPushMessage();
            cPushMessage.setTitle(title);
            cPushMessage.setContent(summary);
            showNotification(context, cPushMessage);
            return;
        }

    }

    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        Timber.e("onNotificationOpened, title: " + title     + ", summary: " + summary + ", extraMap:" + extraMap);
    }

    @Override
    public void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        Timber.e("onNotificationClickedWithNoAction, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap);
    }

    @Override
    public void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String>
            map, int openType, String openActivity, String openUrl) {
        Timber.e("onNotificationReceivedInApp, title: " + title + ", summary: " + summary + ", extraMap:" + map
                + ", openType:" + openType + ", openActivity:" + openActivity + ", openUrl:" + openUrl);

    }

    @Override
    public void onNotificationRemoved(Context context, String messageId) {
        Timber.e("onNotificationRemoved");
    }


}
