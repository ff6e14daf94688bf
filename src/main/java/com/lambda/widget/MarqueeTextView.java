/*
 * Single-line TextView that forces marquee scrolling each time text is set, and reports a
 * touch-down on its right compound drawable to an optional listener instead of handling it as a
 * normal touch.
 */
package com.lambda.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 跑马灯效果的TextView
 */
public class MarqueeTextView extends AppCompatTextView {

    public interface OnRightDrawableClickListener {
        void onRightDrawableClick();
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private OnRightDrawableClickListener mOnRightDrawableClickListener;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Index 2 of getCompoundDrawables is the right drawable, since the order is left, top,
            // right, bottom.
            Drawable drawable = getCompoundDrawables()[2];
            // The hit zone is the drawable width plus the right padding, measured from the right
            // edge; for example, width 400, drawable 40 and padding 16 give x >= 344.
            if (drawable != null && event.getX() >= getWidth() - drawable.getBounds().width() - getPaddingRight()) {
                if (mOnRightDrawableClickListener != null) {
                    mOnRightDrawableClickListener.onRightDrawableClick();
                }
                // The down event is consumed even when no listener is set, so super never sees a
                // press on the icon.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 添加右侧图标点击事件
     */
    public void setOnRightDrawableClickListener(OnRightDrawableClickListener listener) {
        this.mOnRightDrawableClickListener = listener;
    }


    /**
     * 使TextView不能滚动时也能滚动
     */
    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setSingleLine(true);
        // Being selected lets the marquee run without the view holding focus.
        setSelected(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
        super.setText(text, type);
    }
}
