/* Stand-in for MPAndroidChart 3.1.0 (not on Maven Central): the chart's list of data sets. */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T> {
    protected List<T> mDataSets;

    public ChartData() { mDataSets = new ArrayList<>(); }
    public ChartData(List<T> sets) { mDataSets = sets == null ? new ArrayList<>() : sets; }

    public List<T> getDataSets() { return mDataSets; }
    public int getDataSetCount() { return mDataSets.size(); }
    public T getDataSetByIndex(int index) { return index < 0 || index >= mDataSets.size() ? null : mDataSets.get(index); }
    /**
     * Unlike the library, no min/max bounds are recalculated on add.
     */
    public void addDataSet(T set) { if (set != null) mDataSets.add(set); }
}
