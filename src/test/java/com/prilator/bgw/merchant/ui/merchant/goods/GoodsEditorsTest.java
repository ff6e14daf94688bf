/*
 * Drives the goods editors end to end against the Backend rule: the regular add screen with its
 * spec, property and detail sub-editors, the group-buy add screen, and the group-buy edit screen
 * dropping a picture. Each test reaches the editors from the goods list through
 * GoodsManagementTest's open, row and names. It fills the form with the Backend helpers and checks
 * the toast each save gives, then the list or the edit screen afterward. A sub-editor is launched
 * apart from its parent, so its result reaches the parent only through saveEditor, and that must
 * happen before the parent saves. Pictures go through addPicture, which answers the system picker
 * and then the crop screen, in that order.
 */
package com.prilator.bgw.merchant.ui.merchant.goods;

import static com.prilator.bgw.merchant.testing.Backend.logInOwner;
import static com.prilator.bgw.merchant.testing.Backend.click;
import static com.prilator.bgw.merchant.testing.Backend.launch;
import static com.prilator.bgw.merchant.testing.Backend.nextStarted;
import static com.prilator.bgw.merchant.testing.Backend.settle;
import static com.prilator.bgw.merchant.testing.Backend.tip;
import static com.prilator.bgw.merchant.testing.Backend.toast;
import static com.prilator.bgw.merchant.testing.Backend.type;
import static com.prilator.bgw.merchant.testing.Backend.waitFor;
import static com.prilator.bgw.merchant.ui.merchant.goods.GoodsManagementTest.names;
import static com.prilator.bgw.merchant.ui.merchant.goods.GoodsManagementTest.open;
import static com.prilator.bgw.merchant.ui.merchant.goods.GoodsManagementTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lambda.widget.GridPicView;
import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.testing.Backend;
import com.yalantis.ucrop.UCrop;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import app.util.PrefsStore;

/** Adding a regular or a group-buy goods item and editing one, from the goods list. */
@RunWith(RobolectricTestRunner.class)
public class GoodsEditorsTest {
    /**
     * These bytes are written both as the picked picture and into the crop screen's output file,
     * so the screen finds a readable file at each of the two steps.
     */
    private static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    @Rule
    public Backend backend = new Backend();

    @Before
    public void logIn() {
        // Every test here starts logged in as the owner, before the goods list or any editor
        // opens.
        logInOwner();
    }

    /** Picks a picture in the system picker the album opens, then answers for the crop screen. */
    private static void addPicture(FragmentActivity screen, GridPicView grid) throws Exception {
        settle();
        // The grid's last cell is the one tapped to start picking; performItemClick passes its
        // position so the grid's own item listener runs.
        grid.performItemClick(grid.getChildAt(grid.getChildCount() - 1), grid.getChildCount() - 1, 0);
        // The started intent is kept because receiveResult pairs the answer with the request that
        // produced it.
        Intent pick = nextStarted(screen);
        // The file goes in the screen's own cache dir, so the screen can read it back through a
        // file Uri.
        File picture = File.createTempFile("goods", ".png", screen.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(PNG);
        }
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // the crop screen's answer: the picture in the file it was asked to write
        Intent crop = nextStarted(screen);
        Uri output = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // output.getPath() is used as a plain file path, so this expects the crop intent to carry
        // a file Uri; the bytes must be there before the result arrives.
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            out.write(PNG);
        }
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        // Lets the grid take in the cropped picture before the caller goes on.
        settle();
    }

    /** Chooses a category in the sheet the category field opens. */
    private static void chooseCategory(View field, String name) {
        field.performClick();
        settle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Category rows arrive asynchronously, so the wait polls until the named row is laid out;
        // the row is then looked up again rather than carried out of the lambda.
        waitFor(() -> rowIn(sheet.findViewById(R.id.rv_category), name) != null);
        rowIn(sheet.findViewById(R.id.rv_category), name).performClick();
        settle();
        // The tapped row is only a choice inside the sheet; it reaches the field once the sheet's
        // confirm is pressed.
        sheet.findViewById(R.id.tv_confirm).performClick();
        settle();
    }

    /**
     * Returns the tv_name TextView of the first attached row whose text equals the name exactly,
     * or null. Only children currently laid out are searched, so a row scrolled out of view is
     * never found.
     */
    private static View rowIn(androidx.recyclerview.widget.RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.tv_name);
            if (t != null && name.equals(t.getText().toString())) return t;
        }
        return null;
    }

    /** Confirms the range the saleable-time picker opens on (08:00 - 21:00). */
    private static void pickSaleableTime(Activity screen, View field) {
        field.performClick();
        settle();
        // The picker's confirm is looked up through the window's decor view, not the activity's
        // content layout.
        screen.getWindow().getDecorView().findViewById(R.id.iv_confirm).performClick();
        settle();
    }

    /** Saves an editor with its title's save button and hands its result back to the screen that opened it. */
    private static void saveEditor(Activity screen, Intent open, Activity editor) {
        // The editor runs apart from the screen that opened it, so its result code and data are
        // read off its shadow and delivered against the intent that started it.
        click(editor, R.id.tv_right);
        shadowOf(screen).receiveResult(open, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    @Test
    public void addsAGoodsItem() throws Exception {
        PrefsStore.putInt("STORE_TYPE", 1); // as a regular (not group-buy) store's login leaves it
        GoodsManagementActivity goods = open();
        click(goods, R.id.tv_add_goods);
        AddGoodsActivity add = launch(nextStarted(goods), AddGoodsActivity.class);
        // With an empty form, the first check on save is the goods name.
        click(add, R.id.tv_right);
        assertEquals(add.getString(R.string.input_goods_name), toast());

        add.mBinding.editText.setText("赣南脐橙");
        chooseCategory(add.mBinding.tvClassify, "新鲜水果");
        addPicture(add, add.mBinding.gpv);
        // Name, category and picture are now set, so the next thing the save asks for is spec
        // info.
        click(add, R.id.tv_right);
        assertEquals(add.getString(R.string.input_spec_info), toast());

        // two specs in the spec editor: the first keeps the stock it opens with, the second's is set in the stock sheet
        add.mBinding.specView.performClick();
        // Kept so saveEditor can hand the spec editor's result back against this request.
        Intent open = nextStarted(add);
        AddGoodsSpecActivity specs = launch(open, AddGoodsSpecActivity.class);
        type(specs, R.id.et_name, "500g");
        type(specs, R.id.et_price, "5.50");
        click(specs, R.id.tv_add_spec);
        settle();
        // A spec added without opening the stock sheet shows the full default stock with automatic
        // top-up.
        assertTrue(shows(specs.findViewById(R.id.rv_specs), "10000/10000(自动补足)"));
        type(specs, R.id.et_name, "2.5kg箱装");
        type(specs, R.id.et_price, "24.00");
        // The second spec is still only in the fields with no stock set, so saving is refused with
        // the same spec prompt.
        click(specs, R.id.tv_right);
        assertEquals(specs.getString(R.string.input_spec_info), toast());
        click(specs, R.id.tv_repo);
        settle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((TextView) sheet.findViewById(R.id.et_left_repo)).setText("50");
        ((TextView) sheet.findViewById(R.id.et_max_repo)).setText("100");
        // auto_supply is tapped once before confirming; afterwards the field reads plain 50/100,
        // with no top-up mark.
        sheet.findViewById(R.id.auto_supply).performClick();
        sheet.findViewById(R.id.tv_confirm).performClick();
        settle();
        assertEquals("50/100", ((TextView) specs.findViewById(R.id.tv_repo)).getText().toString());
        saveEditor(add, open, specs);

        // a property with two options, through the property editor's buttons
        add.mBinding.propertyView.performClick();
        open = nextStarted(add);
        AddGoodsPropertyActivity property = launch(open, AddGoodsPropertyActivity.class);
        type(property, R.id.et_category, "辣度");
        type(property, R.id.et_options, "微辣");
        // The first option goes in with no price typed; the check below shows it stored as 0.0.
        click(property, R.id.tv_add_options);
        type(property, R.id.et_options, "特辣");
        type(property, R.id.et_price, "1");
        click(property, R.id.tv_add_options);
        // The options list shows each option with its price as a decimal, so a typed 1 shows as
        // 1.0.
        assertTrue(shows(property.findViewById(R.id.options), "特辣 1.0"));
        click(property, R.id.tv_add_property);
        settle();
        assertTrue(shows(property.findViewById(R.id.rv_properties), "微辣 0.0"));
        saveEditor(add, open, property);

        // a detail of text alone, no picture
        add.mBinding.detailView.performClick();
        open = nextStarted(add);
        AddGoodsDetailActivity detail = launch(open, AddGoodsDetailActivity.class);
        // tip fills an InfoItem row's text field by the row's id.
        tip(detail, R.id.ll_detail_name, "产地");
        tip(detail, R.id.ll_options, "江西赣州");
        saveEditor(add, open, detail);
        pickSaleableTime(add, add.mBinding.tvSaleableTime);
        // The picker opens on 08:00 to 21:00 and the field joins the two ends with " ~ ".
        assertEquals("08:00 ~ 21:00", add.mBinding.tvSaleableTime.getText().toString());

        click(add, R.id.tv_right);
        assertEquals("商品添加成功", toast());
        // A successful add clears the name field, so waiting for that marks the end of the save
        // round trip.
        waitFor(() -> add.mBinding.editText.getText().length() == 0);

        GoodsManagementActivity after = open();
        // The new item joins the first category's list after the two seeded goods.
        assertEquals(java.util.List.of("红富士苹果", "海南香蕉", "赣南脐橙"), names(after, R.id.right_view));

        // the edit screen shows what was added, and saves it again
        row(after, R.id.right_view, "赣南脐橙").performClick();
        EditGoodsActivity edit = launch(nextStarted(after), EditGoodsActivity.class);
        waitFor(() -> "赣南脐橙".equals(edit.mBinding.editText.getText().toString()));
        settle();
        View form = edit.getWindow().getDecorView();
        // The edit form shows stock as "库存 50/100" and the property's options joined by "，", with
        // only the priced option carrying its price.
        for (String shown : new String[]{"500g", "2.5kg箱装", "库存 50/100", "辣度", "微辣，特辣 1", "江西赣州"})
            assertTrue(shown, shows(form, shown));
        edit.mBinding.editText.setText("赣南脐橙（大果）");
        click(edit, R.id.tv_right);
        assertEquals("商品修改成功", toast());
        // The edit screen finishes itself once the change is saved.
        waitFor(edit::isFinishing);
    }

    @Test
    public void aLonePointAsPriceAddsTheOptionAtNoCost() {
        AddGoodsPropertyActivity property = launch(new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                AddGoodsPropertyActivity.class), AddGoodsPropertyActivity.class);
        type(property, R.id.et_options, "微辣");
        // A price of "." alone is accepted and stored as 0.0 rather than refused.
        type(property, R.id.et_price, ".");
        click(property, R.id.tv_add_options);
        assertTrue(shows(property.findViewById(R.id.options), "微辣 0.0"));
    }

    /** Whether a text is on show in the view or under it. */
    private static boolean shows(View view, String text) {
        // Matches exact text on a TextView that is shown, then searches children depth first;
        // hidden views and rows not laid out never match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return true;
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++)
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    @Test
    public void addsAGroupBuyGoodsItem() throws Exception {
        // STORE_TYPE is not set to 1 here, unlike the first test, and the add button then opens
        // the group-buy editor.
        GoodsManagementActivity goods = open();
        click(goods, R.id.tv_add_goods);
        AddGroupBuyGoodsActivity add = launch(nextStarted(goods), AddGroupBuyGoodsActivity.class);
        // codeEdit takes the goods name here; it is the text the list shows afterward.
        add.binding.codeEdit.setText("阳光玫瑰葡萄（拼团）");
        chooseCategory(add.binding.tvClassify, "拼团特惠");
        click(add, R.id.tv_right);
        // On this screen the picture is checked before anything else the save needs.
        assertEquals(add.getString(R.string.choose_goods_pic), toast());

        addPicture(add, add.binding.gpv);
        add.binding.nameEdit.setText("39.90");
        add.binding.barcodeEdit.setText("30");
        // Tapping footerView fills priceEdit with the max_inventory string.
        add.binding.footerView.performClick();
        assertEquals(add.getString(R.string.max_inventory), add.binding.priceEdit.getText().toString());
        add.binding.weightEdit.setText("3");
        add.binding.tvStartTime.performClick();
        settle();
        add.getWindow().getDecorView().findViewById(R.id.iv_confirm).performClick();
        settle();
        assertEquals(19, add.binding.tvStartTime.getText().length()); // yyyy-MM-dd HH:mm:ss

        click(add, R.id.tv_right);
        assertEquals("商品添加成功", toast());
        waitFor(() -> add.binding.codeEdit.getText().length() == 0);

        GoodsManagementActivity after = open();
        // Tapping the category's name loads its goods into the right list, where the new item
        // should turn up.
        row(after, R.id.left_view, "拼团特惠").findViewById(R.id.tv_name).performClick();
        waitFor(() -> names(after, R.id.right_view).contains("阳光玫瑰葡萄（拼团）"));
    }

    @Test
    public void editsAGoodsItemAndDropsAPicture() {
        GoodsManagementActivity goods = open();
        row(goods, R.id.right_view, "红富士苹果").performClick();
        EditGroupBuyGoodsActivity edit = launch(nextStarted(goods), EditGroupBuyGoodsActivity.class);
        waitFor(() -> "红富士苹果".equals(edit.binding.codeEdit.getText().toString()));
        settle();
        // The seeded item opens with two pictures in its grid.
        assertEquals(2, edit.binding.gpv.getPicPath().size());

        // Removes the first picture through its own delete button in the grid cell.
        edit.binding.gpv.getChildAt(0).findViewById(R.id.fl_del).performClick();
        edit.binding.codeEdit.setText("烟台红富士苹果");
        click(edit, R.id.tv_right);
        assertEquals("商品修改成功", toast());
        waitFor(edit::isFinishing);

        GoodsManagementActivity after = open();
        row(after, R.id.right_view, "烟台红富士苹果").performClick();
        EditGroupBuyGoodsActivity again = launch(nextStarted(after), EditGroupBuyGoodsActivity.class);
        waitFor(() -> "烟台红富士苹果".equals(again.binding.codeEdit.getText().toString()));
        settle();
        // Reopened after saving, the item has one picture left, so the removal reached the server.
        assertEquals(1, again.binding.gpv.getPicPath().size());
    }
}
