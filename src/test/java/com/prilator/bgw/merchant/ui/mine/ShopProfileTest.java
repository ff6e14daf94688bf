package com.prilator.bgw.merchant.ui.mine;

import static com.prilator.bgw.merchant.testing.Backend.click;
import static com.prilator.bgw.merchant.testing.Backend.launch;
import static com.prilator.bgw.merchant.testing.Backend.settle;
import static com.prilator.bgw.merchant.testing.Backend.toast;
import static com.prilator.bgw.merchant.testing.Backend.waitFor;
import static com.prilator.bgw.merchant.ui.mine.MinePage.picture;
import static com.prilator.bgw.merchant.ui.mine.MinePage.pickPhoto;
import static com.prilator.bgw.merchant.ui.mine.MinePage.tapRow;
import static com.prilator.bgw.merchant.ui.mine.MinePage.tip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lambda.widget.GridPicView;
import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.testing.Backend;
import com.prilator.bgw.merchant.ui.mine.setting.BusinessLicenseActivity;
import com.prilator.bgw.merchant.ui.mine.setting.BusinessStatusActivity;
import com.prilator.bgw.merchant.ui.mine.setting.RealNameActivity;
import com.prilator.bgw.merchant.ui.mine.setting.ShopNameActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J37, J39-J43: the shop's profile, status, real name, licence, QR code and service call. */
@RunWith(RobolectricTestRunner.class)
public class ShopProfileTest {
    @Rule
    public Backend backend = new Backend();

    private JSONObject store() {
        return backend.server.table("stores").getJSONObject(0);
    }

    /** J37 */
    @Test
    public void renamesTheShop() {
        MinePage page = MinePage.open();
        ShopSettingActivity settings = launch(page.tap(R.id.tv_shop_setting), ShopSettingActivity.class);
        ShopNameActivity name = launch(tapRow(settings, "店铺名称/Logo"), ShopNameActivity.class);
        tip(name, R.id.item_name, "");
        click(name, R.id.tv_submit);
        assertEquals(name.getString(R.string.input_shop_name), toast());

        tip(name, R.id.item_name, "鲜果优选二店");
        click(name, R.id.tv_submit);
        waitFor(name::isFinishing);
        assertEquals("鲜果优选二店", store().getString("storeName"));
    }

    /** J39 */
    @Test
    public void closesAndReopensTheShop() {
        MinePage page = MinePage.open();
        BusinessStatusActivity status = launch(page.tapText("营业中"), BusinessStatusActivity.class);
        TextView toggle = status.findViewById(R.id.tv_close_up);
        assertEquals(status.getString(R.string.close_up), toggle.getText().toString());

        click(status, R.id.tv_close_up);
        waitFor(() -> status.getString(R.string.resume_business).contentEquals(toggle.getText()));
        assertEquals("STATUS_STOP", store().getString("businessStatus"));

        click(status, R.id.tv_close_up);
        waitFor(() -> status.getString(R.string.close_up).contentEquals(toggle.getText()));
        assertEquals("STATUS_OPEN", store().getString("businessStatus"));
    }

    /** J40 */
    @Test
    public void submitsIdCardPhotos() throws Exception {
        MinePage page = MinePage.open();
        ShopSettingActivity settings = launch(page.tap(R.id.tv_shop_setting), ShopSettingActivity.class);
        RealNameActivity realName = launch(tapRow(settings, "实名认证"), RealNameActivity.class);
        String front = store().getString("frontIdCardImage"), back = store().getString("backIdCardImage");
        click(realName, R.id.tv_submit);
        assertEquals(realName.getString(R.string.select_front_id_card), toast());

        ((android.view.ViewGroup) realName.findViewById(R.id.iv_del_front).getParent()).getChildAt(0).performClick();
        pickPhoto(realName, picture(realName, "front"));
        ((android.view.ViewGroup) realName.findViewById(R.id.iv_del_back).getParent()).getChildAt(0).performClick();
        pickPhoto(realName, picture(realName, "back"));
        click(realName, R.id.tv_submit);
        waitFor(realName::isFinishing);
        assertNotEquals(front, store().getString("frontIdCardImage"));
        assertNotEquals(back, store().getString("backIdCardImage"));
    }

    /** J41 */
    @Test
    public void uploadsABusinessLicence() throws Exception {
        MinePage page = MinePage.open();
        ShopSettingActivity settings = launch(page.tap(R.id.tv_shop_setting), ShopSettingActivity.class);
        BusinessLicenseActivity licence = launch(tapRow(settings, "营业执照"), BusinessLicenseActivity.class);
        int before = store().getJSONArray("licenseImages").size();
        MinePage.first(licence.getWindow().getDecorView(), GridPicView.class).addOrReplaceMedia(new GridPicView.Media(picture(licence, "licence")));
        click(licence, R.id.tv_submit);
        waitFor(licence::isFinishing);
        assertEquals(before + 1, store().getJSONArray("licenseImages").size());
    }

    /** J42: the QR code item shows for a local store (STORE_TYPE 4). */
    @Test
    public void showsTheShopQrCode() {
        MinePage page = MinePage.open(4);
        ShopQrCodeActivity qr = launch(page.tap(R.id.iv_qrcode), ShopQrCodeActivity.class);
        settle();
        ImageView code = qr.findViewById(R.id.iv_qrcode);
        assertTrue(code.getDrawable() instanceof BitmapDrawable);
        assertNotNull(((BitmapDrawable) code.getDrawable()).getBitmap());
    }

    /** J43 */
    @Test
    public void callsCustomerService() {
        MinePage page = MinePage.open();
        // a phone app to dial with
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "com.android.dialer";
        dialer.activityInfo.name = "Dialer";
        shadowOf(page.main.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4008008888")), dialer);
        Intent dial = page.tap(R.id.item_contact_service);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008008888", dial.getData().toString());
    }
}
