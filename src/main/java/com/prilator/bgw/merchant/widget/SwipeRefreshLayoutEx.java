/*
 * A SwipeRefreshLayout with a three-color refresh spinner that refuses to intercept moves that are
 * more horizontal than vertical. Those gestures stay with horizontally scrolling children, while
 * other events go to the normal refresh handling.
 */
package com.prilator.bgw.merchant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prilator.bgw.merchant.R;

public class SwipeRefreshLayoutEx extends SwipeRefreshLayout {

    private int lastX;
    private int lastY;

    public SwipeRefreshLayoutEx(@NonNull Context context) {
        this(context, null);
    }

    public SwipeRefreshLayoutEx(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setColorSchemeResources(R.color.colorPrimary, R.color.color_fc2_orange, R.color.color_f42_red);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        int curX = (int) event.getX();
        int curY = (int) event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:

                // The deltas are measured from the last event that reached super: a move from
                // (100,200) to (130,210) gives 30 and 10, so the gesture is left to the children.
                int deltaX = curX - lastX;
                int deltaY = curY - lastY;

                if (Math.abs(deltaY) < Math.abs(deltaX)) {
                    // Returning here skips the update below, so the next move is still measured
                    // from the same earlier point.
                    return false;
                }
                break;
            default:
                break;
        }

        // Each event that reaches super, including ACTION_DOWN, becomes the reference point for
        // the next move.
        lastX = curX;
        lastY = curY;

        return super.onInterceptTouchEvent(event);
    }
}
