/*
 * Paints section headers and in-section dividers behind the rows of a RecyclerView. The fields
 * inherited from SectionHeaderDecoration (paint, colours, heights, alignment), plus this class's
 * own padding and margin, are all filled in through Builder. For each visible child, onDraw asks
 * getHeaderText for the title and isNewSection whether the child opens a section. It then draws
 * either a header band with the title above the child, or a divider line over it.
 */
package app.ui.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws each section's title (from a SectionTitleProvider) in the header space that
 * SectionHeaderDecoration reserves, and a divider line between the items of a section.
 */
public class SectionTitleDecoration extends SectionHeaderDecoration {
    private final SectionTitleProvider provider;
    private final Paint dividerPaint = new Paint();
    private int textMargin;
    private int paddingLeft, paddingTop, paddingRight, paddingBottom;

    private SectionTitleDecoration(SectionTitleProvider provider) {
        this.provider = provider;
        // Only the text paint is anti-aliased; the divider paint draws plain rectangles.
        paint.setAntiAlias(true);
    }

    @Override
    public String getHeaderText(int position) {
        // A child being removed or animated reports position -1, which gets no title and is
        // skipped by onDraw.
        return position < 0 ? null : provider.getTitle(position);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + paddingLeft;
        // Both edges take in the list's own padding plus the decoration's left and right padding,
        // for headers and dividers alike.
        int right = parent.getWidth() - parent.getPaddingRight() - paddingRight;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            String title = getHeaderText(position);
            if (title == null) continue;
            if (isNewSection(position)) {
                // An empty title draws no header and, because of the continue, no divider either.
                if (title.isEmpty()) continue;
                int bottom = child.getTop() - paddingBottom;
                // Example: a child top of 200, a header height of 60, and top and bottom padding
                // of 5 give a band from 140 to 195.
                int top = bottom - headerHeight + paddingTop;
                paint.setColor(backgroundColor);
                c.drawRect(left, top, right, bottom, paint);
                paint.setColor(textColor);
                paint.setTextAlign(textAlign);
                Paint.FontMetrics fm = paint.getFontMetrics();
                // Centres the text in the band. Ascent is negative, so with ascent -30 and descent
                // 8 on the band 140 to 195, the baseline is (335 + 30 - 8) / 2 = 178.5.
                float baseline = (top + bottom - fm.ascent - fm.descent) / 2f;
                // Centred text ignores textMargin; left and right alignment keep that margin from
                // the edge.
                float x = textAlign == Paint.Align.CENTER ? (left + right) / 2f
                        : textAlign == Paint.Align.RIGHT ? right - textMargin : left + textMargin;
                c.drawText(title, x, baseline, paint);
            } else if (dividerHeight > 0) {
                // The divider fills the dividerHeight pixels just above the child's top.
                c.drawRect(left, child.getTop() - dividerHeight, right, child.getTop(), dividerPaint);
            }
        }
    }

    /**
     * Setters change the decoration at once and build returns that same object, so setting values
     * after build alters the built decoration.
     */
    public static class Builder {
        private final SectionTitleDecoration decoration;

        private Builder(SectionTitleProvider provider) {
            decoration = new SectionTitleDecoration(provider);
        }

        public static Builder init(SectionTitleProvider provider) {
            return new Builder(provider);
        }

        public Builder setBackgroundColor(@ColorInt int color) {
            decoration.backgroundColor = color;
            return this;
        }

        public Builder setHeaderHeight(int height) {
            decoration.headerHeight = height;
            return this;
        }

        public Builder setDividerColor(@ColorInt int color) {
            decoration.dividerPaint.setColor(color);
            return this;
        }

        public Builder setDividerHeight(int height) {
            decoration.dividerHeight = height;
            return this;
        }

        public Builder setTextColor(@ColorInt int color) {
            decoration.textColor = color;
            return this;
        }

        public Builder setTextSize(int size) {
            decoration.paint.setTextSize(size);
            return this;
        }

        public Builder setTextMargin(int margin) {
            decoration.textMargin = margin;
            return this;
        }

        public Builder setTextAlign(Paint.Align align) {
            decoration.textAlign = align;
            return this;
        }

        /**
         * Top and bottom padding shrink the header band and leave a gap above the child; left and
         * right padding narrow both headers and dividers.
         */
        public Builder setPadding(int left, int top, int right, int bottom) {
            decoration.paddingLeft = left;
            decoration.paddingTop = top;
            decoration.paddingRight = right;
            decoration.paddingBottom = bottom;
            return this;
        }

        public SectionTitleDecoration build() {
            return decoration;
        }
    }
}
