/*
 * Walks the three-step label printer pairing screen against a simulated Bluetooth device. The
 * search lists the device. Tapping it connects through the LabelPrinter singleton and stores the
 * device's MAC and name in preferences. The last step renames the device after the stored owner
 * name. The device is created in the test and closed in disconnect(), so it is released even when
 * a step fails halfway, and the steps must run in order because renaming uses the connection made
 * in step 2.
 */
package com.prilator.bgw.merchant.ui.mine;

import static com.prilator.bgw.merchant.testing.Backend.click;
import static com.prilator.bgw.merchant.testing.Backend.launch;
import static com.prilator.bgw.merchant.testing.Backend.nextStarted;
import static com.prilator.bgw.merchant.testing.Backend.settle;
import static com.prilator.bgw.merchant.testing.Backend.waitFor;
import static com.prilator.bgw.merchant.ui.mine.MinePage.row;
import static com.prilator.bgw.merchant.ui.mine.MinePage.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.testing.Backend;
import com.prilator.bgw.merchant.testing.LabelPrinterDevice;
import com.prilator.bgw.merchant.ui.device.AddObmeTorActivity;
import com.prilator.bgw.merchant.ui.order.setting.AutoOrderReceivingSettingActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.obmetor.bluetooth.LabelPrinter;
import app.util.PrefsStore;

/** Pairing the Bluetooth label printer, from auto-accept's "Bluetooth printer" row. */
@RunWith(RobolectricTestRunner.class)
public class LabelPrinterPairingTest {
    @Rule
    public Backend backend = new Backend();
    /**
     * Kept in a field so disconnect() can close it however the test ends. It stays null if the
     * test failed before creating it.
     */
    private LabelPrinterDevice printer;

    @After
    public void disconnect() {
        if (printer != null) printer.close();
    }

    @Test
    public void findsConnectsRemembersAndRenamesThePrinter() throws Exception {
        // The device exists before any screen opens, so the search can find it.
        printer = new LabelPrinterDevice("LP-5800");
        MinePage mine = MinePage.open();
        // the printer takes the owner's name; nothing in the app writes KEY_USER_NAME yet
        PrefsStore.putString("KEY_USER_NAME", "鲜果优选");
        // The owner name is in preferences before the pairing screen starts, so it is there by
        // step 3.
        AutoOrderReceivingSettingActivity auto = launch(mine.tap(R.id.item_auto_order_setting), AutoOrderReceivingSettingActivity.class);
        click(auto, R.id.item_ble_tooth_printer_requirement);
        // The intent started by the Bluetooth printer row is launched as the pairing screen.
        AddObmeTorActivity pairing = launch(nextStarted(auto), AddObmeTorActivity.class);
        View screen = pairing.getWindow().getDecorView();

        // step 1: instructions, then the search
        row(screen, pairing.getString(R.string.next_step)).performClick();
        // Search results arrive later, so the test waits for the device's name to show.
        waitFor(() -> shows(screen, "LP-5800"));
        assertTrue(shows(screen, LabelPrinterDevice.MAC));
        // The result count is formatted with 1 because the simulated device is the only one.
        assertTrue(shows(screen, pairing.getString(R.string.search_result_count, 1)));

        // step 2: tapping the printer connects it and remembers it
        row(screen, "LP-5800").performClick();
        LabelPrinterDevice.toasted(pairing.getString(R.string.connect_ble_print_success));
        assertTrue(LabelPrinter.getInstance().isConnected());
        // The remembered printer is stored in preferences as a JSON string with mac and name keys.
        JSONObject saved = JSON.parseObject(PrefsStore.getString("BLUETOOTH_LABEL_PRINT"));
        assertEquals(LabelPrinterDevice.MAC, saved.getString("mac"));
        assertEquals("LP-5800", saved.getString("name"));

        // step 3: done, and the printer is renamed after the owner
        settle();
        assertTrue(shows(screen, pairing.getString(R.string.ble_printer_step3)));
        LabelPrinterDevice.toasted(pairing.getString(R.string.chang_bluetooth_name_success));
        // The rename reaches the device as an AT command line ending in CRLF. The new name is the
        // stored owner name followed by a fixed suffix.
        assertTrue(printer.writtenText().startsWith("$OpenFscAtEngine$AT+NAME=鲜果优选的打印机\r\n"));

        click(pairing, R.id.tv_right);
        // Closing through the title bar's right button drops the singleton's printer reference,
        // which the test waits for.
        waitFor(() -> LabelPrinter.getInstance().getPrinter() == null);
    }
}
