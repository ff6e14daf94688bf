package com.prilator.bgw.merchant.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.ui.login.LoginActivity;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.util.PrefsStore;
import app.util.RequiredPermissions;
import backend.MerchantBackend;

/**
 * JUnit rule: the backend stand-in on the port of the app's merchant.api.url setting (set by the
 * build), back at its seed before each test; plus waiting for the app's asynchronous calls.
 */
public class Backend extends ExternalResource {
    public MerchantBackend server;

    @Override
    protected void before() {
        String url = System.getProperty("merchant.api.url", "http://127.0.0.1:18765/PACKAGEK/");
        server = MerchantBackend.start(Integer.parseInt(url.replaceAll("^http://[^:]+:(\\d+)/.*$", "$1")));
        server.reset();
        PrefsStore.clearAll();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RequiredPermissions.ALL);
    }

    /** Runs the main looper until the condition holds (the app's calls answer on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            settle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper a frame ahead, so posted work and data-binding rebinds happen. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Waits for the activity to start another one and returns its intent. */
    public static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the activity the intent names, as the system would. */
    public static <T extends Activity> T launch(Intent intent, Class<T> type) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for a toast and returns its text (then forgets it, so the next call waits for a new one). */
    public static String toast() {
        waitFor(() -> ShadowToast.getLatestToast() != null);
        String text = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return text;
    }

    public static void type(Activity activity, int id, String text) {
        settle();
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        settle();
        activity.findViewById(id).performClick();
    }

    /** Logs the demo owner (13800000000, store S1) in on the login screen; returns the screen it starts. */
    public static Intent logInOwner() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, "13800000000");
        type(login, R.id.et_pwd, "123456");
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        click(login, R.id.tv_login);
        return nextStarted(login);
    }

    /** Types into an InfoItem row's text field (the row gives its children fresh ids). */
    public static void tip(Activity activity, int itemId, String text) {
        settle();
        editText(activity.findViewById(itemId)).setText(text);
    }

    /** The first text field in the view or under it. */
    public static EditText editText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
