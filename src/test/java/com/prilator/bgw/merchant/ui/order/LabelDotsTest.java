/*
 * Checks that a drawn pickup label reaches the simulated printer as 1-bit dots whose ink and paper
 * values match the grey level of each drawn pixel. The test connects to the printer and holds it
 * while the label is rendered and copied. It then releases the printer, waits for the job's
 * closing command and compares all 560×400 dots against the copy. The dot bytes are located by the
 * fixed header length, and the command after them is checked too.
 */
package com.prilator.bgw.merchant.ui.order;

import static com.prilator.bgw.merchant.testing.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.prilator.bgw.merchant.data.PrintModel;
import com.prilator.bgw.merchant.testing.LabelPrinterDevice;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.nio.charset.StandardCharsets;

import app.obmetor.bluetooth.LabelPrinter;

/**
 * The label's rule: the drawn label goes out as 1-bit dots, ink (0) where grey = .299R + .587G + .114B is
 * at most 128, paper (1) above. Native graphics, so the label is really drawn; no backend (this
 * sandbox can't bind its port a second time).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LabelDotsTest {
    private LabelPrinterDevice printer;

    @After
    public void disconnect() {
        if (printer != null) printer.close();
    }

    @Test
    public void dotsAreInkAtGrey128AndBelow() throws Exception {
        // The printer object is kept in a field so the @After method can close it even when an
        // assertion fails.
        printer = new LabelPrinterDevice("LP-5800");
        LabelPrinter.getInstance().connect(printer.device);
        waitFor(LabelPrinter.getInstance()::isConnected);

        // the printer takes nothing until the drawing is read: the label is recycled once sent
        printer.hold(true);
        Bitmap label = LabelPrinter.getInstance().renderLabel(new PrintModel("阳光便利店", "#003", "陈晨", "13911110003", "鲜果优选旗舰店"));
        // This copy is the reference the sent dots are checked against, so it is taken while the
        // printer is still held.
        Bitmap drawn = label.copy(Bitmap.Config.ARGB_8888, false);
        printer.hold(false);
        // The dot bytes start right after this header, so its length is the offset of the first
        // dot in the bytes the printer received.
        int start = "SIZE 70 mm,50 mm\r\nCLS\r\nBITMAP 0,0,70,400,1,".length();
        waitFor(() -> printer.writtenText().endsWith("PRINT 1,1\r\n"));
        byte[] dots = printer.written();

        assertEquals(560, drawn.getWidth());
        int ink = 0, greys = 0;
        for (int y = 0; y < 400; y++)
            for (int x = 0; x < 560; x++) {
                int pixel = drawn.getPixel(x, y);
                // Alpha is ignored. For example, pure red (255, 0, 0) gives 255 × 0.299 = 76.2,
                // cast to 76, which is at most 128 and so must be ink.
                int grey = (int) (((pixel >> 16) & 0xFF) * 0.299 + ((pixel >> 8) & 0xFF) * 0.587 + (pixel & 0xFF) * 0.114);
                // Each row takes 70 bytes (560 / 8), with the leftmost dot in the highest bit. Dot
                // (10, 3) is bit 7 − 2 = 5 of byte start + 3 × 70 + 1 = start + 211.
                int bit = (dots[start + y * 70 + x / 8] >> (7 - x % 8)) & 1;
                assertEquals("dot " + x + "," + y + " grey " + grey, grey <= 128 ? 0 : 1, bit);
                if (bit == 0) ink++;
                // Pixels strictly between 0 and 255 are edge greys, which show the threshold is
                // tested on in-between values and not only on pure black and white.
                if (grey > 0 && grey < 255) greys++;
            }
        assertTrue("ink " + ink, ink > 2000);
        assertTrue("anti-aliased edge greys: " + greys, greys > 100);
        // The PRINT command must sit exactly two bytes, one line break, after the 70 × 400 = 28000
        // dot bytes.
        assertEquals(new String(dots, StandardCharsets.ISO_8859_1).indexOf("PRINT 1,1"), start + 70 * 400 + 2);
    }
}
