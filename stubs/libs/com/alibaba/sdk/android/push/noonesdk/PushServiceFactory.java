/*
 * Stand-in for Aliyun mobile push's PushServiceFactory (the push service can't be had here):
 * init gives this device an id; no server is contacted.
 */
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;

import java.util.UUID;

public class PushServiceFactory {
    private static String deviceId = "";
    private static final CloudPushService SERVICE = () -> deviceId;

    public static synchronized void init(Context context) {
        if (deviceId.isEmpty()) deviceId = UUID.randomUUID().toString().replace("-", "");
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
