/* Stand-in for MPAndroidChart 3.1.0 (not on Maven Central): a y axis with its zero line. */
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class YAxis extends AxisBase {
    private boolean drawZeroLine;
    private int zeroLineColor = Color.GRAY;
    private float zeroLineWidth = 1f;

    public void setDrawZeroLine(boolean enabled) { drawZeroLine = enabled; }
    public boolean isDrawZeroLineEnabled() { return drawZeroLine; }
    public void setZeroLineColor(int color) { zeroLineColor = color; }
    public int getZeroLineColor() { return zeroLineColor; }
    /**
     * Stored raw; the library converts this width from dp to pixels.
     */
    public void setZeroLineWidth(float width) { zeroLineWidth = width; }
    public float getZeroLineWidth() { return zeroLineWidth; }
}
