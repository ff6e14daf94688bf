/* Stand-in for Aliyun mobile push (not on Maven Central): the activity a vendor-channel
 * notification opens. The SDK parses the notice from the vendor's intent and calls
 * onSysNoticeOpened; there are no vendor channels here, so it has nothing to parse. */
package com.alibaba.sdk.android.push;

import android.app.Activity;

import java.util.Map;

public abstract class AndroidPopupActivity extends Activity {
    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extMap);
}
