/*
 * Checks that the main screen, when opened with a stored token the server rejects, sends the user
 * to the login screen with the task cleared and leaves the app logged out.
 */
package com.prilator.bgw.merchant.ui;

import static com.prilator.bgw.merchant.testing.Backend.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.prilator.bgw.merchant.testing.Backend;
import com.prilator.bgw.merchant.ui.login.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.PrefsStore;

/** A token the server no longer knows sends the user back to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class ForcedLogoutTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void expiredTokenReturnsToLogin() {
        // The phone number and store id are stored alongside the token, so that the token is the
        // only thing the server can refuse.
        PrefsStore.putString("apiToken", "expired-token");
        PrefsStore.putString("phoneNumber", "13800000000");
        PrefsStore.putString("KEY_STORE_ID", "S1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        Intent next = nextStarted(main);
        while (!LoginActivity.class.getName().equals(next.getComponent().getClassName())) next = nextStarted(main);
        // The mask isolates FLAG_ACTIVITY_CLEAR_TASK, so other flags on the intent do not affect
        // the check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        assertFalse(PrefsStore.isLoggedIn());
    }
}
