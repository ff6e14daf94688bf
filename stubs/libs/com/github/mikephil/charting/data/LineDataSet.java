/* Stand-in for MPAndroidChart 3.1.0 (not on Maven Central): a line data set with the styling the
 * app sets (LineRadar/LineScatterCandleRadar/BarLineScatterCandleBubble data sets folded in). */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    public enum Mode { LINEAR, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private Mode mode = Mode.LINEAR;
    private int circleColor = Color.rgb(140, 234, 255), highLightColor = Color.rgb(255, 187, 115);
    private float circleRadius = 8f, lineWidth = 2.5f, highlightLineWidth = 0.5f;
    private boolean drawCircles = true, drawCircleHole = true, drawFilled, drawHorizontalHighlight = true;
    private Drawable fillDrawable;

    public LineDataSet(List<Entry> values, String label) { super(values, label); }

    public void setMode(Mode mode) { this.mode = mode; }
    public Mode getMode() { return mode; }
    public void setCircleColor(int color) { circleColor = color; }
    public int getCircleColor() { return circleColor; }
    /**
     * Radii below 1 are ignored as in the library, but the value is kept in dp; the library stores
     * it converted to pixels.
     */
    public void setCircleRadius(float radius) { if (radius >= 1f) circleRadius = radius; }
    public float getCircleRadius() { return circleRadius; }
    public void setDrawCircles(boolean enabled) { drawCircles = enabled; }
    public boolean isDrawCirclesEnabled() { return drawCircles; }
    public void setDrawCircleHole(boolean enabled) { drawCircleHole = enabled; }
    /** In dp, clamped to 0.2..10 as the library does. */
    public void setLineWidth(float width) { lineWidth = Math.max(0.2f, Math.min(10f, width)); }
    @Override public float getLineWidth() { return lineWidth; }
    public void setDrawFilled(boolean filled) { drawFilled = filled; }
    public boolean isDrawFilledEnabled() { return drawFilled; }
    public void setFillDrawable(Drawable drawable) { fillDrawable = drawable; }
    public Drawable getFillDrawable() { return fillDrawable; }
    public void setDrawHorizontalHighlightIndicator(boolean enabled) { drawHorizontalHighlight = enabled; }
    public boolean isHorizontalHighlightIndicatorEnabled() { return drawHorizontalHighlight; }
    /**
     * Kept as given; the library converts this width from dp to pixels.
     */
    public void setHighlightLineWidth(float width) { highlightLineWidth = width; }
    public float getHighlightLineWidth() { return highlightLineWidth; }
    public void setHighLightColor(int color) { highLightColor = color; }
    public int getHighLightColor() { return highLightColor; }
}
