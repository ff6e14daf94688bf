/*
 * Multiplies by the display density; for example, 10 dp at density 2.75 is 27.5, which Math.round
 * makes 28 px.
 */
package com.lambda.widget;

import android.content.Context;

/** Converts sizes for the widgets. */
public class SizeUtil {
    /** dp to pixels on this screen, rounded. */
    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
