/*
 * Logs in from the login screen against the Backend rule's server, with a password and with an SMS
 * code. It also checks the code button's countdown, the server's message for a wrong password, and
 * refusals for a missing agreement, an empty phone number or a malformed one. open builds a fresh
 * LoginActivity and agree ticks the terms box, which a login needs.
 */
package com.prilator.bgw.merchant.ui.login;

import static com.prilator.bgw.merchant.testing.Backend.click;
import static com.prilator.bgw.merchant.testing.Backend.nextStarted;
import static com.prilator.bgw.merchant.testing.Backend.toast;
import static com.prilator.bgw.merchant.testing.Backend.type;
import static com.prilator.bgw.merchant.testing.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.testing.Backend;
import com.prilator.bgw.merchant.ui.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.util.PrefsStore;
import cn.jpush.android.api.JPushInterface;

/** Logging in from the login screen against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private static final String OWNER = "13800000000";

    @Rule
    public Backend backend = new Backend();

    private LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Without this tick, the login click only shows the agree_eup_first toast.
     */
    private void agree(LoginActivity login) {
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
    }

    @Test
    public void logsInWithPassword() {
        LoginActivity login = open();
        type(login, R.id.et_phone, OWNER);
        type(login, R.id.et_pwd, "123456");
        agree(login);
        click(login, R.id.tv_login);

        // A successful password login starts MainActivity and stores the token, the store id S1,
        // the password and a push alias.
        Intent next = nextStarted(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(PrefsStore.getString("apiToken").isEmpty());
        assertEquals("S1", PrefsStore.getString("KEY_STORE_ID"));
        assertEquals("123456", PrefsStore.getString("PWD"));
        // The alias registered with JPush must equal the ALIAS value saved in preferences.
        assertEquals(PrefsStore.getString("ALIAS"), JPushInterface.getAlias());
    }

    @Test
    public void logsInWithSmsCode() {
        LoginActivity login = open();
        click(login, R.id.tv_quick_login);
        type(login, R.id.et_phone, OWNER);
        click(login, R.id.tv_get_code);
        // Code delivery is asynchronous, so the test polls before typing the code.
        waitFor(() -> backend.server.lastCode(OWNER) != null);
        type(login, R.id.et_code, backend.server.lastCode(OWNER));
        agree(login);
        click(login, R.id.tv_login);

        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertFalse(PrefsStore.getString("apiToken").isEmpty());
    }

    @Test
    public void aSecondCodeWaitsTheWholeCountdownAgain() {
        LoginActivity login = open();
        click(login, R.id.tv_quick_login);
        type(login, R.id.et_phone, OWNER);
        click(login, R.id.tv_get_code);
        // Advancing 31 seconds of looper time runs out the first countdown, which enables the
        // button again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(login.findViewById(R.id.tv_get_code).isEnabled());
        click(login, R.id.tv_get_code);
        // Two seconds after the second request the button is still disabled, so the countdown
        // started over instead of continuing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(login.findViewById(R.id.tv_get_code).isEnabled());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = open();
        type(login, R.id.et_phone, OWNER);
        type(login, R.id.et_pwd, "654321");
        agree(login);
        click(login, R.id.tv_login);

        String message = toast();
        assertFalse(message.isEmpty());
        // No token is stored after a failed login; getString gives an empty string for the missing
        // value.
        assertEquals("", PrefsStore.getString("apiToken"));
    }

    @Test
    public void refusesWithoutAgreementOrWithABadPhone() {
        LoginActivity login = open();
        type(login, R.id.et_phone, OWNER);
        type(login, R.id.et_pwd, "123456");
        // The phone number and password are valid but the agreement box is unticked.
        click(login, R.id.tv_login);
        assertEquals(login.getString(R.string.agree_eup_first), toast());
        // Asks the application rather than the activity, so a screen started from any context
        // would also fail the check.
        assertNull(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        click(login, R.id.tv_quick_login);
        // An empty number is refused with input_phone_number before any code is requested.
        type(login, R.id.et_phone, "");
        click(login, R.id.tv_get_code);
        assertEquals(login.getString(R.string.input_phone_number), toast());

        // Five digits is not a valid phone number and gives the format toast.
        type(login, R.id.et_phone, "12345");
        click(login, R.id.tv_get_code);
        assertEquals("手机号格式不正确", toast());
    }
}
