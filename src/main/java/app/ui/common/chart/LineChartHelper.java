/*
 * Configures one LineChart and feeds it data. The constructor applies fixed offsets, the
 * empty-data text and the base styling; the public methods then adjust axes, limit lines, markers
 * and descriptions, or replace the chart's data. Data arrives either as StatisticsEntry lists,
 * whose index becomes the x value, or as plain float lists. Each series is styled by styleDataSet
 * before being wrapped in LineData and set on the chart. setFillDrawable acts on the chart's
 * current data, so it only has an effect after a data setter has run. Axis and limit-line changes
 * call invalidate at once, while the data setters do not.
 */
package app.ui.common.chart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.prilator.bgw.merchant.App;
import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.data.StatisticsEntry;
import com.prilator.bgw.merchant.widget.chart.LineChartMarkView;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import app.util.FormatUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class LineChartHelper {
    /**
     * The chart and its three axis objects are fetched once in the constructor and shared by every
     * method; legend is assigned in styleChart.
     */
    private LineChart chart;
    private YAxis leftAxis;
    private YAxis rightAxis;
    private XAxis xAxis;
    private Legend legend;
    private LimitLine limitLine;

    public LineChartHelper(LineChart chart) {
        this.chart = chart;
        chart.setExtraOffsets(15.f, 15.f, 15.f, 15.f);
        chart.setNoDataText("暂无数据");
        chart.setNoDataTextColor(ContextCompat.getColor(App.getInstance(), R.color.color_124_blue));
        // Fixes the viewport offsets at zero on the left, top and right, and at 42dp at the
        // bottom.
        chart.getViewPortHandler().restrainViewPort(0, 0f, 0f, SizeUtils.dp2px(42));
        // The axis fields must be assigned before styleChart, which styles the axes through these
        // fields rather than through its parameter.
        leftAxis = chart.getAxisLeft();
        rightAxis = chart.getAxisRight();
        xAxis = chart.getXAxis();
        styleChart(chart);
    }

    /**
     * Maps each StatisticsEntry to an Entry with its list index as x, its value as y and its time
     * attached as the entry's data object, so the third item becomes x = 2. Null or empty input
     * returns null rather than an empty list, which setSingleDataSet treats as nothing to draw.
     */
    @Nullable
    private List<Entry> convertEntries(List<StatisticsEntry> list) {
        List<Entry> dataList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                StatisticsEntry entry = list.get(i);
                Entry dataEntry = new Entry(i, entry.getValue(), Float.valueOf(entry.getTime()));
                dataList.add(dataEntry);
            }
        } else {
            return null;
        }
        return dataList;
    }

    /**
     * 设置图表
     */
    private void styleChart(LineChart lineChart) {
        chart.setDrawGridBackground(false);
        chart.setBackgroundColor(Color.WHITE);
        chart.setDrawBorders(false);
        chart.setDragEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setTouchEnabled(true);
        chart.animateY(800);
        chart.animateX(800);

        // The description is disabled, so its text never shows; setDescriptionText installs a
        // fresh Description, which is enabled by default.
        final Description description = new Description();
        description.setText("需要展示的内容");
        description.setEnabled(false);
        chart.setDescription(description);
        xAxis.setDrawGridLines(false);
        rightAxis.setDrawGridLines(true);
        leftAxis.setDrawGridLines(true);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);

        leftAxis.setGridColor(ContextCompat.getColor(App.getInstance(), R.color.gray_d));
        // The right axis is hidden but still styled, and setYAxisRange keeps its range in step
        // with the left axis.
        rightAxis.setEnabled(false);
        xAxis.setTextColor(ContextCompat.getColor(App.getInstance(), com.lambda.appupdate.R.color.thirdTextColor));
        xAxis.setTextSize(11f);
        leftAxis.setTextColor(ContextCompat.getColor(App.getInstance(), com.lambda.appupdate.R.color.thirdTextColor));
        leftAxis.setTextSize(11f);
        rightAxis.setTextColor(ContextCompat.getColor(App.getInstance(), com.lambda.appupdate.R.color.thirdTextColor));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A minimum of 0 with granularity 1 lines the x labels up with the integer indices that
        // the data setters use as x values.
        xAxis.setAxisMinimum(0);
        xAxis.setGranularity(1f);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.enableAxisLineDashedLine(40f, 10f, 0f);
        rightAxis.setAxisMinimum(0);
        legend = lineChart.getLegend();
        legend.setForm(Legend.LegendForm.LINE);
        legend.setFormLineWidth(20f);
        legend.setTextSize(12f);
        legend.setTextColor(ContextCompat.getColor(App.getInstance(), com.lambda.appupdate.R.color.primaryTextColor));
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setXEntrySpace(60f);
        legend.setFormSize(42);
        legend.setYOffset(8f);
        legend.setStackSpace(10f);
        legend.setDrawInside(false);
        legend.setEnabled(true);
    }

    private void styleDataSet(LineDataSet webSet, int color, LineDataSet.Mode type) {
        webSet.setColor(color);
        List<Integer> colors = new ArrayList();
        // Builds one colorPrimary entry per point, with both branches alike. setColors then
        // replaces the colour set from the color argument, leaving that argument to the circle
        // colour below.
        for (int w = 0; w < webSet.getEntryCount(); w++) {
            if (w < webSet.getEntryCount() - 1) {
                colors.add(ContextCompat.getColor(App.getInstance(), com.lambda.appupdate.R.color.colorPrimary));
            } else {
                colors.add(ContextCompat.getColor(App.getInstance(), com.lambda.appupdate.R.color.colorPrimary));
            }
        }
        webSet.setHighLightColor(ContextCompat.getColor(App.getInstance(), R.color.color_e44_red));
        webSet.setColors(colors);

        //样式设计
        webSet.setCircleColor(color);
        webSet.setLineWidth(1.5f);
        webSet.setCircleRadius(3f);
        webSet.setDrawCircles(false);
        webSet.setDrawValues(false);
        webSet.setDrawCircleHole(false);
        webSet.setValueTextSize(12f);
        webSet.setDrawFilled(true);
        webSet.setDrawHorizontalHighlightIndicator(false);
        webSet.setHighlightLineWidth(1f);
        // This highlight colour is applied last, so it replaces the red one set earlier.
        webSet.setHighLightColor(ContextCompat.getColor(App.getInstance(), R.color.color_39f_blue));
        webSet.setFormLineWidth(4f);
        webSet.setFormSize(20f);
        //曲线类型
        if (type == null) {
            webSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        } else {
            webSet.setMode(type);
        }
    }


    private void styleAxes() {
        // These label counts are not forced, so the library may place fewer labels. The left axis
        // labels go through FormatUtils with an empty pattern.
        xAxis.setLabelCount(13, false);
        xAxis.setAxisLineWidth(1.5f);
        xAxis.setAxisLineColor(ContextCompat.getColor(App.getInstance(), com.lambda.widget.R.color.gray_e));
        xAxis.setDrawAxisLine(true);

        leftAxis.setLabelCount(5);
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                return FormatUtils.formatAmountWithPattern(value, "");
            }
        });
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setZeroLineColor(ContextCompat.getColor(App.getInstance(), com.lambda.widget.R.color.gray_e));
        leftAxis.setZeroLineWidth(1.5f);
        leftAxis.setAxisLineWidth(1.5f);
        leftAxis.setAxisLineColor(ContextCompat.getColor(App.getInstance(), com.lambda.widget.R.color.gray_e));
    }

    /**
     * 设置填充背景
     */
    public void setFillDrawable(Drawable fillDrawable) {
        // Acts only on the first data set of the current data and does nothing before data is set;
        // it also replays the entry animation.
        if (chart.getData() != null &&
                ((LineData) chart.getData()).getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) ((LineData) chart.getData()).getDataSetByIndex(0);
            set1.setDrawFilled(true);
            set1.setFillDrawable(fillDrawable);
            chart.animateXY(300, 800, Easing.EaseInExpo, Easing.EaseInExpo);//数据出现的动画效果
        }
    }

    /**
     * 设置描述文字
     */
    public void setDescriptionText(String text) {
        Description description = new Description();
        description.setText(text);
        chart.setDescription(description);
        chart.invalidate();
    }

    /**
     * 设置基准线
     *
     * @param limitValue 基准值
     * @param label      标签
     * @param color      颜色
     */
    public void addLimitLine(float limitValue, String label, int color) {
        // A null label falls back to a fixed default label string.
        if (label == null) {
            label = "高限制线";
        }
        LimitLine line = new LimitLine(limitValue, label);
        line.setLineWidth(2f);
        line.setTextSize(10);
        line.setLineColor(color);
        line.setTextColor(color);
        leftAxis.addLimitLine(line);
        chart.invalidate();
    }

    /**
     * 设置第二基准线
     *
     * @param limitValue 基准值
     * @param label      标签
     * @param color      颜色
     */
    public void addSecondaryLimitLine(float limitValue, String label, int color) {
        // Adds to the same left axis as addLimitLine with the same styling, so lines from both
        // methods accumulate there together.
        if (label == null) {
            label = "高限制线";
        }
        LimitLine line = new LimitLine(limitValue, label);
        line.setLineWidth(2f);
        line.setTextSize(10);
        line.setLineColor(color);
        line.setTextColor(color);
        leftAxis.addLimitLine(line);
        chart.invalidate();
    }

    /**
     * 设置自定义标记视图（MarkerView）
     *
     * @param context 上下文
     */
    public void setMarkerView(Context context) {
        // Creates a new marker on each call and attaches it to this chart before installing it.
        MarkerView mv = new LineChartMarkView(context);
        mv.setChartView(chart);
        chart.setMarker(mv);
        chart.invalidate();
    }

    /**
     * 设置X轴显示范围
     */
    public void setXAxisRange(float min, float max, int labelCount) {
        // Replaces the minimum of 0 set in styleChart.
        xAxis.setAxisMinimum(min);
        xAxis.setAxisMaximum(max);
        xAxis.setLabelCount(labelCount, false);
        chart.invalidate();
    }

    /**
     * 设置X轴标签
     *
     * @param labels     标签列表
     * @param labelCount 显示数量
     */
    public void setXAxisLabels(List<String> labels, int labelCount) {
        xAxis.setLabelCount(labelCount, false);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The float x is truncated to int and wrapped by the list size, so with 12 labels
                // x = 14 maps to index 2. An empty list makes the modulo throw
                // ArithmeticException.
                int index = (int) value % labels.size();
                return labels.get(index);
            }
        });
        chart.invalidate();
    }

    /**
     * 设置Y轴显示范围
     */
    public void setYAxisRange(float min, float max, int labelCount) {
        // Sets both axes identically, keeping the hidden right axis in step with the left.
        leftAxis.setAxisMaximum(max);
        leftAxis.setAxisMinimum(min);
        leftAxis.setLabelCount(labelCount, false);
        rightAxis.setAxisMaximum(max);
        rightAxis.setAxisMinimum(min);
        rightAxis.setLabelCount(labelCount, false);
        chart.invalidate();
    }

    /**
     * 设置X轴分类标签
     *
     * @param categories 分类标签
     * @param labelCount 显示数量
     */
    public void setXAxisCategories(List<String> categories, int labelCount) {
        xAxis.setLabelCount(labelCount, false);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Same wrap-around as setXAxisLabels: with 3 categories, x = 4 shows
                // categories.get(1).
                int index = (int) value % categories.size();
                return categories.get(index);
            }
        });
        chart.invalidate();
    }

    /**
     * 设置单数据集
     */
    public void setSingleDataSet(List<StatisticsEntry> list, String webText, int color) {
        // Null or empty input leaves the chart's current data and axes unchanged.
        List<Entry> dataList = convertEntries(list);
        if (dataList == null) {
            return;
        }
        styleAxes();
        LineDataSet webSet = new LineDataSet(dataList, webText);
        styleDataSet(webSet, color, LineDataSet.Mode.LINEAR);
        //格式化数据
        webSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return super.getFormattedValue(value);
            }
        });
        LineData lineData = new LineData(webSet);
        chart.setData(lineData);
    }

    /**
     * 设置多数据集
     *
     * @param context 上下文
     */
    public void setMultipleDataSets(Context context,
                                    List<List<StatisticsEntry>> dataSets,
                                    List<String> labels,
                                    List<Integer> colors) {
        List<ILineDataSet> xLineDataSets = new ArrayList<>();
        // labels and colors are read at the same index as dataSets, so both must be at least as
        // long, or get throws IndexOutOfBoundsException.
        for (int i = 0; i < dataSets.size(); i++) {
            List entities = dataSets.get(i);
            LineDataSet webSet = new LineDataSet(entities, labels.get(i));
            styleDataSet(webSet, colors.get(i), LineDataSet.Mode.LINEAR);
            // Fill is turned off after styleDataSet turned it on, so multi-series charts draw
            // lines only.
            webSet.setDrawFilled(false);
            xLineDataSets.add(webSet);
        }

        styleAxes();

        // Each call installs a new marker view through setMarkerView.
        setMarkerView(context);

        LineData webData = new LineData(xLineDataSets);
        chart.setData(webData);
    }

    /**
     * 从数值列表设置数据集
     */
    public void setDataSetsFromValues(List<List<Float>> dataSets,
                                      List<String> labels,
                                      List<Integer> colors) {
        List<ILineDataSet> xLineDataSets = new ArrayList<>();
        for (int i = 0; i < dataSets.size(); i++) {
            ArrayList<Entry> data = new ArrayList<>();
            for (int j = 0; j < dataSets.get(i).size(); j++) {
                // Each value is used as y, with its index as x. For example, [3, 1, 2] gives the
                // points (0,3), (1,1) and (2,2).
                data.add(new Entry(j, dataSets.get(i).get(j)));
            }
            // Unlike setMultipleDataSets, this keeps the fill from styleDataSet and neither calls
            // styleAxes nor sets a marker.
            LineDataSet webSet = new LineDataSet(data, labels.get(i));
            styleDataSet(webSet, colors.get(i), LineDataSet.Mode.LINEAR);
            xLineDataSets.add(webSet);
        }

        LineData webData = new LineData(xLineDataSets);
        chart.setData(webData);
    }

    /**
     * 设置带曲线的数据集
     */
    public void setCubicDataSet(List<Float> dataSet, String webText, int color) {
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < dataSet.size(); i++) {
            Float y = dataSet.get(i);
            // Same index-as-x mapping as setDataSetsFromValues, drawn as a cubic curve.
            values.add(new Entry(i, y));
        }
        LineDataSet webSet = new LineDataSet(values, webText);
        // CUBIC_BEZIER draws the smoothed curve; unlike setSingleDataSet, the axes are not
        // restyled here.
        styleDataSet(webSet, color, LineDataSet.Mode.CUBIC_BEZIER);
        LineData webData = new LineData();
        webData.addDataSet(webSet);
        chart.setData(webData);
    }
}
