/* Stand-in for MPAndroidChart 3.1.0 (not on Maven Central): AxisBase keeps the axis settings the
 * app makes; the stand-in LineChart reads them to draw the grid, labels and limit lines. */
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    protected boolean drawGridLines = true, drawAxisLine = true;
    protected int gridColor = Color.GRAY, axisLineColor = Color.GRAY;
    protected float axisLineWidth = 1f, granularity = 1f;
    protected float[] gridDash, axisLineDash;
    protected boolean customMin, customMax, forceLabels;
    protected float axisMinimum, axisMaximum;
    protected int labelCount = 6;
    protected ValueFormatter valueFormatter;
    protected final List<LimitLine> limitLines = new ArrayList<>();

    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) { gridDash = new float[]{lineLength, spaceLength, phase}; }
    public void enableAxisLineDashedLine(float lineLength, float spaceLength, float phase) { axisLineDash = new float[]{lineLength, spaceLength, phase}; }
    public void setGridColor(int color) { gridColor = color; }
    public void setAxisMinimum(float min) { customMin = true; axisMinimum = min; }
    public void setAxisMaximum(float max) { customMax = true; axisMaximum = max; }
    public void setGranularity(float granularity) { this.granularity = granularity; }
    public void setAxisLineWidth(float width) { axisLineWidth = width; }
    public void setAxisLineColor(int color) { axisLineColor = color; }
    public void setDrawAxisLine(boolean enabled) { drawAxisLine = enabled; }
    /** Clamped to 2..25 as the library does. */
    public void setLabelCount(int count) { labelCount = Math.max(2, Math.min(25, count)); }
    /**
     * The force flag is stored, but nothing in these stubs reads it, so forced and unforced counts
     * draw alike, unlike the library.
     */
    public void setLabelCount(int count, boolean force) { setLabelCount(count); forceLabels = force; }
    public void setValueFormatter(ValueFormatter f) { valueFormatter = f; }
    public void addLimitLine(LimitLine l) { limitLines.add(l); }

    // read by the stand-in chart
    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
    public boolean isDrawAxisLineEnabled() { return drawAxisLine; }
    public int getGridColor() { return gridColor; }
    public float[] getGridDash() { return gridDash; }
    public int getAxisLineColor() { return axisLineColor; }
    public float getAxisLineWidth() { return axisLineWidth; }
    public float[] getAxisLineDash() { return axisLineDash; }
    public float getGranularity() { return granularity; }
    public int getLabelCount() { return labelCount; }
    public List<LimitLine> getLimitLines() { return limitLines; }

    /** The axis range: the set minimum/maximum where given, else the data's. */
    public float[] range(float dataMin, float dataMax) {
        float min = customMin ? axisMinimum : dataMin, max = customMax ? axisMaximum : dataMax;
        if (max < min) { float t = min; min = max; max = t; }
        // Equal ends get one unit added above only; the library widens such a range by one on each
        // side.
        if (max == min) max = min + 1f;
        return new float[]{min, max};
    }

    /**
     * Takes the value itself, whereas the library's version takes an index into the axis's
     * computed label entries.
     */
    public String getFormattedLabel(float value) {
        if (valueFormatter == null) valueFormatter = new ValueFormatter() {};
        return valueFormatter.getAxisLabel(value, this);
    }
}
