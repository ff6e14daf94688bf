/* Stand-in for Aliyun mobile push (not on Maven Central): the receiver the SDK hands messages and
 * notification events to, as broadcasts to the app's own receiver. With no push channel here such
 * a broadcast carries the event itself: action "com.alibaba.sdk.android.push.RECEIVE" with extra
 * "message" (a CPushMessage) is a message, with extras "title", "summary" and "extraMap" (a
 * HashMap) a notification. */
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.HashMap;
import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {
    @Override
    @SuppressWarnings("unchecked")
    public void onReceive(Context context, Intent intent) {
        if (!"com.alibaba.sdk.android.push.RECEIVE".equals(intent.getAction())) return;
        CPushMessage message = intent.getParcelableExtra("message");
        if (message != null) {
            onMessage(context, message);
            return;
        }
        Map<String, String> extraMap = (Map<String, String>) intent.getSerializableExtra("extraMap");
        onNotification(context, intent.getStringExtra("title"), intent.getStringExtra("summary"),
                extraMap == null ? new HashMap<>() : extraMap);
    }

    protected void onMessage(Context context, CPushMessage message) {
    }

    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
    }

    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
    }

    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
    }

    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap,
                                               int openType, String openActivity, String openUrl) {
    }

    protected void onNotificationRemoved(Context context, String messageId) {
    }
}
