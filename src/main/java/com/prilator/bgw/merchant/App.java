/*
 * Sets up process-wide services when the application starts. It stores the singleton, runs the
 * app's initializers, raises the media volume and builds the shared HTTP client. It then
 * configures image loading for GridPicView, crash logging, the list load-more view and Bluetooth
 * LE. attachBaseContext runs before onCreate, so multidex is ready before any of these steps load
 * classes. The HTTP builder is fully configured before it is handed to RetrofitClient.
 */
package com.prilator.bgw.merchant;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.os.Environment;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import com.blankj.utilcode.util.CrashUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.module.LoadMoreModuleConfig;
import com.prilator.bgw.merchant.net.retrofit.DefaultInterceptor;
import com.prilator.bgw.merchant.net.retrofit.interceptor.NetCacheInterceptor;
import app.ui.common.CustomLoadMoreView;
import app.ui.common.GlideApp;
import app.util.AppInitializer;
import app.util.KeepAliveHelper;
import app.util.PushRegistrar;
import com.common.net.RetrofitClient;
import com.lambda.widget.GridPicView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.clj.fastble.BleManager;

import java.io.File;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class App extends Application {

    /**
     * Set in onCreate; getInstance returns null until then.
     */
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    private void initNetwork() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (TextUtils.equals("merchant", "online")) {
            //不走系统代理,防止抓包
            builder.proxy(Proxy.NO_PROXY);
        }

        /*配置缓存*/
        builder.cache(new Cache(
                new File(getCacheDir(), "okHttpCache"), 10 * 1024 * 1024)
        );
        //添加拦截器
        builder.addNetworkInterceptor(new NetCacheInterceptor());
        // NetCacheInterceptor is a network interceptor, so it only sees responses that come over
        // the wire. DefaultInterceptor is an application interceptor, so it runs once per call
        // even when the 10 MiB disk cache answers.
        builder.addInterceptor(new DefaultInterceptor());

        //设置超时
        builder.connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false);//错误重连

        // Called last, so RetrofitClient gets the builder with cache, interceptors and timeouts
        // already set on it.
        // The system property merchant.api.url points the app at another server (tests, the start command).
        RetrofitClient.init(builder, System.getProperty("merchant.api.url", "https://api.merchant-service.example/PACKAGEK/"));
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Raises the music stream to half its maximum when it is lower, and never lowers it. Halving
     * is integer: with a maximum of 15 the target is 7, so a volume of 5 becomes 7 and a volume of
     * 7 or more stays. Flag 0 changes the level without showing volume UI. Any exception is
     * swallowed.
     */
    public void adjustVolume() {
        try {
            AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            if (audio == null) return;
            int voice = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
            int maxVoice = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            if (voice < maxVoice / 2) {
                audio.setStreamVolume(AudioManager.STREAM_MUSIC, maxVoice / 2, 0);
            }
        } catch (Exception ignore) {

        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so the initializers that follow can reach the application through
        // getInstance.
        instance = this;
        AppInitializer.init(this);
        KeepAliveHelper.initKeepAlive(this);
        PushRegistrar.initPush(this);
        adjustVolume();
        initNetwork();

        GridPicView.setImageLoader((context, url, iv) -> {
            // CenterCrop runs before the 3 dp rounding, so the corners are cut on the cropped
            // image. One drawable serves as both placeholder and error image. A thumbnail at 6% of
            // full size is requested alongside the full image.
            RoundedCorners cornersTransformation = new RoundedCorners(SizeUtils.dp2px(3));
            RequestOptions options = new RequestOptions().transform(new CenterCrop(), cornersTransformation);

            GlideApp.with(context)
                    .load(url)
                    .apply(options)
                    .placeholder(R.drawable.ico_globalplaceholder_logo_h30)
                    .error(R.drawable.ico_globalplaceholder_logo_h30)
                    .thumbnail(0.06f)
                    .into(iv);
        });
        // Crash logs go to a crash folder at the root of external storage.
        CrashUtils.init(Environment.getExternalStorageDirectory() + File.separator + "crash");

        LoadMoreModuleConfig.setDefLoadMoreView(new CustomLoadMoreView());

        // The manager is initialized before it is configured. The settings allow one reconnect
        // after 5000 ms, a 20000 ms connect timeout and a 5000 ms timeout per operation, with
        // logging on.
        BleManager.getInstance().init(this);
        BleManager.getInstance()
                .enableLog(true)
                .setReConnectCount(1, 5000)
                .setConnectOverTime(20000)
                .setOperateTimeout(5000);
    }
}
