/*
 * Drives the merchant app under Robolectric through its account flows and records every screen it
 * reaches. The single test walks from the splash screen through merchant registration and the shop
 * application, then a password login, an SMS-code login and a password reset, and ends with the
 * demo owner's login and the main screen's bottom pages. The Backend rule serves the app's
 * requests and reports the SMS codes it sends. follow reads the intent the current screen started,
 * checks its class, launches it and saves it. save lets pending work finish, then writes a
 * numbered PNG and a text dump, so the files sort in the order the screens were visited.
 */
package com.prilator.bgw.merchant.tools;

import static com.prilator.bgw.merchant.testing.Backend.tip;
import static com.prilator.bgw.merchant.testing.Backend.click;
import static com.prilator.bgw.merchant.testing.Backend.launch;
import static com.prilator.bgw.merchant.testing.Backend.nextStarted;
import static com.prilator.bgw.merchant.testing.Backend.settle;
import static com.prilator.bgw.merchant.testing.Backend.type;
import static com.prilator.bgw.merchant.testing.Backend.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lambda.widget.GridPicView;
import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.data.address.Address;
import com.prilator.bgw.merchant.widget.AddImageView;
import com.prilator.bgw.merchant.testing.Backend;
import com.prilator.bgw.merchant.ui.SplashActivity;
import com.prilator.bgw.merchant.ui.login.LoginActivity;
import com.prilator.bgw.merchant.ui.login.ResetNewPwdActivity;
import com.prilator.bgw.merchant.ui.login.RetrievePasswordActivity;
import com.prilator.bgw.merchant.ui.merchant.settled.ImproveShopInfoActivity;
import com.prilator.bgw.merchant.ui.merchant.settled.MerchantRegisterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

import app.util.PrefsStore;

/**
 * Not a unit test (started by {@link LaunchApp}): starts the app at SplashActivity and walks the
 * account jobs as a user would (register a merchant, log in with the password, with an SMS code,
 * reset a forgotten password; the demo owner sees the store's orders), writing every screen to target/launch as NN_Name.png / .txt.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppTour {
    /**
     * The phone number of the newly registered merchant, used for every later login; newCode reads
     * the SMS codes sent to this number.
     */
    private static final String PHONE = "13912345678";

    /**
     * Provides the server the app talks to; backend.server.lastCode returns the latest SMS code
     * sent to a phone number.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * Can be overridden with the launch.out system property; otherwise the path target/launch is
     * taken relative to the working directory.
     */
    private final File outDir = new File(System.getProperty("launch.out", "target/launch"));
    /**
     * Incremented before each save, which gives the file prefixes 01, 02 and so on in visiting
     * order.
     */
    private int shot;

    @Test
    public void tour() throws Exception {
        // mkdirs also creates missing parents; it returns false when the directory already exists,
        // and that result is ignored.
        outDir.mkdirs();
        // setup runs the splash screen through create, start and resume, so the screen it routes
        // to is already queued for follow.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        save(splash);
        // Naming LoginActivity makes follow throw an AssertionError if the splash screen routes
        // anywhere else.
        LoginActivity login = follow(splash, LoginActivity.class);

        // a new merchant registers with an SMS code and applies for a shop
        click(login, R.id.tv_right);
        // The login screen's tv_right opens registration, and follow checks that the screen is
        // MerchantRegisterActivity.
        MerchantRegisterActivity register = follow(login, MerchantRegisterActivity.class);
        type(register, R.id.et_phone, PHONE);
        click(register, R.id.tv_get_code);
        // Passing null accepts any code, because no code has been sent to this number yet.
        type(register, R.id.et_code, newCode(null));
        type(register, R.id.et_pwd, "first1");
        save(register);
        // Submitting registration must open ImproveShopInfoActivity, and follow on the next line
        // checks this.
        click(register, R.id.tv_confirm);

        // applies for a shop; pictures and the map address come as the pickers would hand them over
        ImproveShopInfoActivity shop = follow(register, ImproveShopInfoActivity.class);
        ((GridPicView) shop.findViewById(R.id.gpv_face)).addOrReplaceMedia(new GridPicView.Media(picture(shop, "logo")));
        tip(shop, R.id.item_shop_name, "新开小店");
        // Clicking the address item starts a picker screen; receiveResult then answers that
        // started intent directly with RESULT_OK and an Address under "address".
        click(shop, R.id.item_shop_address);
        shadowOf(shop).receiveResult(nextStarted(shop), Activity.RESULT_OK, new Intent().putExtra("address",
                new Address("上海市", "上海市", "黄浦区", "人民广场1号", "121.47", "31.23")));
        tip(shop, R.id.item_manager, "张三");
        tip(shop, R.id.item_phone, PHONE);
        ((AddImageView) shop.findViewById(R.id.iv_id_card_front)).setUrl(picture(shop, "front"));
        ((AddImageView) shop.findViewById(R.id.iv_id_card_back)).setUrl(picture(shop, "back"));
        ((GridPicView) shop.findViewById(R.id.gpv_license)).addOrReplaceMedia(new GridPicView.Media(picture(shop, "licence")));
        ((CheckBox) shop.findViewById(R.id.tv_agree)).setChecked(true);
        // Saved before the confirm click, so the filled-in application form is recorded.
        save(shop);
        click(shop, R.id.tv_confirm);
        // A null class accepts whatever screen the submitted application opens, which is still
        // launched and saved.
        follow(shop, null);

        // logs in again with the password
        login = loggedOut();
        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_pwd, "first1");
        // submit ticks the agreement box, records the form and follows wherever the login leads.
        submit(login);

        // with an SMS code
        login = loggedOut();
        click(login, R.id.tv_quick_login);
        type(login, R.id.et_phone, PHONE);
        // Remembers the code from registration, so that newCode waits for a new code instead of
        // returning the old one that lastCode would still give.
        String used = backend.server.lastCode(PHONE);
        click(login, R.id.tv_get_code);
        type(login, R.id.et_code, newCode(used));
        submit(login);

        // resets a forgotten password, which logs in with the new one
        login = loggedOut();
        click(login, R.id.tv_forget_pwd);
        RetrievePasswordActivity retrieve = follow(login, RetrievePasswordActivity.class);
        type(retrieve, R.id.et_phone, PHONE);
        // Read before the click for the same reason: the reset must wait for a code newer than the
        // login's code.
        used = backend.server.lastCode(PHONE);
        click(retrieve, R.id.tv_get_code);
        type(retrieve, R.id.et_code, newCode(used));
        save(retrieve);
        click(retrieve, R.id.btn_next);
        ResetNewPwdActivity reset = follow(retrieve, ResetNewPwdActivity.class);
        type(reset, R.id.modify_new_psw, "second2");
        type(reset, R.id.modify_new_psw_confirm, "second2");
        click(reset, R.id.modify_submit);
        // The reset logs the user in, so the screen that follows is not fixed ahead and null is
        // passed.
        follow(reset, null);

        // the demo store's owner sees the store's orders
        login = loggedOut();
        // The demo owner's account, which the server accepts with the password 123456.
        type(login, R.id.et_phone, "13800000000");
        type(login, R.id.et_pwd, "123456");
        // submit returns the launched activity, which is the main screen here and gives access to
        // its bottom navigation.
        Activity main = submit(login);

        // and the main screen's other pages: group-buy goods, the store, mine
        BottomNavigationView pages = main.findViewById(R.id.navigation);
        // Starts at 1 because the first page is the one follow already saved; each pass passes i
        // to setSelectedItemId and saves the main activity again under the next number.
        for (int i = 1; i < pages.getMenu().size(); i++) {
            pages.setSelectedItemId(i);
            save(main);
        }
    }

    /**
     * Writes an 80x80 single-colour JPEG into the activity's cache directory and returns its
     * absolute path, which the widgets receive as if the user had picked it. The same name
     * overwrites the earlier file.
     */
    private static String picture(Activity activity, String name) throws Exception {
        File file = new File(activity.getCacheDir(), name + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF4A90D9);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Try-with-resources closes the stream before the path is returned, so the file is
            // complete when a widget reads it.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    /** The login screen after the token is gone (as after a logout). */
    private static LoginActivity loggedOut() {
        // Only the token is cleared and other stored values stay, so the login screen opens as it
        // would after a logout.
        PrefsStore.clearToken();
        return launch(new Intent(), LoginActivity.class);
    }

    /** Agrees to the terms, logs in and follows where the app goes. */
    private Activity submit(LoginActivity login) throws Exception {
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        // Saved after ticking the box and before the click, so the screen is recorded with its
        // inputs.
        save(login);
        click(login, R.id.tv_login);
        return follow(login, null);
    }

    /** The SMS code the stand-in sent after the one given (as the user reads it off the phone). */
    private String newCode(String before) {
        // Polls until the server holds a code for PHONE that differs from before; with before
        // null, any non-null code passes.
        waitFor(() -> backend.server.lastCode(PHONE) != null && !backend.server.lastCode(PHONE).equals(before));
        return backend.server.lastCode(PHONE);
    }

    /** Opens the activity the given one started, and saves its screen. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T follow(Activity from, Class<T> expected) throws Exception {
        // The intent that from started most recently; its component gives the screen to open next.
        Intent next = nextStarted(from);
        // Resolved by class name; asSubclass throws ClassCastException if the named class is not
        // an Activity.
        Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        // An exact match is required, so a subclass of expected also fails; a null expected skips
        // the check.
        if (expected != null && expected != cls) throw new AssertionError("expected " + expected + ", got " + cls);
        Activity activity = launch(next, cls);
        save(activity);
        // The cast is unchecked, but whenever expected is given it equals cls.
        return (T) activity;
    }

    private void save(Activity activity) throws Exception {
        // 25 rounds of settle plus a 40 ms sleep give about one second of real time per screen,
        // for background requests to answer and their callbacks to run before the capture.
        for (int i = 0; i < 25; i++) { // lets the screen's calls to the stand-in answer
            settle();
            Thread.sleep(40);
        }
        View root = activity.getWindow().getDecorView();
        // For example, the seventh save of a LoginActivity is named 07_LoginActivity; past 99 the
        // number simply grows to three digits.
        String name = String.format("%02d_%s", ++shot, activity.getClass().getSimpleName());
        // A decor view that was never laid out has a zero size, and createBitmap rejects zero
        // dimensions, so the PNG is skipped while the text file is still written.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(new File(outDir, name + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // UTF-8 keeps the Chinese labels intact. The text file is written even when no PNG was.
        try (PrintWriter w = new PrintWriter(new File(outDir, name + ".txt"), "UTF-8")) {
            texts(root, w);
        }
        // The PNG path is printed even when the view had no size and no PNG exists.
        System.out.println("screen " + name + " -> " + new File(outDir, name + ".png").getAbsolutePath());
    }

    /**
     * Walks the view tree depth-first and writes one line per visible TextView, using its hint
     * when the text is empty. Buttons, edit fields and check boxes are TextViews too, so their
     * labels and typed input appear as well.
     */
    private static void texts(View v, PrintWriter w) {
        // isShown is false when this view or any ancestor is not visible, so the whole hidden
        // subtree is skipped.
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            CharSequence s = t.getText().length() > 0 ? t.getText() : t.getHint();
            if (s != null && s.length() > 0) w.println(s);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), w);
        }
    }
}
