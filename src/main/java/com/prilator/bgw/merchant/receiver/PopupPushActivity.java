/*
 * Activity used when a system notification from the Alibaba push SDK is opened. onSysNoticeOpened
 * logs the title, content and extra map, then opens MainActivity without using any of them.
 */
package com.prilator.bgw.merchant.receiver;

import android.os.Bundle;

import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.prilator.bgw.merchant.ui.MainActivity;

import java.util.Map;

import timber.log.Timber;

public class PopupPushActivity extends AndroidPopupActivity {
    public static final String LOG_TAG = "PopupPushActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 系统通知被打开时，会调用本回调。
     * @param title 通知标题
     * @param content 通知内容
     * @param extMap 通知参数
     */
    @Override
    public void onSysNoticeOpened(String title, String content, Map<String, String> extMap) {
        Timber.d("OnMiPushSysNoticeOpened, title: " + title + ", content: " + content + ", extMap: " + extMap);
        MainActivity.launch(this);
    }
}
