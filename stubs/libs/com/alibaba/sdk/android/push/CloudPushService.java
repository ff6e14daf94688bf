/* Stand-in for Aliyun mobile push's CloudPushService (not on Maven Central; the push service can't
 * be had here). */
package com.alibaba.sdk.android.push;

import com.alibaba.sdk.android.push.notification.CPushMessage;

/**
 * Declares only three methods; the real CloudPushService also has others, such as register and
 * bindAccount.
 */
public interface CloudPushService {
    String getDeviceId();

    /** Reports that the user opened the message's notification. */
    void clickMessage(CPushMessage message);

    /** Reports that the user removed the message's notification. */
    void dismissMessage(CPushMessage message);
}
