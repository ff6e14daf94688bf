package com.prilator.bgw.merchant.ui.merchant.goods;

import static com.prilator.bgw.merchant.testing.Backend.click;
import static com.prilator.bgw.merchant.testing.Backend.nextStarted;
import static com.prilator.bgw.merchant.testing.Backend.type;

import android.widget.CheckBox;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.ui.login.LoginActivity;

import org.robolectric.Robolectric;

/** The demo owner (store S1, a group-buy store) logged in through the login screen. */
public final class Owner {
    private Owner() {}

    public static void logIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, "13800000000");
        type(login, R.id.et_pwd, "123456");
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        click(login, R.id.tv_login);
        nextStarted(login);
    }
}
