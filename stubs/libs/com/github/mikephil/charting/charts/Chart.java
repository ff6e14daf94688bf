/* Stand-in for MPAndroidChart 3.1.0 (not on Maven Central): the chart base. It keeps data,
 * description, legend, x axis, marker and listener, runs the entry animations (a 0..1 phase)
 * and shows the no-data text; LineChart draws the lines. */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<?>> extends ViewGroup {
    protected T mData;
    protected String noDataText = "No chart data available.";
    protected final Paint noDataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final ViewPortHandler viewPortHandler = new ViewPortHandler();
    protected final XAxis xAxis = new XAxis();
    protected final Legend legend = new Legend();
    protected Description description = new Description();
    protected IMarker marker;
    protected OnChartValueSelectedListener selectionListener;
    protected boolean touchEnabled = true;
    protected final float[] extraOffsets = new float[4];
    protected float phaseX = 1f, phaseY = 1f;

    public Chart(Context context) { this(context, null); }

    public Chart(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        noDataPaint.setColor(Color.rgb(247, 189, 51));
        noDataPaint.setTextAlign(Paint.Align.CENTER);
        noDataPaint.setTextSize(dp(12));
    }

    protected float dp(float v) { return v * getResources().getDisplayMetrics().density; }

    public void setNoDataText(String text) { noDataText = text; }
    public void setNoDataTextColor(int color) { noDataPaint.setColor(color); }
    public ViewPortHandler getViewPortHandler() { return viewPortHandler; }
    public XAxis getXAxis() { return xAxis; }
    public Legend getLegend() { return legend; }
    public void setDescription(Description desc) { description = desc; }
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    public void setMarker(IMarker marker) { this.marker = marker; }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { selectionListener = l; }
    /** In dp, like the library. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left; extraOffsets[1] = top; extraOffsets[2] = right; extraOffsets[3] = bottom;
    }

    public T getData() { return mData; }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public void animateX(int durationMillis) { animate(durationMillis, 0, null, null); }
    public void animateY(int durationMillis) { animate(0, durationMillis, null, null); }
    public void animateXY(int durationMillisX, int durationMillisY, Easing.EasingFunction easingX, Easing.EasingFunction easingY) {
        animate(durationMillisX, durationMillisY, easingX, easingY);
    }

    private void animate(int durationX, int durationY, Easing.EasingFunction easingX, Easing.EasingFunction easingY) {
        if (durationX > 0) { phaseX = 0f; run(durationX, easingX, true); }
        if (durationY > 0) { phaseY = 0f; run(durationY, easingY, false); }
    }

    private void run(int duration, Easing.EasingFunction easing, boolean x) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        // With no easing, ValueAnimator's default accelerate-decelerate interpolator applies, so
        // plain animateX and animateY do not run linearly as in the library, which uses
        // Easing.Linear for them.
        if (easing != null) animator.setInterpolator(easing);
        animator.addUpdateListener(a -> {
            if (x) phaseX = (float) a.getAnimatedValue(); else phaseY = (float) a.getAnimatedValue();
            postInvalidate();
        });
        animator.start();
    }

    /**
     * Child views are never positioned in this stub; the library lays every child out over the
     * chart's full bounds.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) { }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Data with no data sets also shows the no-data text here; the library's line chart shows
        // it only for null data and otherwise draws the empty axes.
        if (mData == null || mData.getDataSetCount() == 0) {
            if (noDataText != null) canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, noDataPaint);
            return;
        }
        drawChart(canvas);
    }

    protected abstract void drawChart(Canvas canvas);
}
