/*
 * Drives the print settings screen against the test backend through a whole printer lifetime: a
 * scan binds a cloud printer, the name is changed, a second scan replaces the machine, and a scan
 * that is not printer JSON is ignored. Every scan goes through scan(), which answers the scanner
 * screen by moving the activity through the controller's lifecycle. Each step is checked twice: on
 * screen (toast, name label, which entry shows) and in the backend's printers table through
 * printer(). The steps share one activity and one printers row, so they must run in this order,
 * because renaming needs a bound printer and replacing checks that the name survives.
 */
package com.prilator.bgw.merchant.ui.mine;

import static com.prilator.bgw.merchant.testing.Backend.click;
import static com.prilator.bgw.merchant.testing.Backend.nextStarted;
import static com.prilator.bgw.merchant.testing.Backend.toast;
import static com.prilator.bgw.merchant.testing.Backend.type;
import static com.prilator.bgw.merchant.testing.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.testing.Backend;
import com.prilator.bgw.merchant.ui.ScanToAddPrinterActivity;
import com.prilator.bgw.merchant.ui.mine.setting.PrintSettingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The cloud receipt printer is bound from its QR code, renamed and replaced (mine page's print settings). */
@RunWith(RobolectricTestRunner.class)
public class CloudPrinterTest {
    /**
     * The rule gives each test its own backend server, whose tables the assertions read. JUnit
     * only applies rules held in public fields.
     */
    @Rule
    public Backend backend = new Backend();

    @Test
    public void bindsRenamesAndReplacesThePrinter() {
        MinePage mine = MinePage.open();
        // The screen is built through a controller instead of launch(), because scan() needs that
        // controller to pause, stop, restart and resume the same activity around each scanner
        // result.
        ActivityController<PrintSettingActivity> controller =
                Robolectric.buildActivity(PrintSettingActivity.class, mine.tap(R.id.tv_print_setting)).setup();
        PrintSettingActivity print = controller.get();
        // Before anything is bound only the add entry shows, so the test waits for it before
        // tapping.
        waitFor(() -> print.findViewById(R.id.tv_add_printer).isShown());

        scan(controller, R.id.tv_add_printer, "{\"machineCode\":\"4004512345\",\"msign\":\"k1\"}");
        assertEquals("打印机绑定成功", toast());
        waitFor(() -> print.findViewById(R.id.group_connected).getVisibility() == View.VISIBLE);
        // A freshly bound printer is labelled with a default name until it is renamed.
        assertEquals("云打印机", name(print));
        // Once a printer is bound the add entry is gone and the connected group takes its place.
        assertEquals(View.GONE, print.findViewById(R.id.tv_add_printer).getVisibility());
        // printer() reads row 0, so this only means something while the table holds a single row,
        // which the replace step asserts.
        assertEquals("4004512345", printer().getString("machineCode"));

        click(print, R.id.tv_rename);
        type(print, R.id.et_printer_name, "前台打印机");
        click(print, R.id.tv_save);
        assertEquals("打印机名称已修改", toast());
        // The label changes after the toast, so it is awaited rather than asserted at once.
        waitFor(() -> "前台打印机".equals(name(print)));
        assertEquals("前台打印机", printer().getString("name"));

        // Replacing goes through the change entry, since the add entry is hidden once a printer is
        // bound.
        scan(controller, R.id.tv_change_printer, "{\"machineCode\":\"4004567890\",\"msign\":\"k2\"}");
        assertEquals("打印机已更换", toast());
        assertEquals("4004567890", printer().getString("machineCode"));
        // Replacing updates the existing row instead of adding a second one.
        assertEquals(1, backend.server.table("printers").size());
        // The replaced machine keeps the name given before the swap.
        waitFor(() -> "前台打印机".equals(name(print)));

        // a code that is not the printer's JSON is ignored
        scan(controller, R.id.tv_change_printer, "https://shop.example/store/S1");
        // The code still equals the one from the replacement, so the non-JSON scan altered
        // nothing.
        assertEquals("4004567890", printer().getString("machineCode"));
    }

    /**
     * The first row of the backend's printers table. Callers rely on the table holding exactly
     * one.
     */
    private JSONObject printer() {
        return backend.server.table("printers").getJSONObject(0);
    }

    /**
     * The name label's current text as a String, so it can be compared with equals.
     */
    private static String name(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_name)).getText().toString();
    }

    /** Taps the scan entry; the scanner hands the code back (request 1000, extra QR_CODE) and the screen resumes. */
    private static void scan(ActivityController<PrintSettingActivity> controller, int entry, String code) {
        PrintSettingActivity print = controller.get();
        click(print, entry);
        // nextStarted yields the intent the tap started; the class check that follows fails the
        // test if the entry opened anything other than the scanner.
        Intent scanner = nextStarted(print);
        assertEquals(ScanToAddPrinterActivity.class.getName(), scanner.getComponent().getClassName());
        // The activity is paused, stopped and restarted before the result arrives, which matches
        // leaving for the scanner and coming back. The screen therefore receives the result in the
        // order a real return would deliver it.
        controller.pause().stop().restart();
        shadowOf(print).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("QR_CODE", code));
        // Resuming comes last, so anything the screen refreshes on resume runs after the result
        // has been handled.
        controller.resume();
    }
}
