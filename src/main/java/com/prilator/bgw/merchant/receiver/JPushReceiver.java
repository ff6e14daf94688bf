/*
 * Handles JPush callbacks. Custom messages carry JSON in extra: a PushMsg with state OFFLINE logs
 * the user out by clearing the token, deleting the JPush alias and opening LoginActivity with the
 * task cleared, while NEW_ORDER is ignored. Arriving notifications are processed only when logged
 * in: the JPushMsg text is spoken, the stored NEWS_COUNT is bumped, and newMsgIntent is sent
 * through LocalBroadcastManager so in-app listeners can refresh. Opening a notification launches
 * MainActivity.
 */
package com.prilator.bgw.merchant.receiver;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.alibaba.fastjson.JSON;
import com.prilator.bgw.merchant.App;
import com.prilator.bgw.merchant.data.JPushMsg;
import com.prilator.bgw.merchant.data.PushMsg;
import com.prilator.bgw.merchant.service.SpeakIntentService;
import com.prilator.bgw.merchant.ui.MainActivity;
import com.prilator.bgw.merchant.ui.login.LoginActivity;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.util.PrefsStore;
import app.util.ToastHelper;

/**
 * 自定义接收器
 */
public class JPushReceiver extends JPushMessageReceiver {
    public static final String NEW_MSG_ACTION = "new_msg";

    /**
     * One static Intent is reused for every local broadcast; in-app receivers listen for
     * NEW_MSG_ACTION.
     */
    public static Intent newMsgIntent=new Intent(NEW_MSG_ACTION);

    private static final String LOG_TAG = "JPush";

    private void handleCustomMessage(Context context, CustomMessage message) {
        String msg = message.message;
        String extras = message.extra;

        // Without extras there is no state to act on, so the message text alone is ignored.
        if (TextUtils.isEmpty(extras)) {
            return;
        }
        // Parse errors and failures in the logout steps are caught and only printed, so a
        // malformed push cannot throw out of the receiver.
        try {
            PushMsg pushMsg = JSON.parseObject(extras, PushMsg.class);
            if (TextUtils.equals(pushMsg.getState(), "OFFLINE")) {
                PrefsStore.clearToken();

                // Uses the application context from App rather than the context passed to the
                // receiver.
                JPushInterface.deleteAlias(App.getInstance().getApplicationContext(), 100);

                LoginActivity.startClearTask(App.getInstance());

                // Any message text is shown as a toast after the logout steps.
                if (!TextUtils.isEmpty(msg)) {
                    ToastHelper.showSuccessToast(msg);
                }
            }else if(TextUtils.equals(pushMsg.getState(), "NEW_ORDER")) {
                // 新订单消息在此不做处理
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        handleCustomMessage(context, customMessage);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        super.onNotifyMessageArrived(context, message);

        // While logged out, notifications are neither spoken nor counted nor broadcast.
        if (!PrefsStore.isLoggedIn()) {
            return;
        }
        String notifyExtra = message.notificationExtras;

        if (TextUtils.isEmpty(notifyExtra)) {
            return;
        }
        JPushMsg pushMsg = JSON.parseObject(notifyExtra, JPushMsg.class);
        if (pushMsg == null) {
            return;
        }
        SpeakIntentService.startSpeak(context, pushMsg.getMsg());
        // Adds one to NEWS_COUNT for each notification, then broadcasts newMsgIntent locally.
        PrefsStore.putString("NEWS_COUNT", String.valueOf(PrefsStore.getInt("NEWS_COUNT") + 1));
        LocalBroadcastManager.getInstance(context).sendBroadcast(newMsgIntent);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        super.onNotifyMessageOpened(context, message);
        // MainActivity opens on every notification tap, whatever the notification contains.
        MainActivity.launch(context);
    }


}
