/*
 * Stand-in for Aliyun mobile push's PushServiceFactory (the push service can't be had here):
 * init gives this device an id; no server is contacted, so click/dismiss reports go nowhere.
 */
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.UUID;

public class PushServiceFactory {
    private static String deviceId = "";
    private static final CloudPushService SERVICE = new CloudPushService() {
        @Override
        public String getDeviceId() {
            return deviceId;
        }

        @Override
        public void clickMessage(CPushMessage message) {
        }

        @Override
        public void dismissMessage(CPushMessage message) {
        }
    };

    public static synchronized void init(Context context) {
        if (deviceId.isEmpty()) deviceId = UUID.randomUUID().toString().replace("-", "");
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
