/*
 * Walks a new merchant from the login screen through registration, with the SMS code read off the
 * test server, to the shop-info form. The form's refusals are checked in their order: logo first,
 * then business licence, then the protocol. Pictures are files written to the cache dir and set
 * straight on the grid and image views, and the address arrives as a result through
 * onActivityResult. Once everything is accepted the app moves to MainActivity with a store id
 * saved.
 */
package com.prilator.bgw.merchant.ui.merchant.settled;

import static com.prilator.bgw.merchant.testing.Backend.tip;
import static com.prilator.bgw.merchant.testing.Backend.click;
import static com.prilator.bgw.merchant.testing.Backend.launch;
import static com.prilator.bgw.merchant.testing.Backend.nextStarted;
import static com.prilator.bgw.merchant.testing.Backend.toast;
import static com.prilator.bgw.merchant.testing.Backend.type;
import static com.prilator.bgw.merchant.testing.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.lambda.widget.GridPicView;
import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.data.address.Address;
import com.prilator.bgw.merchant.testing.Backend;
import com.prilator.bgw.merchant.ui.MainActivity;
import com.prilator.bgw.merchant.ui.login.LoginActivity;
import com.prilator.bgw.merchant.widget.AddImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import app.util.PrefsStore;

/** A new merchant registers, then applies to open a shop. */
@RunWith(RobolectricTestRunner.class)
public class ShopOnboardingTest {
    /**
     * Used both to register and as the shop's contact number; the test server keeps sent codes by
     * number.
     */
    private static final String PHONE = "13900000001";

    @Rule
    public Backend backend = new Backend();

    @Test
    public void registersThenAppliesForAShop() throws Exception {
        // setup runs the login screen through its creation and resume before the first click.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_right);
        MerchantRegisterActivity register = launch(nextStarted(login), MerchantRegisterActivity.class);
        type(register, R.id.et_phone, PHONE);
        click(register, R.id.tv_get_code);
        // The code is sent asynchronously, so this waits until the server has a code for the
        // number.
        waitFor(() -> backend.server.lastCode(PHONE) != null);
        type(register, R.id.et_code, backend.server.lastCode(PHONE));
        type(register, R.id.et_pwd, "pass01");
        click(register, R.id.tv_confirm);

        ImproveShopInfoActivity shop = launch(nextStarted(register), ImproveShopInfoActivity.class);
        // Registration saves an API token but no store id, since no shop exists yet.
        assertFalse(PrefsStore.getString("apiToken").isEmpty());
        assertEquals("", PrefsStore.getString("KEY_STORE_ID"));

        click(shop, R.id.tv_confirm);
        // With nothing filled in, the logo is the first thing the form asks for.
        assertEquals(shop.getString(R.string.select_shop_logo), toast());

        // the pictures as the pickers would hand them over, and the address as the map screen does
        ((GridPicView) shop.findViewById(R.id.gpv_face)).addOrReplaceMedia(new GridPicView.Media(picture(shop, "logo")));
        tip(shop, R.id.item_shop_name, "新开小店");
        Address picked = new Address("上海市", "上海市", "黄浦区", "人民广场1号", "121.47", "31.23");
        shop.onActivityResult(0, Activity.RESULT_OK, new Intent().putExtra("address", picked));
        tip(shop, R.id.item_manager, "张三");
        tip(shop, R.id.item_phone, PHONE);
        ((AddImageView) shop.findViewById(R.id.iv_id_card_front)).setUrl(picture(shop, "front"));
        ((AddImageView) shop.findViewById(R.id.iv_id_card_back)).setUrl(picture(shop, "back"));
        click(shop, R.id.tv_confirm);
        // Logo, name, address, manager, phone and both ID card sides are now set, so the licence
        // is the next thing missing.
        assertEquals(shop.getString(R.string.upload_business_license), toast());

        ((GridPicView) shop.findViewById(R.id.gpv_license)).addOrReplaceMedia(new GridPicView.Media(picture(shop, "licence")));
        click(shop, R.id.tv_confirm);
        assertEquals(shop.getString(R.string.please_agree_the_protocol), toast());

        ((CheckBox) shop.findViewById(R.id.tv_agree)).setChecked(true);
        click(shop, R.id.tv_confirm);
        Intent next = nextStarted(shop);
        // The last confirm moves on to the main screen.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A store id is saved only once the shop application has gone through.
        assertFalse(PrefsStore.getString("KEY_STORE_ID").isEmpty());
    }

    /** Types into an InfoItem row's text field (the row gives its children fresh ids). */

    private static String picture(Activity activity, String name) throws Exception {
        // Writes the fixed bytes below to the named .jpg in the cache dir and returns its absolute
        // path; the same name overwrites the earlier file.
        File file = new File(activity.getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        return file.getAbsolutePath();
    }
}
