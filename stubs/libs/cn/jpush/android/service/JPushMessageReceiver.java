/* Stand-in for the JPush SDK (not on Maven Central): the receiver the SDK hands messages to, as
 * "cn.jpush.android.intent.RECEIVE_MESSAGE" broadcasts to the app's own receiver. With no push
 * channel here such a broadcast carries the event itself: extra "event" is "message" (a custom
 * message: text in "message", extras JSON in "extras"), "notification_arrived" or
 * "notification_opened" (extras JSON in "extras"). */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String event = String.valueOf(intent.getStringExtra("event"));
        if (event.equals("message")) {
            CustomMessage message = new CustomMessage();
            message.message = intent.getStringExtra("message");
            message.extra = intent.getStringExtra("extras");
            onMessage(context, message);
            return;
        }
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = intent.getStringExtra("extras");
        if (event.equals("notification_arrived")) onNotifyMessageArrived(context, message);
        else if (event.equals("notification_opened")) onNotifyMessageOpened(context, message);
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
