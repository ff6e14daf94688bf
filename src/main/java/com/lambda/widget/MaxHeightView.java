/*
 * onMeasure rewrites the incoming height spec to AT_MOST maxHeight when the parent allows more
 * height or sets no limit, then lets FrameLayout measure as usual.
 */
package com.lambda.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** FrameLayout whose measured height is capped, by default at half the screen height. */
public class MaxHeightView extends FrameLayout {
    private int maxHeight;

    public MaxHeightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maxHeight = context.getResources().getDisplayMetrics().heightPixels / 2;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(heightMeasureSpec);
        // For example, with maxHeight 800, an EXACTLY 1200 spec becomes AT_MOST 800, while AT_MOST
        // 600 passes through unchanged. A maxHeight of 0 or less turns the cap off.
        if (maxHeight > 0 && (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || size > maxHeight)) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
