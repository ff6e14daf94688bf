/*
 * Extends an edit text so its right compound drawable can act as a button and can be hidden while
 * the field is empty. The alwaysShow attribute sets mAlwaysShow. After a post to the view's queue,
 * setupDrawables takes a snapshot of the four compound drawables and reapplies them on every text
 * change. While mAlwaysShow is false, the right drawable is dropped for empty text. onTouchEvent
 * treats a press inside the right drawable's area as a click and notifies the listener. The static
 * wrapRightDrawableClickListener puts the same hit test on any TextView through a touch listener.
 */
package com.lambda.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

//全局注解@SuppressLint，右侧图标重写了 onTouchEvent，破坏了无障碍功能
@SuppressLint("ClickableViewAccessibility")
public class EditTextEx extends AppCompatEditText {

    // 即使为空仍然显示
    private boolean mAlwaysShow = true;
    /**
     * Snapshot taken once in setupDrawables and null until the posted call runs. Drawables set
     * later are replaced by this snapshot on the next text change.
     */
    private Drawable[] mCompoundDrawables;
    private OnRightDrawableClickListener mOnRightDrawableClickListener;

    public EditTextEx(Context context) {
        this(context, null);
    }

    public EditTextEx(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditTextEx(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EditTextEx);
        // Defaults to true when the attribute is absent, matching the field's initial value.
        mAlwaysShow = a.getBoolean(R.styleable.EditTextEx_alwaysShow, true);
        a.recycle();

        // 布局完成后再设置 Drawable 显示
        post(() -> setupDrawables());
    }

    private void setupDrawables() {
        // mCompoundDrawables 所在序号对应 EditText 四周图片，左0，上1，右2，下3
        mCompoundDrawables = getCompoundDrawables();
        // Applies the empty or non-empty rule to the starting text before any edit fires the
        // watcher.
        setDrawableEndWithContent(getText());
        addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setDrawableEndWithContent(s);
            }
        });
    }

    private void setDrawableEndWithContent(CharSequence text) {
        // 为空时移除右侧 Drawable，如果需要一直显示，可通过 alwaysShow 字段控制
        if (!TextUtils.isEmpty(text) || mAlwaysShow) {
            setCompoundDrawablesWithIntrinsicBounds(mCompoundDrawables[0], mCompoundDrawables[1], mCompoundDrawables[2], mCompoundDrawables[3]);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(mCompoundDrawables[0], mCompoundDrawables[1], null, mCompoundDrawables[3]);
        }
    }

    public static void wrapRightDrawableClickListener(TextView textView, OnRightDrawableClickListener listener) {
        // Replaces any touch listener already set on the view. Drawables are read at press time,
        // so later drawable changes are respected.
        textView.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                Drawable[] drawables = textView.getCompoundDrawables();
                Drawable drawableRight = drawables[2];
                // The hit zone runs from the drawable's left edge to the view's right edge. For
                // example, width 600, drawable width 48 and right padding 24 give x >= 528.
                if (drawableRight != null && event.getX() >= (textView.getWidth() - drawableRight.getBounds().width() - textView.getPaddingRight())) {
                    if (listener != null) {
                        listener.onRightDrawableClick();
                    }
                    // The press is consumed even with no listener, so a press on the icon does not
                    // reach the view's own handling.
                    return true;
                }
            }
            // Returning false lets the view's own touch handling run for presses outside the icon
            // and for all other actions.
            return false;
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Drawable[] drawables = this.getCompoundDrawables();
            Drawable drawableRight = drawables[2];
            // Same hit zone as wrapRightDrawableClickListener, measured on this view.
            if (drawableRight != null && event.getX() >= (this.getWidth() - drawableRight.getBounds().width() - this.getPaddingRight())) {
                if (mOnRightDrawableClickListener != null) {
                    mOnRightDrawableClickListener.onRightDrawableClick();
                }
                // Returning true without calling super keeps this press away from the base edit
                // text's handling.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    public void setOnRightDrawableClickListener(OnRightDrawableClickListener listener) {
        this.mOnRightDrawableClickListener = listener;
    }

    public interface OnRightDrawableClickListener {
        void onRightDrawableClick();
    }
}
