/*
 * The owning list forwards its size changes, drawing and touch events here. onSizeChanged places
 * the bar, draw paints it over the list, and onTouchEvent maps a touch to a section and calls
 * setSelection. Sections are read in setAdapter, so it must be called again when the adapter
 * changes.
 */
package com.lambda.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

/**
 * The index bar IndexAbleListView draws on its right edge: one row per section of the adapter's
 * SectionIndexer; touching or dragging over a row scrolls the list to that section.
 */
public class IndexScroller {
    private final ListView listView;
    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF bar;
    private SectionIndexer indexer;
    private Object[] sections;
    private boolean showing = true, touching;

    public IndexScroller(Context context, ListView listView) {
        this.listView = listView;
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        setAdapter(listView.getAdapter());
        // If the list is already laid out, its size is used now; otherwise the bar waits for
        // onSizeChanged.
        if (listView.getWidth() > 0) onSizeChanged(listView.getWidth(), listView.getHeight(), 0, 0);
    }

    public void setAdapter(Adapter adapter) {
        // An adapter that is not a SectionIndexer leaves sections null, so nothing is drawn and
        // touches do not scroll.
        indexer = adapter instanceof SectionIndexer ? (SectionIndexer) adapter : null;
        sections = indexer == null ? null : indexer.getSections();
    }

    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        float width = 24 * density, margin = 4 * density;
        // The bar is 24 dp wide with a 4 dp margin. For example, at density 2 on a 720 px wide
        // list, its left edge is at 720 - 48 - 8 = 664 px.
        bar = new RectF(w - width - margin, margin, w - margin, h - margin);
    }

    public void draw(Canvas canvas) {
        if (!showing || bar == null || sections == null || sections.length == 0) return;
        paint.setColor(touching ? 0x40000000 : 0x10000000);
        canvas.drawRoundRect(bar, 12 * density, 12 * density, paint);
        float rowHeight = bar.height() / sections.length;
        paint.setColor(0xFF666666);
        // Rows share the bar height equally, and the text is 80% of a row's height, capped at 12
        // dp.
        paint.setTextSize(Math.min(rowHeight * 0.8f, 12 * density));
        for (int i = 0; i < sections.length; i++) {
            canvas.drawText(String.valueOf(sections[i]), bar.centerX(), bar.top + rowHeight * (i + 0.75f), paint);
        }
    }

    public boolean contains(float x, float y) {
        return showing && bar != null && bar.contains(x, y);
    }

    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!contains(ev.getX(), ev.getY())) return false;
                touching = true;
                scrollTo(ev.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                // A drag counts only if it began inside the bar. After that it keeps scrolling
                // even when the finger leaves the bar.
                if (!touching) return false;
                scrollTo(ev.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!touching) return false;
                touching = false;
                listView.invalidate();
                return true;
        }
        return false;
    }

    public void show() {
        showing = true;
        listView.invalidate();
    }

    public void hide() {
        showing = false;
        listView.invalidate();
    }

    private void scrollTo(float y) {
        if (sections == null || sections.length == 0) return;
        // The row comes from the offset below the bar's top. For example, with 26 sections on a
        // 520 px bar, y = 95 px gives 95 / 20 = row 4. Touches above or below the bar are clamped
        // to 0..25.
        int section = (int) ((y - bar.top) / (bar.height() / sections.length));
        section = Math.max(0, Math.min(sections.length - 1, section));
        listView.setSelection(indexer.getPositionForSection(section));
        listView.invalidate();
    }
}
