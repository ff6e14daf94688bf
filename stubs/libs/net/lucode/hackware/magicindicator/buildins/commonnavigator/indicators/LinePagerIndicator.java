/* Stand-in for MagicIndicator 1.7.0 (not on Maven Central): a line at the bottom under the
 * selected title (title width, text width or fixed width by mode) that follows page scrolling. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0, MODE_WRAP_CONTENT = 1, MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<Integer> colors;
    private float lineHeight, lineWidth;
    private int mode = MODE_MATCH_EDGE;
    private List<PositionData> positions;
    private int position;
    private float offset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        lineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    public void setColors(Integer... colors) { this.colors = Arrays.asList(colors); invalidate(); }
    public void setLineHeight(float lineHeight) { this.lineHeight = lineHeight; invalidate(); }
    public void setMode(int mode) {
        if (mode < MODE_MATCH_EDGE || mode > MODE_EXACTLY) throw new IllegalArgumentException("mode " + mode + " not supported.");
        this.mode = mode;
        invalidate();
    }

    private float[] span(PositionData p) {
        if (mode == MODE_WRAP_CONTENT) return new float[]{p.mContentLeft, p.mContentRight};
        if (mode == MODE_EXACTLY) { float c = (p.mLeft + p.mRight) / 2f; return new float[]{c - lineWidth / 2, c + lineWidth / 2}; }
        return new float[]{p.mLeft, p.mRight};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (positions == null || positions.isEmpty()) return;
        PositionData current = positions.get(Math.min(position, positions.size() - 1));
        PositionData next = positions.get(Math.min(position + 1, positions.size() - 1));
        float[] a = span(current), b = span(next);
        // Both edges move linearly with the offset; the library runs them through start and end
        // interpolators.
        float left = a[0] + (b[0] - a[0]) * offset, right = a[1] + (b[1] - a[1]) * offset;
        // The library blends the current and next colours by the scroll offset; here only the
        // current position's colour is used.
        if (colors != null && !colors.isEmpty()) paint.setColor(colors.get(position % colors.size()));
        // The library draws a rounded rectangle with roundRadius, xOffset and yOffset; this stub
        // draws a plain rectangle.
        canvas.drawRect(left, getHeight() - lineHeight, right, getHeight(), paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        if (offset == 0f) { this.position = position; invalidate(); }
    }

    @Override
    public void onPageScrollStateChanged(int state) { }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) { positions = dataList; invalidate(); }
}
