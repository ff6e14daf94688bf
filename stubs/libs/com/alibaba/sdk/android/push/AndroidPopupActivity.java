/* Stand-in for Aliyun mobile push (not on Maven Central): the activity a vendor-channel
 * notification opens. The SDK parses the notice from the vendor's intent and calls
 * onSysNoticeOpened; with no vendor channels here the intent carries the notice itself (extras
 * "title", "summary", "extMap" as a HashMap). The activity has no screen of its own and closes. */
package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public abstract class AndroidPopupActivity extends Activity {
    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Map<String, String> extMap = (Map<String, String>) getIntent().getSerializableExtra("extMap");
        onSysNoticeOpened(getIntent().getStringExtra("title"), getIntent().getStringExtra("summary"),
                extMap == null ? new HashMap<>() : extMap);
        finish();
    }

    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extMap);
}
