/* Stand-in for MPAndroidChart 3.1.0 (not on Maven Central): a labelled list of entries with the
 * value-drawing settings the app makes (BaseDataSet and DataSet folded into one class). */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {
    protected List<T> mValues;
    protected String mLabel;
    protected List<Integer> mColors = new ArrayList<>();
    protected boolean drawValues = true;
    protected float valueTextSize = 17f, formLineWidth = Float.NaN, formSize = Float.NaN;
    protected ValueFormatter valueFormatter;

    public DataSet(List<T> values, String label) {
        mValues = values == null ? new ArrayList<>() : values;
        mLabel = label;
        mColors.add(Color.rgb(140, 234, 255));
    }

    public List<T> getValues() { return mValues; }
    public int getEntryCount() { return mValues.size(); }
    public T getEntryForIndex(int index) { return mValues.get(index); }
    public String getLabel() { return mLabel; }

    public void setColor(int color) { mColors.clear(); mColors.add(color); }
    public void setColors(List<Integer> colors) { mColors = colors; }
    /**
     * Black when the list is empty; the library reads index 0 unchecked and throws.
     */
    public int getColor() { return mColors.isEmpty() ? Color.BLACK : mColors.get(0); }
    public void setDrawValues(boolean enabled) { drawValues = enabled; }
    /**
     * Stored as given; the library converts the size from dp to pixels.
     */
    public void setValueTextSize(float size) { valueTextSize = size; }
    public void setValueFormatter(ValueFormatter f) { valueFormatter = f; }
    public void setFormLineWidth(float width) { formLineWidth = width; }
    public void setFormSize(float size) { formSize = size; }
}
