/*
 * Shows a ViewPager's pages stacked vertically: the page transformer cancels each page's
 * horizontal slide, moves it along Y by its own height and fades it by distance from the centre.
 * The pager never intercepts touches. Vertical paging comes from VerticalViewPagerTouchListener,
 * which is attached to a child view and turns that child's vertical drags into fake drags of the
 * pager once the child cannot scroll further. The pager records baseScrollX, the scrollX where it
 * last came to rest, whenever it is idle. The listener compares scrollX with it to tell whether a
 * drag is already under way.
 */
package com.lambda.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import java.io.Serializable;

public class VerticalViewPager extends ViewPager implements Serializable {
    private static final String TAG = "DummyViewPager";

    /**
     * Cancels the horizontal page offset and moves pages along the Y axis instead, fading them out.
     */
    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(@NonNull View page, float position) {
            // Alpha stays 0 outside (-1, 1], so pages more than one page away are invisible;
            // position 0.25 gives 0.75, and -0.25 also gives 0.75.
            float alpha = 0;
            if (0 <= position && position <= 1) {
                alpha = 1 - position;
            } else if (-1 < position && position < 0) {
                alpha = position + 1;
            }
            page.setAlpha(alpha);
            // The X translation undoes the pager's horizontal placement, and the Y translation
            // puts the page at position 1 one full height below the current one.
            page.setTranslationX(page.getWidth() * -position);
            float yPosition = (position * page.getHeight());
            page.setTranslationY(yPosition);
        }
    }

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(false, new DefaultTransformer());
        setOverScrollMode(OVER_SCROLL_ALWAYS);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // State 0 is SCROLL_STATE_IDLE: the pager has settled, so its scrollX becomes the
                // new rest position that the touch listener measures offsets from.
                if (state == 0) {
                    baseScrollX = getScrollX();
                }
                currentScrollState = state;
            }
        });
    }

    private int measureHeight(int measureSpec, View view) {
        int result;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            int textHeight;
            if (view != null) {
                textHeight = view.getMeasuredHeight();
            } else {
                textHeight = 0;
            }
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(textHeight, specSize);
            } else {
                result = textHeight;
            }
        }
        return result;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        Log.d(TAG, "onScrollChanged " + l + "," + t + "," + oldl + "," + oldt);
        // Also refreshes the rest position for scroll changes that happen while no drag or settle
        // is in progress.
        if (currentScrollState == SCROLL_STATE_IDLE) {
            baseScrollX = getScrollX();
        }
    }

    /**
     * Last state reported to the page change listener; onScrollChanged only updates baseScrollX
     * while it is idle.
     */
    private int currentScrollState;
    private int baseScrollX;

    public int getBaseScrollX() {
        return baseScrollX;
    }

    public void setBaseScrollX(int baseScrollX) {
        this.baseScrollX = baseScrollX;
    }

    /**
     * Turns vertical drags on a child view into fake drags of the pager once the child can no longer scroll.
     */
    public static class VerticalViewPagerTouchListener implements View.OnTouchListener {
        private static final String TAG = "VerticalViewPager";

        private VerticalViewPager mViewPager;

        public VerticalViewPagerTouchListener(VerticalViewPager dummyViewPager) {
            this.mViewPager = dummyViewPager;
        }

        /**
         * Float.MIN_VALUE marks "not recorded yet"; reset() restores both after every finished or
         * cancelled gesture.
         */
        private float lastMotionY = Float.MIN_VALUE, downY = Float.MIN_VALUE;

        @Override
        public boolean onTouch(View view, MotionEvent e) {
            Log.i(TAG, "onTouchEvent , action " + e.getAction()
                    + ", e.rawY " + e.getRawY() + ",lastMotionY " + lastMotionY
                    + ",downY " + downY);
            switch (e.getAction()) {
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // A failure in endFakeDrag is only logged, so reset() still runs and the next
                    // gesture starts clean.
                    if (mViewPager.isFakeDragging()) {
                        try {
                            mViewPager.endFakeDrag();
                        } catch (Exception ex) {
                            Log.e(TAG, "", ex);
                        }
                    }
                    reset();
                    break;
                case MotionEvent.ACTION_DOWN:
                    downY = e.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A MOVE with no recorded DOWN only seeds downY, so the first delta is
                    // measured from this event rather than from the sentinel.
                    if (downY == Float.MIN_VALUE && lastMotionY == Float.MIN_VALUE) {
                        downY = e.getRawY();
                        break;
                    }
                    float moveY = e.getRawY() - (lastMotionY == Float.MIN_VALUE ? downY : lastMotionY);
                    lastMotionY = e.getRawY();
                    // The pager moves at half the finger's speed. Moving the finger up 40px gives
                    // moveY -40 and actualMoveY -20, and fakeDragBy(-20) raises scrollX by 20,
                    // toward the next page.
                    float actualMoveY = moveY / 2;
                    Log.e(TAG, "scrollX " + mViewPager.getScrollX() + ",basescrollX " + mViewPager.getBaseScrollX());
                    // At the resting position a drag starts only when ViewCompat.canScrollVertically returns false.
                    // The sign of -actualMoveY picks the direction argument.
                    if (mViewPager.getScrollX() == mViewPager.getBaseScrollX()) {
                        if (!ViewCompat.canScrollVertically(view, -actualMoveY > 0 ? 1 : -1)) {
                            // The pager takes over only when the child is at its edge in the drag
                            // direction; returning true keeps this move from the child.
                            mViewPager.beginFakeDrag();
                            fakeDragVp(view, e, actualMoveY);
                            adjustDownMotion(view, e);
                            return true;
                        } else {
                            Log.e(TAG, "scroll vertically  " + actualMoveY + ", move.lastMotionY " + e.getY());
                        }
                    } else {
                        // The pager is already off its rest position, so the drag keeps going
                        // whatever the child could scroll.
                        if (fakeDragVp(view, e, actualMoveY))
                            return true;
                    }
            }
            return false;
        }

        private boolean fakeDragVp(View view, MotionEvent e, float moveY) {
            if (mViewPager.isFakeDragging()) {
                // Offset of the pager from its rest position; positive means it is moved toward
                // the next page.
                int realScollX = mViewPager.getScrollX() - mViewPager.getBaseScrollX();
                int predictScrollX = (int) (mViewPager.getScrollX() - moveY);
                // do not drag past the resting position: clamp the step to the current offset
                float step = isDiffSign(predictScrollX -
                        mViewPager.getBaseScrollX(), mViewPager.getScrollX()
                        - mViewPager.getBaseScrollX()) ? realScollX : moveY;
                // Worked case: offset +30 and moveY +50 predict an offset of -20. The signs
                // differ, so the step is 30 and scrollX lands exactly on baseScrollX instead of
                // passing it. At offset 0 isDiffSign is false and the full moveY is used.
                mViewPager.fakeDragBy(step);
                Log.e(TAG, "fake drag, diff " + moveY + ",step " + step + ",scrollX " + mViewPager.getScrollX());
                adjustDownMotion(view, e);
                return true;
            }
            return false;
        }

        /**
         * Re-sends the current event to the child as a DOWN, so the child's own gesture tracking
         * restarts at this position instead of at the older DOWN.
         */
        private void adjustDownMotion(View v, MotionEvent e) {
            MotionEvent down = MotionEvent.obtain(e);
            down.setAction(MotionEvent.ACTION_DOWN);
            v.dispatchTouchEvent(down);
        }

        // true when a and b have opposite signs
        private boolean isDiffSign(float a, float b) {
            // Holds only when neither value is 0: for 3 and -2, |1| < |5| is true, and for 3 and
            // 2, |5| < |1| is false.
            return Math.abs(a + b) < Math.abs(a - b);
        }

        public void reset() {
            downY = Float.MIN_VALUE;
            lastMotionY = Float.MIN_VALUE;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        // Each child is measured with unspecified height and the tallest one sets the pager's
        // exact height; children of 300 and 480 give 480, and no children give 0.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            if (h > height)
                height = h;
        }
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The pager never takes touches from its children, so swiping alone does not page it; only
        // the touch listener's fake drags do.
        return false;
    }
}
