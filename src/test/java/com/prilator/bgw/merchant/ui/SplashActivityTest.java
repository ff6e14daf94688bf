/*
 * Checks where the splash screen routes: with nothing stored it goes to the login screen with the
 * task cleared, and with only a token it goes to the shop application.
 */
package com.prilator.bgw.merchant.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.prilator.bgw.merchant.ui.login.LoginActivity;
import com.prilator.bgw.merchant.ui.merchant.settled.ImproveShopInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.PrefsStore;

/** The launcher screen routes by what is stored. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void forgetLogin() {
        // Runs before every test, so routing depends only on what that test stores.
        PrefsStore.clearAll();
    }

    private Intent routeFromSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the tasks waiting on the main looper, so routing the splash screen posts there
        // happens before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when nothing was started, which would make the caller's getComponent throw.
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void withoutLoginGoesToLogin() {
        Intent next = routeFromSplash();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    @Test
    public void loggedInWithoutStoreGoesToShopApplication() {
        // A token with no store id is the case that must lead to the shop application.
        PrefsStore.putString("apiToken", "token-1");
        Intent next = routeFromSplash();
        assertEquals(ImproveShopInfoActivity.class.getName(), next.getComponent().getClassName());
    }
}
