/*
 * Keeps an ancestor from stealing a child's gesture until the gesture turns out to be vertical.
 * The helper is called from the view's dispatchTouchEvent. On DOWN it blocks interception on every
 * ancestor and turns off any SwipeRefreshLayout ancestor. A mostly vertical move, UP or CANCEL
 * lifts the block and restores that layout's enabled state. The helper keeps per-view state in
 * fields, and getInstance returns a new instance on every call.
 */
package com.lambda.widget.util;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * call in {@link View#dispatchTouchEvent(MotionEvent)}
 */
public class SlidingConflictUtil {
    /**
     * Enabled state saved on DOWN and written back on release; one field holds one value for
     * however many SwipeRefreshLayouts are found.
     */
    private boolean mSwipeRefreshEnabled = false;
    private int mLastX, mLastY;

    private void attachParent(View v, boolean disallowIntercept, boolean swipeRefreshDisable) {
        ViewParent parent = v.getParent();
        while (parent != null) {
            // Walks the whole ancestor chain, not only the direct parent.
            parent.requestDisallowInterceptTouchEvent(disallowIntercept);
            if (parent instanceof SwipeRefreshLayout) {
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) parent;
                if (swipeRefreshDisable) {
                    mSwipeRefreshEnabled = refreshLayout.isEnabled();
                    refreshLayout.setEnabled(false);
                } else {
                    refreshLayout.setEnabled(mSwipeRefreshEnabled);
                }
            }
            parent = parent.getParent();
        }
    }

    public static SlidingConflictUtil getInstance() {
        return new SlidingConflictUtil();
    }

    public void dispatchTouchEvent(View v, MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                attachParent(v, true, true);
                break;
            case MotionEvent.ACTION_MOVE:
                // The last position is updated at the end of every event, so these are deltas
                // between consecutive events. For example, dx 3 and dy 8 count as vertical and
                // release the parents, while equal deltas keep them blocked.
                int deltaX = x - mLastX;
                int deltaY = y - mLastY;
                // a mostly vertical move hands the gesture back to the parents
                if (Math.abs(deltaY) > Math.abs(deltaX)) {
                    attachParent(v, false, false);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                attachParent(v, false, false);
                break;
        }
        mLastX = x;
        mLastY = y;
    }
}
