/*
 * Reserves space above items that start a new section, deciding this by comparing each item's
 * header text with the previous item's. Subclasses supply that text. Items that continue a section
 * get dividerHeight instead.
 */
package app.ui.decoration;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SectionHeaderDecoration extends RecyclerView.ItemDecoration {
    public Paint paint;

    @ColorInt
    public int backgroundColor = Color.parseColor("#00000000");
    public int headerHeight = 80;
    public Paint.Align textAlign = Paint.Align.LEFT;
    @ColorInt
    public int textColor = Color.parseColor("#CCCCCC");
    public int dividerHeight = 0;

    /**
     * paint copies textColor once here, so assigning textColor later leaves paint unchanged.
     */
    public SectionHeaderDecoration() {
        paint = new Paint();
        paint.setColor(textColor);
    }

    /**
     * A null title leaves the item with no offset; an empty title starts a section with a
     * zero-height header.
     */
    public abstract String getHeaderText(int position);

    /**
     * Looks up position - 1, so getHeaderText must answer for every earlier position. Titles A, A,
     * B make positions 0 and 2 new sections.
     */
    public boolean isNewSection(int position) {
        if (position == 0) {
            return true;
        }

        String preSectionTitle = getHeaderText(position - 1);
        String currSectionTitle = getHeaderText(position);
        return !TextUtils.equals(preSectionTitle, currSectionTitle);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int curPos = parent.getChildAdapterPosition(view);
        String curTitle = getHeaderText(curPos);
        if (curTitle == null) {
            return;
        }

        boolean isNewSection = isNewSection(curPos);

        if (curPos == 0 || isNewSection) {
            // headerHeight and dividerHeight go into outRect as raw pixels.
            outRect.top = TextUtils.isEmpty(curTitle) ? 0 : headerHeight;
        } else {
            outRect.top = dividerHeight;
        }
    }
}
