package com.prilator.bgw.merchant.receiver;

import static com.prilator.bgw.merchant.testing.Backend.logInOwner;
import static com.prilator.bgw.merchant.testing.Backend.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.prilator.bgw.merchant.App;
import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.service.NotificationService;
import com.prilator.bgw.merchant.service.SpeakIntentService;
import com.prilator.bgw.merchant.testing.Backend;
import com.prilator.bgw.merchant.ui.MainActivity;
import com.prilator.bgw.merchant.ui.login.LoginActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util.PrefsStore;
import app.util.SpeechHelper;

/** Pushes reach the app's receivers as the system delivers them and are spoken aloud. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    @Rule
    public Backend backend = new Backend();

    private final Application app = RuntimeEnvironment.getApplication();
    private TextToSpeech tts;
    private int heard;

    @Before
    public void engineReady() {
        // the speech engine is set up once per process (AppInitializer); this test's one reports ready
        com.blankj.utilcode.util.Utils.init(app);
        SpeechHelper.initSpeech(app);
        tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
    }

    private void jPush(String event, String message, String extras) {
        app.sendBroadcast(new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").setPackage(app.getPackageName())
                .addCategory(app.getPackageName()).putExtra("event", event).putExtra("message", message).putExtra("extras", extras));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void aliyun(Intent intent) {
        app.sendBroadcast(intent.setAction("com.alibaba.sdk.android.push.RECEIVE").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void aliyunNotification(String title) {
        aliyun(new Intent().putExtra("title", title).putExtra("summary", "请及时处理"));
    }

    /** Runs the speak requests the receivers made, as the system would, and returns what was said. */
    private List<String> spoken() {
        Intent service;
        while ((service = shadowOf(app).getNextStartedService()) != null)
            if (SpeakIntentService.class.getName().equals(service.getComponent().getClassName()))
                Robolectric.buildIntentService(SpeakIntentService.class, service).create().handleIntent().destroy();
        List<String> all = shadowOf(tts).getSpokenTextList();
        List<String> said = new ArrayList<>(all.subList(heard, all.size()));
        heard = all.size();
        return said;
    }

    private static int callsInFlight() {
        try {
            java.lang.reflect.Field retrofit = com.common.net.RetrofitClient.class.getDeclaredField("retrofit");
            retrofit.setAccessible(true);
            return ((okhttp3.OkHttpClient) ((retrofit2.Retrofit) retrofit.get(null)).callFactory()).dispatcher().runningCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private List<String> startedScreens() {
        List<String> screens = new ArrayList<>();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) screens.add(next.getComponent().getClassName());
        return screens;
    }

    /** The receiver times notifications by the wall clock. */
    private static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static String orderPush(String msg) {
        return "{\"msg\":\"" + msg + "\"}";
    }

    @Test
    public void jPushNewOrderIsSpokenCountedAndShownOnTheMainScreen() {
        jPush("notification_arrived", null, orderPush("您有新的订单"));
        assertEquals("logged out: nothing", Collections.emptyList(), spoken());
        assertEquals(0, PrefsStore.getInt("NEWS_COUNT"));

        logInOwner();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        settle();
        BottomNavigationView nav = main.findViewById(R.id.navigation);
        assertNull(nav.getBadge(0));

        jPush("notification_arrived", null, orderPush("您有新的订单，请及时处理"));
        jPush("notification_arrived", null, orderPush("您有新的预约订单"));
        assertEquals(List.of("您有新的订单，请及时处理", "您有新的预约订单"), spoken());
        assertEquals(2, PrefsStore.getInt("NEWS_COUNT"));
        assertEquals(2, nav.getBadge(0).getNumber());

        // opening the notification brings the main screen up from the receiver
        shadowOf(app).clearNextStartedActivities();
        jPush("notification_opened", null, orderPush("您有新的订单"));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // new_msg also reloads the order lists of main screens earlier tests left open: their replies
        // come in here, not in the next test (after the backend's reset, as a failed login)
        Backend.waitFor(() -> callsInFlight() == 0);
        screen.pause().stop().destroy();
    }

    @Test
    public void jPushOfflineMessageLogsOut() {
        logInOwner();
        jPush("message", "NEW_ORDER", "{\"state\":\"NEW_ORDER\"}");
        assertFalse(startedScreens().contains(LoginActivity.class.getName()));
        assertTrue(PrefsStore.isLoggedIn());

        jPush("message", "您的账号已在其他设备登录", "{\"state\":\"OFFLINE\"}");
        assertFalse(PrefsStore.isLoggedIn());
        assertTrue(startedScreens().contains(LoginActivity.class.getName()));
        assertEquals("您的账号已在其他设备登录", Backend.toast());
    }

    @Test
    public void aliyunPushesAreSpokenAndPostedWhileInTheBackground() {
        CPushMessage message = new CPushMessage();
        message.setTitle("您有新的订单");
        message.setContent("订单 1001");
        aliyun(new Intent().putExtra("message", message));
        assertEquals(List.of("您有新的订单"), spoken());

        // in the foreground a notification is only spoken; one within 200 ms of the last is not
        aliyunNotification("新订单 A");
        aliyunNotification("新订单 B");
        pause(300);
        aliyunNotification("新订单 C");
        assertEquals(List.of("新订单 A", "新订单 C"), spoken());
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertEquals(0, shadowOf(notifications).size());

        // in the background (the app's process no longer in the foreground) it posts its own notification too
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), 1, new String[0]);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(List.of(process));
        pause(300);
        aliyunNotification("新订单 D");
        assertEquals(List.of("新订单 D"), spoken());
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("1", posted.getChannelId());
        assertEquals("新订单 D", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("请及时处理", posted.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.layout.layout_custom_notification, posted.contentView.getLayoutId());

        // a tap goes to NotificationService with the message, which reports it to the push service
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(NotificationService.class.getName(),
                app.getPackageManager().resolveService(tap, 0).serviceInfo.name);
        assertEquals("新订单 D", ((CPushMessage) tap.getParcelableExtra("key")).getTitle());
        Robolectric.buildService(NotificationService.class, tap).create().startCommand(0, 1);
        Intent removed = shadowOf(posted.deleteIntent).getSavedIntent();
        assertEquals(NotificationService.ACTION_NOTICE_DELETE, removed.getAction());
        assertEquals(NotificationService.class.getName(),
                app.getPackageManager().resolveService(removed, 0).serviceInfo.name);
    }

    @Test
    public void aRestartedNotificationServiceTakesNoIntent() {
        NotificationService service = Robolectric.buildService(NotificationService.class).create().get();
        assertEquals(android.app.Service.START_STICKY_COMPATIBILITY, service.onStartCommand(null, 0, 1));
    }

    @Test
    public void vendorChannelPopupOpensTheMainScreen() {
        PopupPushActivity popup = Robolectric.buildActivity(PopupPushActivity.class,
                new Intent(app, PopupPushActivity.class).putExtra("title", "新订单").putExtra("summary", "请及时处理")).setup().get();
        Intent next = shadowOf(popup).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(popup.isFinishing());
    }

    @Test
    public void startUpRaisesTheMusicVolumeToHalfSoOrdersAreHeard() {
        AudioManager audio = app.getSystemService(AudioManager.class);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);
        ((App) app).adjustVolume();
        assertEquals(max / 2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0);
        ((App) app).adjustVolume();
        assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
