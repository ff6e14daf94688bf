/*
 * Exercises the shop settings screens reached from the mine page. Each test changes one thing
 * through the UI and reads the result from the backend's stores row through store(): name and
 * logo, cover, phone and notice, introduction, map address, business status and hours, ID card
 * photos, business licence, the QR code card, and the customer service call. Pictures come from
 * MinePage's helpers, which answer the gallery, album, photo picker and crop screens with small
 * PNG files. Most tests record the old stored value first and then wait for the screen to finish
 * or the value to change before comparing. The QR test also installs Album as the media store so
 * the saved card can be read back.
 */
package com.prilator.bgw.merchant.ui.mine;

import static com.prilator.bgw.merchant.testing.Backend.tip;
import static com.prilator.bgw.merchant.testing.Backend.editText;
import static com.prilator.bgw.merchant.testing.Backend.click;
import static com.prilator.bgw.merchant.testing.Backend.launch;
import static com.prilator.bgw.merchant.testing.Backend.settle;
import static com.prilator.bgw.merchant.testing.Backend.toast;
import static com.prilator.bgw.merchant.testing.Backend.waitFor;
import static com.prilator.bgw.merchant.testing.Backend.nextStarted;
import static com.prilator.bgw.merchant.ui.mine.MinePage.first;
import static com.prilator.bgw.merchant.ui.mine.MinePage.pickAndCrop;
import static com.prilator.bgw.merchant.ui.mine.MinePage.pickFromAlbum;
import static com.prilator.bgw.merchant.ui.mine.MinePage.picture;
import static com.prilator.bgw.merchant.ui.mine.MinePage.row;
import static com.prilator.bgw.merchant.ui.mine.MinePage.shows;
import static com.prilator.bgw.merchant.ui.mine.MinePage.pickPhoto;
import static com.prilator.bgw.merchant.ui.mine.MinePage.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.contrarywind.view.WheelView;
import com.lambda.widget.GridPicView;
import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.data.address.Address;
import com.prilator.bgw.merchant.testing.Backend;
import com.prilator.bgw.merchant.ui.location.LocationActivity;
import com.prilator.bgw.merchant.ui.mine.setting.BusinessLicenseActivity;
import com.prilator.bgw.merchant.ui.mine.setting.BusinessStatusActivity;
import com.prilator.bgw.merchant.ui.mine.setting.RealNameActivity;
import com.prilator.bgw.merchant.ui.mine.setting.ShopAddressActivity;
import com.prilator.bgw.merchant.ui.mine.setting.ShopIntroduceActivity;
import com.prilator.bgw.merchant.ui.mine.setting.ShopNameActivity;
import com.prilator.bgw.merchant.ui.mine.setting.ShopNoticeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The shop's profile, status, real name, licence, QR code and service call. */
@RunWith(RobolectricTestRunner.class)
public class ShopProfileTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * The first stores row, which holds the store these tests edit. It is read fresh on every
     * call, so it reflects the latest save.
     */
    private JSONObject store() {
        return backend.server.table("stores").getJSONObject(0);
    }

    /** The name, and a new logo picked and cropped. */
    @Test
    public void renamesTheShop() throws Exception {
        MinePage page = MinePage.open();
        ShopSettingActivity settings = launch(page.tap(R.id.tv_shop_setting), ShopSettingActivity.class);
        ShopNameActivity name = launch(tapRow(settings, "店铺名称/Logo"), ShopNameActivity.class);
        // tip writes into a row's field. An empty name must be refused with the name prompt before
        // anything is sent.
        tip(name, R.id.item_name, "");
        click(name, R.id.tv_submit);
        assertEquals(name.getString(R.string.input_shop_name), toast());

        // The old logo URL is kept to show that the submit replaced it.
        String logo = store().getString("logoCover");
        settle();
        GridPicView grid = name.findViewById(R.id.gpv);
        // Tapping the first grid cell opens the photo dialog that pickAndCrop answers.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        pickAndCrop(name, picture(name, "logo"));
        tip(name, R.id.item_name, "鲜果优选二店");
        click(name, R.id.tv_submit);
        // The screen finishes after a successful save, so store() is read only after that.
        waitFor(name::isFinishing);
        assertEquals("鲜果优选二店", store().getString("storeName"));
        // The logo changes together with the name, in the same submit.
        assertNotEquals(logo, store().getString("logoCover"));
    }

    /** The cover picture (picked and cropped), the phone and the notice, from the shop settings. */
    @Test
    public void changesTheCoverPhoneAndNotice() throws Exception {
        MinePage page = MinePage.open();
        ShopSettingActivity settings = launch(page.tap(R.id.tv_shop_setting), ShopSettingActivity.class);
        View screen = settings.getWindow().getDecorView();
        // The cover is read before the change. Afterwards the backend is watched, because the
        // upload ends without leaving the screen.
        String cover = store().getString("storeCover");
        settle();
        // Settling first lets the row's title show, so it can be found.
        row(screen, "店铺封面").performClick();
        pickAndCrop(settings, picture(settings, "cover"));
        waitFor(() -> !cover.equals(store().getString("storeCover")));

        row(screen, "联系电话").performClick();
        settle();
        // The phone editor is a dialog, taken as the latest one Robolectric recorded.
        Dialog phone = ShadowDialog.getLatestDialog();
        ((EditText) phone.findViewById(R.id.et_phone)).setText("13912345678");
        phone.findViewById(R.id.tv_confirm).performClick();
        // The new number shows on the screen once it has been saved, and only then is the store
        // read.
        waitFor(() -> shows(screen, "13912345678"));
        assertEquals("13912345678", store().getString("phoneNum"));

        ShopNoticeActivity notice = launch(tapRow(settings, "店铺公告"), ShopNoticeActivity.class);
        // The notice goes through its own screen, which finishes after saving.
        tip(notice, R.id.et_bulletin, "周末全场八折");
        click(notice, R.id.tv_submit);
        waitFor(notice::isFinishing);
        assertEquals("周末全场八折", store().getString("notice"));
    }

    /** The introduction, its old picture deleted and one added from the album. */
    @Test
    public void editsTheIntroduction() throws Exception {
        MinePage page = MinePage.open();
        ShopSettingActivity settings = launch(page.tap(R.id.tv_shop_setting), ShopSettingActivity.class);
        ShopIntroduceActivity intro = launch(tapRow(settings, "店铺介绍"), ShopIntroduceActivity.class);
        settle();
        GridPicView grid = first(intro.getWindow().getDecorView(), GridPicView.class);
        // The store starts with one introduction picture whose URL ends in ?id=3. The final check
        // shows it was removed.
        assertTrue(store().getJSONArray("introduceImages").getString(0).endsWith("?id=3"));
        // The delete button inside the first cell removes the existing picture, leaving the add
        // cell first.
        grid.getChildAt(0).findViewById(R.id.fl_del).performClick();
        settle();
        // Tapping the first cell, now the add cell, opens the album that pickFromAlbum answers.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        pickFromAlbum(intro, picture(intro, "shelf"));
        // editText finds the text field in the content view.
        editText(intro.findViewById(android.R.id.content)).setText("产地直采，当日送达。");
        click(intro, R.id.tv_submit);
        waitFor(intro::isFinishing);
        JSONObject s = store();
        assertEquals("产地直采，当日送达。", s.getString("introduce"));
        // Exactly one picture remains, and the check that follows shows it is the new one.
        assertEquals(1, s.getJSONArray("introduceImages").size());
        assertFalse(s.getJSONArray("introduceImages").getString(0).endsWith("?id=3"));
    }

    /** The address picked on the map screen, with a door number. */
    @Test
    public void setsTheAddressOnTheMap() {
        MinePage page = MinePage.open();
        ShopSettingActivity settings = launch(page.tap(R.id.tv_shop_setting), ShopSettingActivity.class);
        ShopAddressActivity address = launch(tapRow(settings, "店铺地址"), ShopAddressActivity.class);
        // The address row opens the map screen. Its intent is kept so the map's result can be
        // delivered against it.
        Intent open = tapRow(address, "店铺地址");
        LocationActivity map = launch(open, LocationActivity.class);
        RecyclerView nearby = first(map.findViewById(R.id.address_result_view), RecyclerView.class);
        // Nearby places load later, so the test waits for the list's first row.
        waitFor(() -> nearby.getChildCount() > 0);
        // The first text of the first row is taken as the place name to look for afterwards.
        String place = ((TextView) first(nearby.getChildAt(0), TextView.class)).getText().toString();
        nearby.getChildAt(0).performClick();
        waitFor(map::isFinishing);
        // The picked Address is read from the map's result before it is handed on, so its
        // coordinates can be compared with what was stored.
        Address picked = shadowOf(map).getResultIntent().getParcelableExtra("address");
        // The map's result code and intent are handed to the address screen against the intent
        // that opened the map, as a return from it would deliver them.
        shadowOf(address).receiveResult(open, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        settle();
        assertTrue(shows(address.getWindow().getDecorView(), place));
        // The door number field is the text field inside the parent of the door number label.
        editText((View) address.findViewById(R.id.tv_door_num).getParent()).setText("3号铺");
        click(address, R.id.tv_submit);
        waitFor(address::isFinishing);
        JSONObject s = store();
        // The stored address only has to contain the place name. The coordinates come from the
        // parcelled Address and are compared as strings.
        assertTrue(s.getString("storeAddress").contains(place));
        assertEquals("3号铺", s.getString("doorNo"));
        assertEquals(picked.getLng(), s.getString("lng"));
        assertEquals(picked.getLat(), s.getString("lat"));
    }

    @Test
    public void closesAndReopensTheShop() {
        MinePage page = MinePage.open();
        // The business status screen opens from the page's status text.
        BusinessStatusActivity status = launch(page.tapText("营业中"), BusinessStatusActivity.class);
        TextView toggle = status.findViewById(R.id.tv_close_up);
        // While the shop is open, the button offers to close it.
        assertEquals(status.getString(R.string.close_up), toggle.getText().toString());

        click(status, R.id.tv_close_up);
        // The label changes once the server has answered, so it is awaited before the stored
        // status is checked.
        waitFor(() -> status.getString(R.string.resume_business).contentEquals(toggle.getText()));
        assertEquals("STATUS_STOP", store().getString("businessStatus"));

        click(status, R.id.tv_close_up);
        // The same button reopens the shop, and the label goes back to offering to close.
        waitFor(() -> status.getString(R.string.close_up).contentEquals(toggle.getText()));
        assertEquals("STATUS_OPEN", store().getString("businessStatus"));
    }

    /** Business hours from the range picker, 09:30 to 22:00. */
    @Test
    public void setsTheBusinessHours() {
        MinePage page = MinePage.open();
        BusinessStatusActivity status = launch(page.tapText("营业中"), BusinessStatusActivity.class);
        settle();
        // The hours label is found by its hint text.
        TextView hours = withHint(status.findViewById(android.R.id.content), status.getString(R.string.mine_set_business_hours));
        hours.performClick();
        settle();
        // The start hour and minute are set first, then the end tab is chosen and the same wheels
        // are turned for the end time.
        turn(status.findViewById(R.id.hour), 9);
        turn(status.findViewById(R.id.min), 30);
        click(status, R.id.tv_end_time);
        turn(status.findViewById(R.id.hour), 22);
        turn(status.findViewById(R.id.min), 0);
        click(status, R.id.iv_confirm);
        // The range is stored as zero-padded hours and minutes joined by a tilde: hour 9 and
        // minute 30 give 09:30, hour 22 and minute 0 give 22:00.
        waitFor(() -> "09:30~22:00".equals(store().getString("businessTime")));
        // the label shows the hours as the server stored them
        waitFor(() -> "09:30~22:00".contentEquals(hours.getText()));
    }

    /** Turns a picker wheel to this item, as a drag that settles there would. */
    private static void turn(WheelView wheel, int item) {
        // After moving the wheel, a touch down and up are sent so it sees a finished gesture on
        // the new item. settle() then lets its follow-up work run.
        wheel.setCurrentItem(item);
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        settle();
    }

    private static TextView withHint(View root, String hint) {
        // A null hint is compared as the empty string. The search is depth-first, the first match
        // wins, and it returns null when nothing matches.
        if (root instanceof TextView && hint.contentEquals(((TextView) root).getHint() == null ? "" : ((TextView) root).getHint())) return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withHint(((ViewGroup) root).getChildAt(i), hint);
                if (found != null) return found;
            }
        return null;
    }

    @Test
    public void submitsIdCardPhotos() throws Exception {
        MinePage page = MinePage.open();
        ShopSettingActivity settings = launch(page.tap(R.id.tv_shop_setting), ShopSettingActivity.class);
        RealNameActivity realName = launch(tapRow(settings, "实名认证"), RealNameActivity.class);
        // Both current image URLs are kept to show that each one was replaced.
        String front = store().getString("frontIdCardImage"), back = store().getString("backIdCardImage");
        click(realName, R.id.tv_submit);
        // Submitting with no new photos is refused, and the front side is the one reported.
        assertEquals(realName.getString(R.string.select_front_id_card), toast());

        ((android.view.ViewGroup) realName.findViewById(R.id.iv_del_front).getParent()).getChildAt(0).performClick();
        // The slot tapped just above is the first child of the front delete button's parent; it
        // opened the picker that pickPhoto answers here. The back side follows the same way.
        pickPhoto(realName, picture(realName, "front"));
        ((android.view.ViewGroup) realName.findViewById(R.id.iv_del_back).getParent()).getChildAt(0).performClick();
        pickPhoto(realName, picture(realName, "back"));
        click(realName, R.id.tv_submit);
        waitFor(realName::isFinishing);
        // Both sides were uploaded, so both stored URLs differ from before.
        assertNotEquals(front, store().getString("frontIdCardImage"));
        assertNotEquals(back, store().getString("backIdCardImage"));
    }

    @Test
    public void uploadsABusinessLicence() throws Exception {
        MinePage page = MinePage.open();
        ShopSettingActivity settings = launch(page.tap(R.id.tv_shop_setting), ShopSettingActivity.class);
        BusinessLicenseActivity licence = launch(tapRow(settings, "营业执照"), BusinessLicenseActivity.class);
        // The licence holds one picture before the test.
        String old = store().getJSONArray("licenseImages").getString(0);
        GridPicView grid = MinePage.first(licence.getWindow().getDecorView(), GridPicView.class);
        settle();
        grid.getChildAt(0).findViewById(R.id.fl_del).performClick(); // the only picture
        // With the grid empty, submitting is refused with the licence prompt.
        click(licence, R.id.tv_submit);
        assertEquals(licence.getString(R.string.select_business_license), toast());

        // The new file is added to the grid directly instead of through a picker.
        grid.addOrReplaceMedia(new GridPicView.Media(picture(licence, "licence")));
        click(licence, R.id.tv_submit);
        waitFor(licence::isFinishing);
        assertEquals(1, store().getJSONArray("licenseImages").size());
        // The licence still holds a single picture, and it is the new upload.
        assertNotEquals(old, store().getJSONArray("licenseImages").getString(0));
    }

    /** The QR code item shows for a local store (STORE_TYPE 4); a tap saves the card and shares it. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void showsTheShopQrCode() {
        // open(4) writes the store type after login, so the page shows the QR item.
        MinePage page = MinePage.open(4);
        ShopQrCodeActivity qr = launch(page.tap(R.id.iv_qrcode), ShopQrCodeActivity.class);
        settle();
        ImageView code = qr.findViewById(R.id.iv_qrcode);
        // The generated code is drawn into the view as a bitmap.
        assertTrue(code.getDrawable() instanceof BitmapDrawable);
        assertNotNull(((BitmapDrawable) code.getDrawable()).getBitmap());

        // Album is registered under the media authority before sharing, so the card is saved
        // through it.
        Robolectric.setupContentProvider(Album.class, "media");
        ResolveInfo chooser = new ResolveInfo();
        chooser.activityInfo = new ActivityInfo();
        chooser.activityInfo.packageName = "android";
        chooser.activityInfo.name = "ChooserActivity";
        // A chooser activity is registered so the share intent resolves and is recorded as
        // started.
        shadowOf(qr.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), chooser);
        MinePage.find(qr.getWindow().getDecorView(), "分享二维码").performClick();
        Intent share = nextStarted(qr);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the ACTION_SEND intent, which carries the text and a stream Uri.
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("分享二维码", send.getStringExtra(Intent.EXTRA_TEXT));
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(1, Album.saved.size());
        // The saved file must decode as a bitmap, which shows the card was written through
        // openFile.
        android.graphics.Bitmap png = android.graphics.BitmapFactory.decodeFile(Album.saved.get(0).getPath());
        assertNotNull(png);
        // Either case of the png extension is accepted.
        assertTrue(Album.saved.get(0).getName().endsWith(".PNG") || Album.saved.get(0).getName().endsWith(".png"));
    }

    /** The system's media store as far as saving to the album goes (Robolectric's own refuses the type "image/*" utilcode saves with). */
    public static class Album extends android.content.ContentProvider {
        /**
         * The files in insertion order. The id returned for an insert is its position plus one,
         * and query and openFile subtract one to map it back. The list is static so the test can
         * read it, and onCreate clears it so each setup starts empty.
         */
        static final java.util.List<java.io.File> saved = new java.util.ArrayList<>();

        @Override public boolean onCreate() { saved.clear(); return true; }

        @Override public Uri insert(Uri uri, android.content.ContentValues values) {
            // The file is named after the display name the saver passes and placed in the cache
            // directory. Its bytes arrive later through openFile.
            saved.add(new java.io.File(getContext().getCacheDir(), values.getAsString(android.provider.MediaStore.MediaColumns.DISPLAY_NAME)));
            // For example, the first insert returns id 1, which maps back to index 0.
            return android.content.ContentUris.withAppendedId(uri, saved.size());
        }

        @Override public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            android.database.MatrixCursor c = new android.database.MatrixCursor(new String[]{"_data"});
            // A _data column gives the file path to any saver that reads it back.
            c.addRow(new Object[]{saved.get((int) android.content.ContentUris.parseId(uri) - 1).getPath()});
            return c;
        }

        @Override public android.os.ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return android.os.ParcelFileDescriptor.open(saved.get((int) android.content.ContentUris.parseId(uri) - 1),
                    android.os.ParcelFileDescriptor.parseMode(mode));
        }

        /**
         * Updates are accepted and ignored, reporting one row changed.
         */
        @Override public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) { return 1; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public String getType(Uri uri) { return "image/png"; }
    }

    @Test
    public void callsCustomerService() {
        MinePage page = MinePage.open();
        // a phone app to dial with
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "com.android.dialer";
        dialer.activityInfo.name = "Dialer";
        // A dial intent for this number is made resolvable, so the tap can start it.
        shadowOf(page.main.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4008008888")), dialer);
        Intent dial = page.tap(R.id.item_contact_service);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number is dialled as a tel: Uri, and the intent stops at the dialer without placing
        // a call.
        assertEquals("tel:4008008888", dial.getData().toString());
    }
}
