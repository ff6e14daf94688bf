/*
 * Password EditText with an eye icon on the right that switches between masked and plain text on
 * each tap. The constructor reads the background and left drawable from layout attributes and
 * installs the eye as the right compound drawable. onTouchEvent then hit-tests every release
 * against the icon's width.
 */
package com.lambda.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import androidx.core.content.ContextCompat;

/**
 * desc                        密碼輸入EditText
 */
public class PwdEditText extends androidx.appcompat.widget.AppCompatEditText {
    /**
     * Bounds of the eye drawable, read again on each ACTION_UP.
     */
    private Rect mBounds;
    private Drawable mEyeDrawable;
    /**
     * False means the text is masked; each tap on the icon flips it.
     */
    private boolean isPwdVisible;

    public PwdEditText(@NonNull Context context) {
        this(context, null);
    }

    public PwdEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PwdEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PwdEditText);
        Drawable bg = typedArray.getDrawable(R.styleable.PwdEditText_android_background);
        Drawable drawableLeft = typedArray.getDrawable(R.styleable.PwdEditText_android_drawableLeft);
        // With no background attribute, a transparent color replaces the default background.
        if (bg == null) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        } else {
            setBackgroundDrawable(bg);
        }
        mEyeDrawable = ContextCompat.getDrawable(context, R.drawable.paw_eye);
        // Setting intrinsic bounds here gives mBounds a nonzero width in onTouchEvent.
        setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, mEyeDrawable, null);
        typedArray.recycle();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Once the view is detached the drawable reference is null, and the null check in
        // onTouchEvent then skips the toggle.
        mEyeDrawable = null;
        mBounds = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mEyeDrawable != null && event.getAction() == MotionEvent.ACTION_UP) {
            mBounds = mEyeDrawable.getBounds();
            final int xFineDrawableStart = (int) event.getX();
            // The zone is the rightmost strip as wide as the icon: with width 600 and an icon 48
            // wide, any x above 552 counts.
            if (xFineDrawableStart > getWidth() - mBounds.width()) {
                // Turning the release into a cancel keeps super from treating the icon tap as a
                // normal click.
                event.setAction(MotionEvent.ACTION_CANCEL);
                //按下了EyeVisible按钮
                if (isPwdVisible = !isPwdVisible) {
                    setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        }
        return super.onTouchEvent(event);
    }
}
