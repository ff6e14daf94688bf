/*
 * Wraps ViewPager's two touch entry points and turns the IllegalArgumentException they can throw
 * into an unhandled event. All other behaviour is left to ViewPager.
 */
package com.lambda.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that survives the known "pointerIndex out of range" IllegalArgumentException thrown
 * while a multi-touch gesture (e.g. zooming a picture) is intercepted or handled.
 */
public class HackyProblematicViewPager extends ViewPager {

    public HackyProblematicViewPager(Context context) {
        super(context);
    }

    public HackyProblematicViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false means the pager does not intercept, so the child view, such as a
            // zoomable image, keeps receiving the gesture.
            return false;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false reports the event as not consumed instead of letting the exception
            // crash the app.
            return false;
        }
    }
}
