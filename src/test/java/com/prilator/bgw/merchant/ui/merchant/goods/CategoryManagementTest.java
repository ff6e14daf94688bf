/*
 * Checks the categories screen opened from the goods list: adding, renaming and deleting a
 * category, using open, names and row from GoodsManagementTest. The screen is built with an
 * ActivityController, so the test can pause and resume it after each editor finishes. After each
 * resume the test waits for the list to show the change, and at the end for the original three
 * categories to return.
 */
package com.prilator.bgw.merchant.ui.merchant.goods;

import static com.prilator.bgw.merchant.testing.Backend.logInOwner;
import static com.prilator.bgw.merchant.testing.Backend.click;
import static com.prilator.bgw.merchant.testing.Backend.launch;
import static com.prilator.bgw.merchant.testing.Backend.nextStarted;
import static com.prilator.bgw.merchant.testing.Backend.toast;
import static com.prilator.bgw.merchant.testing.Backend.type;
import static com.prilator.bgw.merchant.testing.Backend.waitFor;
import static com.prilator.bgw.merchant.ui.merchant.goods.GoodsManagementTest.names;
import static com.prilator.bgw.merchant.ui.merchant.goods.GoodsManagementTest.open;
import static com.prilator.bgw.merchant.ui.merchant.goods.GoodsManagementTest.row;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.testing.Backend;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The categories screen (add, edit, delete), opened from the goods list. */
@RunWith(RobolectricTestRunner.class)
public class CategoryManagementTest {
    @Rule
    public Backend backend = new Backend();

    @Before
    public void logIn() {
        // Logs in the demo owner before each test, so the goods requests are made for that owner's
        // store.
        logInOwner();
    }

    @Test
    public void addsEditsAndDeletesACategory() {
        GoodsManagementActivity goods = open();
        click(goods, R.id.tv_manage_category);
        ActivityController<CategoryManagementActivity> controller =
                Robolectric.buildActivity(CategoryManagementActivity.class, nextStarted(goods)).setup();
        CategoryManagementActivity screen = controller.get();
        // The server starts with these three categories in this order.
        waitFor(() -> names(screen, R.id.rv_content).equals(List.of("新鲜水果", "时令蔬菜", "拼团特惠")));
        assertEquals("2个商品", ((TextView) row(screen, R.id.rv_content, "新鲜水果").findViewById(R.id.tv_count)).getText().toString());

        click(screen, R.id.tv_add_category);
        AddGoodsCategoryActivity add = launch(nextStarted(screen), AddGoodsCategoryActivity.class);
        // An empty name is refused with input_category_name and the screen stays open.
        click(add, R.id.tv_confirm);
        assertEquals(add.getString(R.string.input_category_name), toast());
        type(add, R.id.et_name, "粮油干货");
        click(add, R.id.tv_confirm);
        // Saving is asynchronous; the editor finishes only once the save is done.
        waitFor(add::isFinishing);
        // Pausing and resuming the categories screen is what the test relies on for the new
        // category to appear in the list.
        controller.pause().resume();
        waitFor(() -> names(screen, R.id.rv_content).contains("粮油干货"));

        row(screen, R.id.rv_content, "粮油干货").findViewById(R.id.tv_edit).performClick();
        AddGoodsCategoryActivity edit = launch(nextStarted(screen), AddGoodsCategoryActivity.class);
        // The editor opens with the chosen category's current name filled in.
        assertEquals("粮油干货", ((TextView) edit.findViewById(R.id.et_name)).getText().toString());
        type(edit, R.id.et_name, "南北干货");
        click(edit, R.id.tv_confirm);
        waitFor(edit::isFinishing);
        controller.pause().resume();
        waitFor(() -> names(screen, R.id.rv_content).contains("南北干货"));

        // tv_sort is clicked before the row's iv_del is used to delete the renamed category.
        click(screen, R.id.tv_sort);
        row(screen, R.id.rv_content, "南北干货").findViewById(R.id.iv_del).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_confirm).performClick();
        // After deletion, exactly the original three categories remain, in their original order.
        waitFor(() -> names(screen, R.id.rv_content).equals(List.of("新鲜水果", "时令蔬菜", "拼团特惠")));
    }
}
