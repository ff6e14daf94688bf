/*
 * Shows a tooltip over a tapped line-chart point, with the point's label and the matching value
 * from each data set. When a point is highlighted, the chart library calls refreshContent, which
 * fills the text views and lets the base class re-measure. The chart then places the box using
 * getOffset, centred above the point.
 */
package com.prilator.bgw.merchant.widget.chart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.data.StatisticsEntry;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 图表点击marker view实现类
 * <p>
 * 此类继承MarkerView 实现类似tooltip气泡提示
 */
public class LineChartMarkView extends MarkerView {
    public DecimalFormat priceFormat = new DecimalFormat("¥0.0");

    private TextView dateView;
    private TextView todayValueView;
    private TextView yesterdayValueView;

    public LineChartMarkView(Context context) {
        super(context, R.layout.custom_marker_view);
        dateView = findViewById(R.id.tv_date);
        todayValueView = findViewById(R.id.tv_today_value);
        yesterdayValueView = findViewById(R.id.tv_yesterday_value);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Values come from the chart's own line data, so the rows are filled only when the marker
        // is attached to a LineChart; otherwise the text views keep their previous text.
        Chart chartView = getChartView();
        if (chartView instanceof LineChart) {
            List dataSets = ((LineChart) chartView).getLineData().getDataSets();
            for (int i = 0; i < dataSets.size(); i++) {
                LineDataSet set = (LineDataSet) dataSets.get(i);
                // The x value is truncated to an index, so x 2.7 reads item 2. Every set holds
                // StatisticsEntry items; a set shorter than the index shows -- there.
                int index = (int) e.getX();
                String text = index < set.getValues().size() ? ((StatisticsEntry) set.getValues().get(index)).getText() : "--";
                // Set 0 fills the today row and every later set writes the yesterday row, so with
                // three sets the third overwrites the second.
                if (i == 0) {
                    todayValueView.setText("今日：" + text);
                } else {
                    yesterdayValueView.setText("昨日：" + text);
                }
                // The date comes from the tapped entry itself, which must be a StatisticsEntry or
                // the cast throws; it is written once per set, always with the same value.
                dateView.setText(((StatisticsEntry) e).getLabel());
            }
        }
        // The base call comes last so the marker measures and lays out again after its text has
        // changed.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifting by half the width and the full height centres the box on the point and puts its
        // bottom edge there; a 200x80 box gets offset (-100, -80).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
