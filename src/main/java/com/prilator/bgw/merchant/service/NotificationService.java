/*
 * Started by the PendingIntents that AliPushReceiver attaches to its custom notifications.
 * onStartCommand reads the CPushMessage from the "key" extra. It reports a tap through
 * clickMessage, or a swipe-away through dismissMessage, to the Alibaba CloudPushService. Any other
 * action, or a null intent, does nothing.
 */
package com.prilator.bgw.merchant.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.notification.CPushMessage;

/**
 * [阿里云] 处理推送通知的点击与删除
 */
public class NotificationService extends Service {
    /**
     * log tag
     */
    public static final String LOG_TAG = "NotificationService";
    public static final String ACTION_NEW_ORDER = "com.prilator.bgw.merchant.NEW_ORDER";
    public static final String ACTION_NOTICE_DELETE = "com.prilator.bgw.merchant.NOTICE_DELETE";

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flag, int startId) {

        // The system can pass a null intent when it restarts a sticky service, so null is mapped
        // to no action.
        String action = intent == null ? null : intent.getAction();
        if(ACTION_NEW_ORDER.equals(action)){
            CPushMessage cPushMessage = (CPushMessage)intent.getParcelableExtra("key");
            PushServiceFactory.getCloudPushService().clickMessage(cPushMessage);
        }else if(ACTION_NOTICE_DELETE.equals(action)){
            CPushMessage cPushMessage = (CPushMessage)intent.getParcelableExtra("key");
            PushServiceFactory.getCloudPushService().dismissMessage(cPushMessage);
        }


        // Asks the system to restart the service after it is killed; with the null check above,
        // such a restart does no work.
        return START_STICKY_COMPATIBILITY;

    }

}
