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
import app.ui.common.ImageLoader2;
import app.util.AppInitializer;
import app.util.KeepAliveHelper;
import app.util.PushRegistrar;
import com.common.net.RetrofitClient;
import com.lambda.widget.GridPicView;

import f.d.a.o.m.d.c0;
import f.d.a.o.m.d.l_2;
import f.d.a.s.g_2;
import f.g.a.a;

import java.io.File;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import m.b0;
import m.c;

public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    private void initNetwork() {
        b0.a builder = new b0.a();
        // Chinese comments below: the first bypasses the system proxy to prevent packet capture,
        // the second adds a cache, the third adds interceptors, the fourth sets timeouts and the
        // last flag is retry on error.
        if (TextUtils.equals("merchant", "online")) {
            //不走系统代理,防止抓包
            builder.g0(Proxy.NO_PROXY);
        }

        /*配置缓存*/
        builder.g(new c(
                new File(getCacheDir(), "okHttpCache"), 10 * 1024 * 1024)
        );
        //添加拦截器
        builder.d(new NetCacheInterceptor());
        builder.c(new DefaultInterceptor());

        //设置超时
        builder.k(30, TimeUnit.SECONDS)
                .j0(30, TimeUnit.SECONDS)
                .R0(30, TimeUnit.SECONDS)
                .l0(false);//错误重连

        // Called last, so RetrofitClient gets the builder with cache, interceptors and timeouts
        // already set on it.
        RetrofitClient.init(builder, "https://api.merchant-service.example/PACKAGEK/");
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so classes in secondary dex files can load
        // before any other startup code.
        MultiDex.install(this);
    }

    /**
     * Raises the music stream to half its maximum when it is lower, and never lowers it. Example:
     * max 15 gives 15 / 2 = 7, so volume 5 becomes 7 and 9 stays. Flag 0 shows no volume UI. Any
     * exception is ignored so startup goes on.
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
        // Set before the initializers below, so getInstance() is already non-null while they run.
        instance = this;
        AppInitializer.init(this);
        KeepAliveHelper.initKeepAlive(this);
        PushRegistrar.initPush(this);
        adjustVolume();
        initNetwork();

        GridPicView.setImageLoader((context, url, iv) -> {
            // Corner size is 3 dp, converted to pixels on each load.
            c0 cornersTransformation = new c0(SizeUtils.dp2px(3));
            g_2 options = new g_2().P0(new l_2(), cornersTransformation);

            ImageLoader2.withContext(context)
                    .l(url)
                    .a(options)
                    .x0(R.drawable.ico_globalplaceholder_logo_h30)
                    .y(R.drawable.ico_globalplaceholder_logo_h30)
                    .B1(0.06f)
                    .j1(iv);
        });
        CrashUtils.init(Environment.getExternalStorageDirectory() + File.separator + "crash");

        LoadMoreModuleConfig.setDefLoadMoreView(new CustomLoadMoreView());

        a.w().G(this);
        a.w()
                .l(true)
                .d0(1, 5000)
                .Y(20000)
                .b0(5000);
    }
}
