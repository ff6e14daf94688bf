/*
 * Measures text in printer columns, one for each ASCII character and two for any other, so command
 * code can pad lines and cut text to a width.
 */
package app.print.text.util;

import android.util.Log;

/** Text helpers of the printer commands; a character outside ASCII takes two printed columns. */
public class TextUtil {

    public static boolean isNumber(byte b) {
        return b >= '0' && b <= '9';
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static int getDisplayLength(String text) {
        int width = 0;
        // Counts UTF-16 chars, so "a中" measures 3 columns.
        for (int i = 0; i < text.length(); i++) width += text.charAt(i) < 0x80 ? 1 : 2;
        return width;
    }

    /** How many leading characters of text fit in the given number of columns. */
    public static int getFitLength(String text, int columns) {
        int width = 0, i = 0;
        for (; i < text.length(); i++) {
            width += text.charAt(i) < 0x80 ? 1 : 2;
            // Example: "ab中" in 3 columns reaches width 4 at 中 and returns 2, so a wide character
            // never straddles the edge.
            if (width > columns) break;
        }
        return i;
    }
}
