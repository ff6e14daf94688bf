/*
 * Drives the staff screens through the Backend rule's server. The test opens the store page,
 * launches the staff list from its row, adds a courier through the add form and deletes one
 * through the edit form. Each screen is launched from the intent the previous one started. Results
 * are checked both on screen and in the server's couriers table, which starts with two entries.
 */
package com.prilator.bgw.merchant.ui.mine;

import static com.prilator.bgw.merchant.testing.Backend.click;
import static com.prilator.bgw.merchant.testing.Backend.launch;
import static com.prilator.bgw.merchant.testing.Backend.nextStarted;
import static com.prilator.bgw.merchant.testing.Backend.settle;
import static com.prilator.bgw.merchant.testing.Backend.toast;
import static com.prilator.bgw.merchant.testing.Backend.waitFor;
import static com.prilator.bgw.merchant.ui.mine.MinePage.find;
import static com.prilator.bgw.merchant.ui.mine.MinePage.row;
import static com.prilator.bgw.merchant.ui.mine.MinePage.shows;
import static com.prilator.bgw.merchant.ui.mine.MinePage.tipRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.CheckBox;

import com.alibaba.fastjson.JSONArray;
import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.testing.Backend;
import com.prilator.bgw.merchant.ui.staff.AddStaffActivity;
import com.prilator.bgw.merchant.ui.staff.EditStaffActivity;
import com.prilator.bgw.merchant.ui.staff.StaffManagementActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Staff are listed, added and deleted (from the store page's staff row). */
@RunWith(RobolectricTestRunner.class)
public class StaffTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void addsAndDeletesStaff() {
        MinePage store = MinePage.openStorePage();
        StaffManagementActivity staff = launch(store.tap(R.id.tv_staff_manage), StaffManagementActivity.class);
        View screen = staff.getWindow().getDecorView();
        // The list loads from the server asynchronously, so the test waits until both seeded staff
        // names are drawn before touching it.
        waitFor(() -> shows(screen, "小刘") && shows(screen, "老陈"));

        click(staff, R.id.tv_right);
        AddStaffActivity add = launch(nextStarted(staff), AddStaffActivity.class);
        tipRow(add, "姓名", "小王");
        tipRow(add, "手机号", "13600000003");
        click(add, R.id.tv_submit);
        // Submitting with a name and phone but no role ticked is refused with the
        // select_one_property toast, and the form stays open.
        assertEquals(add.getString(R.string.select_one_property), toast());
        ((CheckBox) find(add.getWindow().getDecorView(), "送货员")).setChecked(true);
        click(add, R.id.tv_submit);
        waitFor(add::isFinishing);
        JSONArray couriers = backend.server.table("couriers");
        // Two couriers are seeded, so a successful add leaves three, with the new one appended
        // last at index 2.
        assertEquals(3, couriers.size());
        assertEquals("小王", couriers.getJSONObject(2).getString("name"));

        // settle lets the staff list finish refreshing after the add, so the row looked up next
        // belongs to the current list.
        settle();
        row(screen, "老陈").performClick();
        EditStaffActivity edit = launch(nextStarted(staff), EditStaffActivity.class);
        click(edit, R.id.tv_delete_staff);
        // Deleting asks first; the edit screen finishes only after the alert is confirmed.
        MinePage.confirmAlert();
        waitFor(edit::isFinishing);
        // The table is back to two rows, and its serialised form no longer holds the deleted name
        // anywhere.
        assertEquals(2, backend.server.table("couriers").size());
        assertFalse(backend.server.table("couriers").toJSONString().contains("老陈"));
    }
}
