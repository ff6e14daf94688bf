/*
 * The setters store values and return this. build captures them in one Paint and an anonymous
 * ItemDecoration: getItemOffsets reserves height pixels above every item, and onDraw fills that
 * gap for each visible child. It draws the background first, then a divideHeight line at the foot
 * of the gap, then the formatter's title for the child's adapter position. Ints left unset stay 0,
 * so without setHeight there is no gap and no bar.
 */
package com.valsanor.calendar.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Builds the decoration that puts a title bar (with a divider line at its foot) above each month.
 */
public final class DecorationBuilder {

    /**
     * Returns the title for an adapter position; onDraw calls it on every frame for each visible
     * item.
     */
    public interface TitleFormatter {
        String format(int position);
    }

    private final TitleFormatter formatter;
    private int backgroundColor;
    private int height;
    private int divideColor;
    private int divideHeight;
    private int textColor;
    private Typeface typeface = Typeface.DEFAULT;
    private int textSize;
    private int padding;
    private Paint.Align textAlign = Paint.Align.LEFT;

    private DecorationBuilder(TitleFormatter formatter) {
        this.formatter = formatter;
    }

    /**
     * The static entry point: the formatter is the only value the builder requires.
     */
    public static DecorationBuilder setTitleFormatter(TitleFormatter formatter) {
        return new DecorationBuilder(formatter);
    }

    public DecorationBuilder setBackgroundColor(int color) { backgroundColor = color; return this; }

    public DecorationBuilder setHeight(int height) { this.height = height; return this; }

    public DecorationBuilder setDivideColor(int color) { divideColor = color; return this; }

    public DecorationBuilder setDivideHeight(int height) { divideHeight = height; return this; }

    public DecorationBuilder setTextColor(int color) { textColor = color; return this; }

    public DecorationBuilder setTypeface(Typeface typeface) { this.typeface = typeface; return this; }

    public DecorationBuilder setTextSize(int size) { textSize = size; return this; }

    public DecorationBuilder setPadding(int padding) { this.padding = padding; return this; }

    public DecorationBuilder setTextAlign(Paint.Align align) { textAlign = align; return this; }

    public RecyclerView.ItemDecoration build() {
        // Typeface, size and alignment are set on the Paint once, here. The colours, heights and
        // padding are read from the builder's fields on each draw, so later setter calls change
        // them but not the Paint's settings.
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(typeface);
        paint.setTextSize(textSize);
        paint.setTextAlign(textAlign);
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every item gets the gap, so each item, one per month, has its own title bar.
                outRect.top = height;
            }

            @Override
            public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int width = parent.getWidth();
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View child = parent.getChildAt(i);
                    int position = parent.getChildAdapterPosition(child);
                    // Children being removed or not yet bound report NO_POSITION and get no bar.
                    if (position == RecyclerView.NO_POSITION) continue;
                    int bottom = child.getTop();
                    // For a child at top 300 with height 120 and divideHeight 2, the background
                    // spans 180 to 298 and the line spans 298 to 300.
                    int top = bottom - height;
                    paint.setColor(backgroundColor);
                    canvas.drawRect(0, top, width, bottom - divideHeight, paint);
                    paint.setColor(divideColor);
                    canvas.drawRect(0, bottom - divideHeight, width, bottom, paint);
                    paint.setColor(textColor);
                    // x is the anchor for the Paint's alignment: the middle of the width, or
                    // padding in from the right or the left edge.
                    float x = textAlign == Paint.Align.CENTER ? width / 2f
                            : textAlign == Paint.Align.RIGHT ? width - padding : padding;
                    Paint.FontMetrics metrics = paint.getFontMetrics();
                    // This centres the text in the background part. Ascent is negative, so
                    // subtracting (ascent + descent) / 2 moves the baseline down by half the glyph
                    // height. With top 180, height 120 and divide 2 the centre is 239; with ascent
                    // -30 and descent 8 the baseline is 239 + 11 = 250.
                    float baseline = top + (height - divideHeight) / 2f - (metrics.ascent + metrics.descent) / 2f;
                    canvas.drawText(formatter.format(position), x, baseline, paint);
                }
            }
        };
    }
}
