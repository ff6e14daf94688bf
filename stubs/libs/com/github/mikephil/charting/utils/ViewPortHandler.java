/* Stand-in for MPAndroidChart 3.1.0 (not on Maven Central): keeps the extra space (px) reserved
 * around the chart's content area. */
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
    private final float[] restrain = new float[4];

    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        // Only recorded; the library also resizes the content rectangle.
        restrain[0] = offsetLeft; restrain[1] = offsetTop; restrain[2] = offsetRight; restrain[3] = offsetBottom;
    }

    /** left, top, right, bottom. */
    public float[] getRestrain() { return restrain; }
}
