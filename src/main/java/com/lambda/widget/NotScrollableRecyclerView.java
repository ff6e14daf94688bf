/*
 * RecyclerView meant to sit inside another scrolling parent: nested scrolling is off, and it never
 * intercepts touch streams from its item views.
 */
package com.lambda.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 不可以滚动的RecyclerView
 */
public class NotScrollableRecyclerView extends RecyclerView {

    public NotScrollableRecyclerView(Context context) {
        this(context, null);
    }

    public NotScrollableRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NotScrollableRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With nested scrolling off, the list passes no scroll deltas to an enclosing scroll
        // parent.
        ViewCompat.setNestedScrollingEnabled(this, false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Returning false leaves each gesture with the child that was touched.
        return false;
    }
}
