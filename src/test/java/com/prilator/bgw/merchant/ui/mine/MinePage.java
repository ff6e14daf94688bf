package com.prilator.bgw.merchant.ui.mine;

import static com.prilator.bgw.merchant.testing.Backend.click;
import static com.prilator.bgw.merchant.testing.Backend.nextStarted;
import static com.prilator.bgw.merchant.testing.Backend.settle;
import static com.prilator.bgw.merchant.testing.Backend.type;
import static com.prilator.bgw.merchant.testing.Backend.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.ui.MainActivity;
import com.prilator.bgw.merchant.ui.login.LoginActivity;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;

import app.ui.mine.MineFragment;

/** The owner logged in as on the login screen, and the mine page as the main screen shows it. */
final class MinePage {
    static final String OWNER = "13800000000";
    static final String STORE_NAME = "鲜果优选旗舰店";

    final MainActivity main;
    final View view;

    private MinePage(MainActivity main, View view) {
        this.main = main;
        this.view = view;
    }

    /** Logs the demo owner in through the login screen, then opens the main screen's mine tab. */
    static MinePage open() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, OWNER);
        type(login, R.id.et_pwd, "123456");
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        click(login, R.id.tv_login);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, nextStarted(login)).setup().get();
        BottomNavigationView nav = main.findViewById(R.id.navigation);
        nav.setSelectedItemId(nav.getMenu().size() - 1);
        settle();
        MineFragment[] mine = new MineFragment[1];
        waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments())
                if (f instanceof MineFragment && f.getView() != null) mine[0] = (MineFragment) f;
            return mine[0] != null;
        });
        MinePage page = new MinePage(main, mine[0].requireView());
        waitFor(() -> shows(page.view, STORE_NAME));
        return page;
    }

    /** Whether a text view under root shows exactly this text. */
    static boolean shows(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root.isShown();
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
        return false;
    }

    /** Taps a row of the page and returns the screen it starts. */
    Intent tap(int id) {
        settle();
        view.findViewById(id).performClick();
        return nextStarted(main);
    }

    /** Types into an InfoItem row's text field (the row gives its children fresh ids). */
    static void tip(Activity activity, int itemId, String text) {
        settle();
        editText(activity.findViewById(itemId)).setText(text);
    }

    static EditText editText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A small JPEG file, as the pickers hand one over. */
    static String picture(Activity activity, String name) throws Exception {
        File file = new File(activity.getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        return file.getAbsolutePath();
    }

    static Intent started(Activity activity) {
        return shadowOf(activity.getApplication()).getNextStartedActivity();
    }
}
