/* Stand-in for Android-PickerView 4.1.9's wheelview (not on Maven Central): a plain wheel. It draws
 * the visible items around the current one (current in the centre colour between two divider
 * lines, with its label), and dragging moves by whole items (wrapping when cyclic); the listener
 * hears the item it settles on. No fling or 3D effect. */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    private WheelAdapter<?> adapter;
    private OnItemSelectedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int current, visibleCount = 7;
    private int textColorCenter = 0xFF2A2A2A, textColorOut = 0xFFA8A8A8, dividerColor = 0xFFD5D5D5;
    private float textSize, lineSpacingMultiplier = 1.6f, dragged;
    private boolean cyclic, alphaGradient;
    private String label;
    private float lastY;

    public WheelView(Context context) { this(context, null); }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = 18 * context.getResources().getDisplayMetrics().scaledDensity;
    }

    public void setAdapter(WheelAdapter<?> adapter) { this.adapter = adapter; current = Math.max(0, Math.min(current, count() - 1)); invalidate(); }
    public WheelAdapter<?> getAdapter() { return adapter; }
    public void setCurrentItem(int index) { current = Math.max(0, Math.min(index, count() - 1)); invalidate(); }
    public int getCurrentItem() { return current; }
    public void setOnItemSelectedListener(OnItemSelectedListener l) { listener = l; }
    public void setCyclic(boolean cyclic) { this.cyclic = cyclic; }
    public void setLabel(String label) { this.label = label; }
    public void setTextSize(float sizeSp) { if (sizeSp > 0) textSize = sizeSp * getResources().getDisplayMetrics().scaledDensity; }
    public void setTextColorCenter(int color) { textColorCenter = color; }
    public void setDividerColor(int color) { dividerColor = color; }
    public void setLineSpacingMultiplier(float m) { if (m > 0) lineSpacingMultiplier = m; }
    public void setItemsVisibleCount(int count) { if (count > 0) visibleCount = count % 2 == 0 ? count + 1 : count; }
    public void setAlphaGradient(boolean alphaGradient) { this.alphaGradient = alphaGradient; }

    private int count() { return adapter == null ? 0 : adapter.getItemsCount(); }
    private float itemHeight() { return textSize * lineSpacingMultiplier; }

    private String text(int index) {
        Object item = adapter.getItem(index);
        return item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * visibleCount);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        if (n == 0) return;
        float h = itemHeight(), centerY = getHeight() / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
        for (int offset = -visibleCount / 2; offset <= visibleCount / 2; offset++) {
            int index = current + offset;
            if (cyclic) index = ((index % n) + n) % n;
            else if (index < 0 || index >= n) continue;
            float y = centerY + offset * h + dragged;
            String s = text(index);
            if (offset == 0 && label != null) s += label;
            paint.setColor(offset == 0 ? textColorCenter : textColorOut);
            if (alphaGradient && offset != 0) paint.setAlpha(Math.max(40, 255 - 60 * Math.abs(offset)));
            canvas.drawText(s, getWidth() / 2f, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
        paint.setColor(dividerColor);
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, paint);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int n = count();
        if (n == 0) return false;
        float h = itemHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragged += event.getY() - lastY;
                lastY = event.getY();
                while (Math.abs(dragged) >= h) {
                    int step = dragged > 0 ? -1 : 1;
                    int next = current + step;
                    if (cyclic) next = ((next % n) + n) % n;
                    else if (next < 0 || next >= n) { dragged = 0; break; }
                    current = next;
                    dragged += step * h;
                }
                invalidate();
                return true;
            // A tap without dragging leaves the item unchanged here; in the library a tap on an
            // outer item scrolls the wheel to it.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragged = 0;
                invalidate();
                // The listener hears every release at once; the library tells it only once the
                // wheel stops, posted after a short delay.
                if (listener != null) listener.onItemSelected(current);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
