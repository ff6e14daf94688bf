/* Stand-in for Aliyun mobile push's CloudPushService (the push service can't be had here). */
package com.alibaba.sdk.android.push;

public interface CloudPushService {
    String getDeviceId();
}
