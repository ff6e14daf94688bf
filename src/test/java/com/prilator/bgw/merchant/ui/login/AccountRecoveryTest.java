/*
 * Tests account recovery: one test runs the full reset flow, from the forgot link through the SMS
 * code to the new password, and expects a login; the other feeds mismatched passwords to the reset
 * screen and expects a refusal toast.
 */
package com.prilator.bgw.merchant.ui.login;

import static com.prilator.bgw.merchant.testing.Backend.click;
import static com.prilator.bgw.merchant.testing.Backend.launch;
import static com.prilator.bgw.merchant.testing.Backend.nextStarted;
import static com.prilator.bgw.merchant.testing.Backend.toast;
import static com.prilator.bgw.merchant.testing.Backend.type;
import static com.prilator.bgw.merchant.testing.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.testing.Backend;
import com.prilator.bgw.merchant.ui.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.PrefsStore;

/** A forgotten password is reset with an SMS code, and the new one logs in. */
@RunWith(RobolectricTestRunner.class)
public class AccountRecoveryTest {
    /**
     * The demo owner's number, which the server knows and sends codes to.
     */
    private static final String OWNER = "13800000000";

    @Rule
    public Backend backend = new Backend();

    @Test
    public void resetsForgottenPasswordAndLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_forget_pwd);
        RetrievePasswordActivity retrieve = launch(nextStarted(login), RetrievePasswordActivity.class);
        type(retrieve, R.id.et_phone, OWNER);
        click(retrieve, R.id.tv_get_code);
        // Sending the code is asynchronous, so the test polls until the server has one for the
        // number.
        waitFor(() -> backend.server.lastCode(OWNER) != null);
        type(retrieve, R.id.et_code, backend.server.lastCode(OWNER));
        click(retrieve, R.id.btn_next);

        ResetNewPwdActivity reset = launch(nextStarted(retrieve), ResetNewPwdActivity.class);
        type(reset, R.id.modify_new_psw, "abc999");
        type(reset, R.id.modify_new_psw_confirm, "abc999");
        click(reset, R.id.modify_submit);

        // The reset screen's next screen is the main screen, and a non-empty apiToken shows the
        // reset also logged the user in.
        Intent next = nextStarted(reset);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(PrefsStore.getString("apiToken").isEmpty());
    }

    @Test
    public void refusesMismatchedNewPasswords() {
        // The reset screen is started directly with phoneNumber and code extras, skipping the SMS
        // step; the refusal is expected before these values matter.
        Intent intent = new Intent().putExtra("phoneNumber", OWNER).putExtra("code", "000000");
        ResetNewPwdActivity reset = Robolectric.buildActivity(ResetNewPwdActivity.class, intent).setup().get();
        type(reset, R.id.modify_new_psw, "abc999");
        // Differs from the first entry only in its last character, which is enough to produce the
        // pwd_doesnt_match toast.
        type(reset, R.id.modify_new_psw_confirm, "abc998");
        click(reset, R.id.modify_submit);
        assertEquals(reset.getString(R.string.pwd_doesnt_match), toast());
    }
}
