/* Stand-in for MPAndroidChart 3.1.0 (not on Maven Central): a plain line chart. It draws the
 * left-axis grid/labels/limit lines, x labels, each data set as a line (bezier modes as smooth
 * curves, optional fill and circles), the legend and the description; a tap selects the nearest
 * point, shows the marker there and tells the listener. Zoom/drag are not provided. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends Chart<LineData> {
    /**
     * The right axis keeps its settings but is never drawn here, while the library draws it by
     * default.
     */
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private boolean drawGridBackground, drawBorders, dragEnabled = true, doubleTapToZoom = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] content = new float[4];
    private float[] xRange = {0, 1}, yRange = {0, 1};
    private Highlight highlighted;
    private float downX, downY;

    public LineChart(Context context) { super(context); }
    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public LineChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }
    public void setDrawBorders(boolean enabled) { drawBorders = enabled; }
    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }
    public void setDoubleTapToZoomEnabled(boolean enabled) { doubleTapToZoom = enabled; }
    public LineData getLineData() { return mData; }

    @Override
    public void setData(LineData data) {
        highlighted = null;
        super.setData(data);
    }

    private float px(float x) { return content[0] + (x - xRange[0]) / (xRange[1] - xRange[0]) * (content[2] - content[0]); }
    private float py(float y) { return content[3] - (y * phaseY - yRange[0]) / (yRange[1] - yRange[0]) * (content[3] - content[1]); }

    private void text(AxisBase c, Paint.Align align) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(c.getTextColor());
        paint.setTextSize(dp(c.getTextSize()));
        paint.setTextAlign(align);
    }

    private void line(int color, float widthDp, float[] dash) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(dp(widthDp));
        paint.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dash[0], dash[1]}, dash[2]));
    }

    @Override
    protected void drawChart(Canvas canvas) {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (ILineDataSet set : mData.getDataSets())
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                xMin = Math.min(xMin, e.getX()); xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY()); yMax = Math.max(yMax, e.getY());
            }
        if (xMin > xMax) { xMin = 0; xMax = 1; yMin = 0; yMax = 1; }
        xRange = xAxis.range(xMin, xMax);
        // No headroom is added to the y range, unlike the library's YAxis, which by default pads
        // it by 10% at the top and bottom.
        yRange = axisLeft.range(yMin, yMax);

        float[] restrain = viewPortHandler.getRestrain();
        float yLabelWidth = 0;
        // The labels are spread evenly over the exact range, labelCount of them, rather than at
        // the rounded intervals the library picks.
        int yCount = axisLeft.getLabelCount();
        if (axisLeft.isEnabled()) {
            text(axisLeft, Paint.Align.RIGHT);
            for (int i = 0; i < yCount; i++)
                yLabelWidth = Math.max(yLabelWidth, paint.measureText(axisLeft.getFormattedLabel(yRange[0] + i * (yRange[1] - yRange[0]) / (yCount - 1))));
            yLabelWidth += dp(6);
        }
        text(xAxis, Paint.Align.CENTER);
        float xLabelHeight = xAxis.isEnabled() ? paint.getTextSize() + dp(6) : 0;
        content[0] = dp(extraOffsets[0]) + restrain[0] + yLabelWidth;
        content[1] = dp(extraOffsets[1]) + restrain[1];
        content[2] = getWidth() - dp(extraOffsets[2]) - restrain[2];
        content[3] = getHeight() - dp(extraOffsets[3]) - restrain[3] - xLabelHeight;
        if (content[2] <= content[0] || content[3] <= content[1]) return;

        if (drawGridBackground) {
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFF0F0F0);
            canvas.drawRect(content[0], content[1], content[2], content[3], paint);
        }
        // left axis: grid, labels, zero line, limit lines
        for (int i = 0; i < yCount && axisLeft.isEnabled(); i++) {
            float v = yRange[0] + i * (yRange[1] - yRange[0]) / (yCount - 1), y = content[3] - i * (content[3] - content[1]) / (yCount - 1);
            if (axisLeft.isDrawGridLinesEnabled()) {
                line(axisLeft.getGridColor(), 1f, axisLeft.getGridDash());
                canvas.drawLine(content[0], y, content[2], y, paint);
            }
            text(axisLeft, Paint.Align.RIGHT);
            canvas.drawText(axisLeft.getFormattedLabel(v), content[0] - dp(4), y + paint.getTextSize() / 3, paint);
        }
        if (axisLeft.isDrawZeroLineEnabled() && yRange[0] <= 0 && yRange[1] >= 0) {
            line(axisLeft.getZeroLineColor(), axisLeft.getZeroLineWidth(), null);
            canvas.drawLine(content[0], py(0), content[2], py(0), paint);
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled()) {
            line(axisLeft.getAxisLineColor(), axisLeft.getAxisLineWidth(), axisLeft.getAxisLineDash());
            canvas.drawLine(content[0], content[1], content[0], content[3], paint);
        }
        // Limit lines are drawn before the data sets, so the data covers them; the library by
        // default draws limit lines above the data.
        for (LimitLine l : axisLeft.getLimitLines()) {
            float y = content[3] - (l.getLimit() - yRange[0]) / (yRange[1] - yRange[0]) * (content[3] - content[1]);
            line(l.getLineColor(), l.getLineWidth(), null);
            canvas.drawLine(content[0], y, content[2], y, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(l.getTextColor());
            paint.setTextSize(dp(l.getTextSize()));
            paint.setTextAlign(Paint.Align.RIGHT);
            if (l.getLabel() != null) canvas.drawText(l.getLabel(), content[2], y - dp(3), paint);
        }
        // x axis: grid, labels, axis line
        if (xAxis.isEnabled()) {
            // Granularity always sets a floor on the step here, default 1; in the library it
            // applies only after setGranularity has enabled it.
            float step = Math.max(xAxis.getGranularity(), (xRange[1] - xRange[0]) / Math.max(1, xAxis.getLabelCount() - 1));
            boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
            for (float v = (float) Math.ceil(xRange[0] / step) * step; v <= xRange[1] + 1e-4f; v += step) {
                float x = px(v);
                if (xAxis.isDrawGridLinesEnabled()) {
                    line(xAxis.getGridColor(), 1f, xAxis.getGridDash());
                    canvas.drawLine(x, content[1], x, content[3], paint);
                }
                text(xAxis, Paint.Align.CENTER);
                String label = xAxis.getFormattedLabel(v);
                float half = paint.measureText(label) / 2;
                if (xAxis.isAvoidFirstLastClippingEnabled()) x = Math.max(half, Math.min(getWidth() - half, x));
                canvas.drawText(label, x, bottom ? content[3] + paint.getTextSize() + dp(3) : content[1] - dp(3), paint);
            }
            if (xAxis.isDrawAxisLineEnabled()) {
                line(xAxis.getAxisLineColor(), xAxis.getAxisLineWidth(), xAxis.getAxisLineDash());
                float y = bottom ? content[3] : content[1];
                canvas.drawLine(content[0], y, content[2], y, paint);
            }
        }
        // data sets
        canvas.save();
        canvas.clipRect(content[0] - dp(4), content[1] - dp(4), content[2] + dp(4), content[3] + dp(4));
        for (ILineDataSet set : mData.getDataSets()) drawDataSet(canvas, set);
        canvas.restore();
        if (highlighted != null) drawHighlight(canvas);
        drawLegendAndDescription(canvas);
        if (drawBorders) {
            line(0xFF000000, 1f, null);
            canvas.drawRect(content[0], content[1], content[2], content[3], paint);
        }
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        int count = (int) Math.ceil(set.getEntryCount() * phaseX);
        if (count == 0) return;
        LineDataSet ls = set instanceof LineDataSet ? (LineDataSet) set : null;
        boolean curved = ls != null && ls.getMode() != LineDataSet.Mode.LINEAR;
        Path path = new Path();
        Entry first = set.getEntryForIndex(0), prev = first;
        path.moveTo(px(first.getX()), py(first.getY()));
        for (int i = 1; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            // Every mode other than LINEAR gets this one curve, with control points at the
            // horizontal midpoint, so the library's STEPPED shape and its CUBIC_BEZIER shape with
            // cubic intensity are not reproduced.
            if (curved) {
                float mid = (px(prev.getX()) + px(e.getX())) / 2;
                path.cubicTo(mid, py(prev.getY()), mid, py(e.getY()), px(e.getX()), py(e.getY()));
            } else path.lineTo(px(e.getX()), py(e.getY()));
            prev = e;
        }
        if (ls != null && ls.isDrawFilledEnabled()) {
            Path fill = new Path(path);
            // The fill always runs down to the bottom of the content area; the library's default
            // fill formatter fills to zero when a data set has values on both sides of it.
            fill.lineTo(px(prev.getX()), content[3]);
            fill.lineTo(px(first.getX()), content[3]);
            fill.close();
            Drawable d = ls.getFillDrawable();
            if (d != null) {
                canvas.save();
                canvas.clipPath(fill);
                d.setBounds((int) content[0], (int) content[1], (int) content[2], (int) content[3]);
                d.draw(canvas);
                canvas.restore();
            } else {
                paint.setPathEffect(null);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor((set.getColor() & 0x00FFFFFF) | 0x55000000);
                canvas.drawPath(fill, paint);
            }
        }
        line(set.getColor(), set.getLineWidth(), null);
        canvas.drawPath(path, paint);
        if (ls != null && ls.isDrawCirclesEnabled()) {
            // Circles are solid here; the library by default draws a white hole in each.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(ls.getCircleColor());
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                canvas.drawCircle(px(e.getX()), py(e.getY()), dp(ls.getCircleRadius()), paint);
            }
        }
    }

    private void drawHighlight(Canvas canvas) {
        ILineDataSet set = mData.getDataSetByIndex(highlighted.getDataSetIndex());
        if (set instanceof LineDataSet) {
            LineDataSet ls = (LineDataSet) set;
            line(ls.getHighLightColor(), ls.getHighlightLineWidth(), null);
            float x = px(highlighted.getX()), y = py(highlighted.getY());
            canvas.drawLine(x, content[1], x, content[3], paint);
            if (ls.isHorizontalHighlightIndicatorEnabled()) canvas.drawLine(content[0], y, content[2], y, paint);
        }
        if (marker != null) marker.draw(canvas, px(highlighted.getX()), py(highlighted.getY()));
    }

    private void drawLegendAndDescription(Canvas canvas) {
        paint.setPathEffect(null);
        if (legend.isEnabled()) {
            paint.setTextSize(dp(legend.getTextSize()));
            float form = dp(legend.getFormSize()), gap = dp(legend.getStackSpace()), space = dp(legend.getXEntrySpace()), total = 0;
            for (ILineDataSet set : mData.getDataSets()) total += form + gap + paint.measureText(String.valueOf(set.getLabel())) + space;
            float x = (getWidth() - total + space) / 2, y = getHeight() - dp(4) - paint.descent();
            for (ILineDataSet set : mData.getDataSets()) {
                line(set.getColor(), legend.getFormLineWidth() / 4f, null);
                canvas.drawLine(x, y - paint.getTextSize() / 3, x + form, y - paint.getTextSize() / 3, paint);
                x += form + gap;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(legend.getTextColor());
                paint.setTextAlign(Paint.Align.LEFT);
                String label = String.valueOf(set.getLabel());
                canvas.drawText(label, x, y, paint);
                x += paint.measureText(label) + space;
            }
        }
        if (description != null && description.isEnabled() && description.getText() != null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(description.getTextColor());
            paint.setTextSize(dp(description.getTextSize()));
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - dp(5), getHeight() - dp(5), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || mData == null) return false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP
                && Math.hypot(event.getX() - downX, event.getY() - downY) < dp(8)) {
            selectNearest(event.getX(), event.getY());
            performClick();
        }
        return true;
    }

    private void selectNearest(float x, float y) {
        Entry best = null;
        int bestSet = -1;
        double bestDistance = Double.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                // The nearest point wins only within 40dp, with y distances shrunk to a quarter;
                // the library's default highlight distance is 500dp.
                double d = Math.hypot(px(e.getX()) - x, (py(e.getY()) - y) / 4);
                if (d < bestDistance) { bestDistance = d; best = e; bestSet = s; }
            }
        }
        if (best == null || bestDistance > dp(40)) {
            highlighted = null;
            if (selectionListener != null) selectionListener.onNothingSelected();
        } else {
            // Tapping the already highlighted point selects it again here; the library clears the
            // highlight on a repeated tap.
            highlighted = new Highlight(best.getX(), best.getY(), bestSet);
            if (marker != null) marker.refreshContent(best, highlighted);
            if (selectionListener != null) selectionListener.onValueSelected(best, highlighted);
        }
        invalidate();
    }

}
