/*
 * Runs one-time app start-up in a fixed order: library utilities, push service, preferences store,
 * toast styling, dimensions and speech. A static flag makes every later call return at once.
 */
package app.util;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.Utils;
import app.picker.BackgroundExecutor;
import com.prilator.bgw.merchant.App;

import es.dmoral.toasty.Toasty;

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
        // The push SDK is set up on a background executor, so init returns before that setup
        // finishes.
        BackgroundExecutor.execute(() -> {
            JPushInterface.setDebugMode(false);
            JPushInterface.init(context.getApplicationContext());
        });
    }

    private static void initSdkConfig(){
        // New toasts replace earlier ones instead of queueing behind them, and the text size is
        // set to 12.
        Toasty.Config.getInstance()
                .allowQueue(false)
                .setTextSize(12)
                .apply();
    }
}
