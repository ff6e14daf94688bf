/*
 * Caches pixel sizes for a few dp values; the fields stay 0 until init runs.
 */
package app.util;

import android.content.Context;

/** Sizes in pixels for this screen's density, set by {@link #init}. */
public class Dimens {
    public static int DP_16;
    public static int DP_16_ALT;
    public static int DP_32;
    public static int DP_48;

    public static void init(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounded to whole pixels: at density 1.5, 16 dp is 24 px and 48 dp is 72 px.
        DP_16 = Math.round(16 * density);
        DP_16_ALT = DP_16;
        DP_32 = Math.round(32 * density);
        DP_48 = Math.round(48 * density);
    }
}
