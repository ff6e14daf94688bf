/* Stand-in for MPAndroidChart 3.1.0 (not on Maven Central): a marker inflated from a layout,
 * re-measured on each refresh and drawn at the selected point plus getOffset(). */
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.lang.ref.WeakReference;

public class MarkerView extends RelativeLayout implements IMarker {
    private WeakReference<Chart> chart;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        View inflated = LayoutInflater.from(context).inflate(layoutResource, this);
        inflated.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        measureAndLayout();
    }

    private void measureAndLayout() {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    public void setChartView(Chart chart) { this.chart = new WeakReference<>(chart); }

    public Chart getChartView() { return chart == null ? null : chart.get(); }

    @Override
    public MPPointF getOffset() { return new MPPointF(0, 0); }

    @Override
    public void refreshContent(Entry e, Highlight highlight) { measureAndLayout(); }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        // Uses the offset as is; the library's MarkerView instead calls
        // getOffsetForDrawingAtPoint, which shifts the offset so the marker stays inside the
        // chart's bounds.
        MPPointF offset = getOffset();
        int saveId = canvas.save();
        canvas.translate(posX + offset.x, posY + offset.y);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }
}
