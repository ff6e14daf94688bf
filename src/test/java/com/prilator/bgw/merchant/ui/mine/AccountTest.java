/*
 * Drives the screens reached from "my account" on MinePage: the login password change, moving the
 * account to a new phone, logout, and the pay password. Each outcome is checked against the test
 * server's first row in "accounts" and against the apiToken in PrefsStore. The server keeps both
 * passwords as lowercase MD5 hex, which md5 reproduces for the comparison.
 */
package com.prilator.bgw.merchant.ui.mine;

import static com.prilator.bgw.merchant.testing.Backend.click;
import static com.prilator.bgw.merchant.testing.Backend.launch;
import static com.prilator.bgw.merchant.testing.Backend.nextStarted;
import static com.prilator.bgw.merchant.testing.Backend.settle;
import static com.prilator.bgw.merchant.testing.Backend.toast;
import static com.prilator.bgw.merchant.testing.Backend.type;
import static com.prilator.bgw.merchant.testing.Backend.waitFor;
import static com.prilator.bgw.merchant.ui.mine.MinePage.OWNER;
import static com.prilator.bgw.merchant.ui.mine.MinePage.keys;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.EncryptUtils;
import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.testing.Backend;
import com.prilator.bgw.merchant.ui.MainActivity;
import com.prilator.bgw.merchant.ui.login.LoginActivity;
import com.prilator.bgw.merchant.ui.login.ModifyPasswordActivity;
import com.prilator.bgw.merchant.ui.mine.setting.BoundPhoneActivity;
import com.prilator.bgw.merchant.ui.mine.setting.ChangePhoneActivity;
import com.prilator.bgw.merchant.ui.wallet.SetPayPwdActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.PrefsStore;

/** The account screens reached from "my account". */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * Read again on every call, so it shows the server's row at the moment of the assertion; row 0
     * is taken as the logged-in account.
     */
    private JSONObject account() {
        return backend.server.table("accounts").getJSONObject(0);
    }

    private static String md5(String s) {
        // Lowercased to match the hex form the server stores.
        return EncryptUtils.encryptMD5ToString(s).toLowerCase();
    }

    private MyAccountActivity myAccount() {
        MinePage page = MinePage.open();
        // tap returns the intent the tapped item starts, which is launched as the account screen.
        return launch(page.tap(R.id.item_my_account), MyAccountActivity.class);
    }

    @Test
    public void changesTheLoginPasswordAndLogsInAgain() {
        MyAccountActivity account = myAccount();
        click(account, R.id.item_setting_login_pwd);
        ModifyPasswordActivity modify = launch(nextStarted(account), ModifyPasswordActivity.class);
        type(modify, R.id.modify_new_psw, "123456");
        // the new password's field follows the original one's
        ((EditText) ((android.view.ViewGroup) modify.findViewById(R.id.modify_new_psw).getParent()).getChildAt(2)).setText("abc789");
        type(modify, R.id.modify_new_psw_confirm, "abc788");
        // A confirmation that differs from the new password is refused on the screen.
        click(modify, R.id.modify_save);
        assertEquals(modify.getString(R.string.pwd_doesnt_match), toast());

        type(modify, R.id.modify_new_psw_confirm, "abc789");
        click(modify, R.id.modify_save);
        // Once saved, the screen goes on to the main screen.
        Intent next = nextStarted(modify);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(md5("abc789"), account().getString("password"));
    }

    @Test
    public void movesTheAccountToANewPhone() {
        MyAccountActivity account = myAccount();
        click(account, R.id.item_bind_phone);
        BoundPhoneActivity bound = launch(nextStarted(account), BoundPhoneActivity.class);
        click(bound, R.id.tv_change);
        settle();
        android.app.Dialog dialog = null;
        // Takes the dialog of the last DialogFragment found; with none, dialog stays null and the
        // next line throws.
        for (Fragment f : bound.getSupportFragmentManager().getFragments())
            if (f instanceof DialogFragment) dialog = ((DialogFragment) f).getDialog();
        ((EditText) dialog.findViewById(R.id.et_pwd)).setText("123456");
        dialog.findViewById(R.id.tv_confirm).performClick();

        ChangePhoneActivity change = launch(nextStarted(bound), ChangePhoneActivity.class);
        type(change, R.id.et_phone, "13811112222");
        click(change, R.id.tv_get_code);
        // The code is sent asynchronously, so this waits until the server has one for the new
        // number.
        waitFor(() -> backend.server.lastCode("13811112222") != null);
        type(change, R.id.et_code, backend.server.lastCode("13811112222"));
        click(change, R.id.tv_confirm_bind);
        // The success panel shows only once the server has accepted the binding.
        waitFor(() -> change.findViewById(R.id.ll_success).getVisibility() == View.VISIBLE);
        assertEquals("13811112222", account().getString("phone"));

        // leaving the screen ends the session: log in again with the new number
        click(change, R.id.tv_confirm_success);
        assertEquals(LoginActivity.class.getName(), nextStarted(change).getComponent().getClassName());
        // The stored token is cleared on the way out.
        assertEquals("", PrefsStore.getString("apiToken"));
    }

    @Test
    public void logsOut() {
        MyAccountActivity account = myAccount();
        click(account, R.id.btn_logout);
        MinePage.confirmAlert();
        Intent next = nextStarted(account);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", PrefsStore.getString("apiToken"));
        // Logging out clears the token on the server too, not only on the device.
        assertTrue(account().getString("token") == null);
    }

    @Test
    public void changesThePayPassword() {
        MyAccountActivity account = myAccount();
        click(account, R.id.item_setting_pay_pwd);
        SetPayPwdActivity pay = launch(nextStarted(account), SetPayPwdActivity.class);
        View code = pay.findViewById(R.id.pwd_sms_code), first = pay.findViewById(R.id.pwd_first), second = pay.findViewById(R.id.pwd_second);
        // The screen sends a code to the owner's phone when it opens, so the wait needs no tap
        // first.
        waitFor(() -> backend.server.lastCode(OWNER) != null);
        // The steps show one at a time: SMS code, then first entry, then second.
        assertTrue(code.isShown() && !first.isShown() && !second.isShown());
        keys(pay.findViewById(R.id.keyboard_sms_code), backend.server.lastCode(OWNER));
        waitFor(first::isShown);
        assertFalse(code.isShown() || second.isShown());
        keys(pay.findViewById(R.id.keyboard_first), "135790");
        assertTrue(second.isShown() && !first.isShown());
        keys(pay.findViewById(R.id.keyboard_second), "135791");
        // A second entry that differs from the first is refused with a toast and the screen stays
        // on the second step.
        assertEquals(pay.getString(R.string.pwd_doesnt_match), toast());
        keys(pay.findViewById(R.id.keyboard_second), "135790");
        // A matching second entry saves the pay password and finishes the screen.
        waitFor(pay::isFinishing);
        assertEquals(md5("135790"), account().getString("payPwd"));
    }
}
