/*
 * A ListView that can overlay an IndexScroller: it creates or drops the scroller when fast scroll
 * is switched, draws it over the list, passes size and adapter changes to it and lets it handle
 * touches first. A fling also calls the scroller's show.
 */
package com.lambda.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 带索引的listview
 *
 */
public class IndexAbleListView extends ListView {

    /**
     * 是否快速滑动
     */
    private boolean mIsFastScrollEnabled = false;
    /**
     * 索引滚动控件
     */
    private IndexScroller mScroller = null;
    /**
     * 手势识别监听控制器
     */
    private GestureDetector mGestureDetector = null;

    public IndexAbleListView(Context context) {
        super(context);
    }

    public IndexAbleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndexAbleListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void draw(Canvas canvas) {
        // The scroller is drawn after the list so it sits on top.
        super.draw(canvas);

        // Overlay index bar
        if (mScroller != null) mScroller.draw(canvas);
    }

    @Override
    public boolean isFastScrollEnabled() {
        return mIsFastScrollEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercept ListView's touch event
        return mScroller == null || !mScroller.contains(ev.getX(), ev.getY()) ? super.onInterceptTouchEvent(ev) : true;
    }

    @Override
    public void onSizeChanged(int w, int h, int old_w, int old_h) {
        super.onSizeChanged(w, h, old_w, old_h);

        if (mScroller != null) mScroller.onSizeChanged(w, h, old_w, old_h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Intercept ListView's touch event
        if (mScroller != null && mScroller.onTouchEvent(ev)) return true;

        // The detector is built on the first touch and only calls show on a fling; every event
        // still goes on to the list.
        if (mGestureDetector == null) {
            mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                                       float velocityY) {
                    if (null != mScroller) mScroller.show();
                    return super.onFling(e1, e2, velocityX, velocityY);
                }

            });
        }

        mGestureDetector.onTouchEvent(ev);

        return super.onTouchEvent(ev);
    }

    /**
     * Enable or disable fast scroller
     * <p>
     * 设置是否有索引滚动UI
     */
    @Override
    public void setFastScrollEnabled(boolean enabled) {
        // The ListView method is not called, so only this index scroller is switched and
        // isFastScrollEnabled reports this flag. Disabling hides and drops the scroller; enabling
        // again creates a new one.
        mIsFastScrollEnabled = enabled;
        if (mIsFastScrollEnabled) {
            if (mScroller == null) mScroller = new IndexScroller(this.getContext(), this);
        } else {
            if (mScroller != null) {
                mScroller.hide();
                mScroller = null;
            }
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);

        if (mScroller != null) mScroller.setAdapter(adapter);
    }

}
