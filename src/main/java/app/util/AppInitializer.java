package app.util;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.Utils;
import com.prilator.bgw.merchant.App;

import g.a.a.b;

public class AppInitializer {

    private static boolean initialized;

    public static Context getAppContext() {
        return App.getInstance().getApplicationContext();
    }

    public static void init(Context context) {
        if (initialized) return;
        initialized = true;

        Utils.init(App.getInstance());

        initJPush(context.getApplicationContext());

        PrefsStore.init(context.getApplicationContext());

        initSdkConfig();

        Dimens.init(context.getApplicationContext());

        SpeechHelper.initSpeech(context);
    }

    private static void initJPush(Context context) {
        ExecutorHelper.execute(() -> {
            JPushInterface.setDebugMode(false);
            JPushInterface.init(context.getApplicationContext());
        });
    }

    private static void initSdkConfig(){
        b.a.c()
                .a(false)
                .e(12)
                .b();
    }
}
