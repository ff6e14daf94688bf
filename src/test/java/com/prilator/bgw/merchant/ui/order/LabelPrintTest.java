/*
 * Drives label printing through the app's own screens against a simulated Bluetooth printer and
 * the test backend. readyOrderDetail logs in as a stockist and opens the pickup shop's detail, and
 * printButton returns its first row's visible print button. The tests cover four cases: the exact
 * byte frame of a job sent to a saved printer, a declined Bluetooth-enable request that is not
 * repeated, the merchant line on a label printed from the order list, and the error toast when no
 * printer is saved. labelCanvas reaches the label's canvas by reflection, so the texts drawn on it
 * can be read back.
 */
package com.prilator.bgw.merchant.ui.order;

import static com.prilator.bgw.merchant.testing.Backend.launch;
import static com.prilator.bgw.merchant.testing.Backend.nextStarted;
import static com.prilator.bgw.merchant.testing.Backend.settle;
import static com.prilator.bgw.merchant.testing.Backend.waitFor;
import static com.prilator.bgw.merchant.ui.order.OrderScreens.clickInRow;
import static com.prilator.bgw.merchant.ui.order.OrderScreens.loginToMain;
import static com.prilator.bgw.merchant.ui.order.OrderScreens.row;
import static com.prilator.bgw.merchant.ui.order.OrderScreens.shownList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.testing.Backend;
import com.prilator.bgw.merchant.testing.LabelPrinterDevice;
import com.prilator.bgw.merchant.ui.MainActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import app.obmetor.bluetooth.LabelPrinter;
import app.obmetor.bluetooth.TextRenderer;
import app.order.history.OrderListFragment;
import app.util.PrefsStore;

/** A stockist prints a ready order's pickup label from the pickup shop's order detail; the owner prints one from the order list. */
@RunWith(RobolectricTestRunner.class)
public class LabelPrintTest {
    /**
     * This is the fixed opening of every label job. The 70 × 400 dot bytes follow it, then END.
     */
    private static final String HEADER = "SIZE 70 mm,50 mm\r\nCLS\r\nBITMAP 0,0,70,400,1,";
    private static final String END = "\r\nPRINT 1,1\r\n";

    @Rule
    public Backend backend = new Backend();
    private LabelPrinterDevice printer;

    @After
    public void disconnect() {
        if (printer != null) printer.close();
    }

    /** Opens the order detail of the ready order's pickup shop (阳光便利店: O3), as a stockist. */
    private static OrderDetailActivity readyOrderDetail() {
        MainActivity main = loginToMain();
        // The role is written after login and before any row is bound, so the detail rows come up
        // with stockist buttons.
        PrefsStore.putString("ROLE_TYPE", "1");
        ((ViewPager) main.findViewById(R.id.vp_order)).setCurrentItem(2, false);
        settle();
        row(shownList(main), 0).performClick();
        OrderDetailActivity detail = launch(nextStarted(main), OrderDetailActivity.class);
        RecyclerView rows = detail.findViewById(R.id.rv_content);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);   // O3 ready, O6 on its way
        return detail;
    }

    private static View printButton(OrderDetailActivity detail) {
        RecyclerView rows = detail.findViewById(R.id.rv_content);
        // findViewHolderForAdapterPosition only finds holders that have been laid out, so pending
        // layout is settled first.
        settle();
        View print = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_print);
        // The print button only shows for some roles and statuses, so a hidden button fails here
        // instead of as a click that does nothing.
        assertEquals(View.VISIBLE, print.getVisibility());
        return print;
    }

    @Test
    public void printsTheLabelOnThePairedPrinter() throws Exception {
        printer = new LabelPrinterDevice("LP-5800");
        // paired before: the detail screen connects the saved printer itself
        PrefsStore.putString("BLUETOOTH_LABEL_PRINT", "{\"mac\":\"" + LabelPrinterDevice.MAC + "\",\"name\":\"LP-5800\"}");
        OrderDetailActivity detail = readyOrderDetail();
        // Nothing calls connect in this test, so the connection shows that the detail screen used
        // the saved printer.
        waitFor(LabelPrinter.getInstance()::isConnected);

        printButton(detail).performClick();
        byte[] header = HEADER.getBytes(StandardCharsets.US_ASCII), end = END.getBytes(StandardCharsets.US_ASCII);
        // The job is 43 header bytes, 28000 dot bytes and 13 end bytes, which is 28056 bytes in
        // all.
        int length = header.length + 70 * 400 + end.length;
        // The test waits for at least the full length and then demands an exact match, so extra
        // bytes after the job also fail it.
        waitFor(() -> printer.written().length >= length);
        byte[] sent = printer.written();
        assertEquals(length, sent.length);
        // Only the frame is compared; the dot bytes between header and end are not checked here.
        assertArrayEquals(header, Arrays.copyOf(sent, header.length));
        assertArrayEquals(end, Arrays.copyOfRange(sent, length - end.length, length));
    }

    @Test
    public void aDeclinedBluetoothRequestIsNotAskedAgain() {
        PrefsStore.putString("BLUETOOTH_LABEL_PRINT", "{\"mac\":\"" + LabelPrinterDevice.MAC + "\",\"name\":\"LP-5800\"}");
        OrderDetailActivity detail = readyOrderDetail();
        // No simulated printer is created in this test, so the field stays null and the @After
        // method closes nothing. The first activity the detail screen starts must be the system
        // request to turn Bluetooth on.
        Intent ask = nextStarted(detail);
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, ask.getAction());
        // Declining the request must not lead to another request or to any other started activity.
        shadowOf(detail).receiveResult(ask, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(detail.getApplication()).getNextStartedActivity());
    }

    /** The order list's 打印: the label's last line, the merchant's, is the store's own name. */
    @Test
    public void theListsLabelNamesTheStore() {
        MainActivity main = loginToMain();
        ((ViewPager) main.findViewById(R.id.vp_order)).setCurrentItem(1, false);    // 备货中: O7
        settle();
        OrderListFragment list = shownList(main);
        // Each label gets a new canvas, so a different instance after the click shows a label was
        // drawn.
        Canvas before = labelCanvas();
        clickInRow(list, 0, R.id.tv_print);
        waitFor(() -> labelCanvas() != before);
        ShadowCanvas label = Shadow.extract(labelCanvas());
        // The merchant line is drawn last, so it is the final entry in the canvas's text history.
        assertEquals("商家：鲜果优选旗舰店", label.getDrawnTextEvent(label.getTextHistoryCount() - 1).text);
    }

    /** The canvas the printer draws a label on (a new one for each label; Robolectric's keeps the texts drawn). */
    private static Canvas labelCanvas() {
        try {
            // LabelPrinter's canvas field holds a TextRenderer, and that renderer's own canvas
            // field holds the Canvas. The two Field objects are named for the owner they are read
            // from.
            Field renderer = LabelPrinter.class.getDeclaredField("canvas"), canvas = TextRenderer.class.getDeclaredField("canvas");
            renderer.setAccessible(true);
            canvas.setAccessible(true);
            return (Canvas) canvas.get(renderer.get(LabelPrinter.getInstance()));
        } catch (ReflectiveOperationException e) {
            // Reflection failures become assertion errors, so a renamed field fails the test with
            // its cause attached.
            throw new AssertionError(e);
        }
    }

    @Test
    public void withoutAPrinterPrintingToastsAndTheScreenStays() {
        // No printer is saved in preferences here, so the print click has no device to send to.
        OrderDetailActivity detail = readyOrderDetail();
        printButton(detail).performClick();
        LabelPrinterDevice.toasted(detail.getString(R.string.printf_error_check));
        assertFalse(detail.isFinishing());
        // Both rows are still listed, so the failed print changed neither the screen nor its data.
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rv_content)).getAdapter().getItemCount());
    }
}
