/*
 * A text view that reads drawable padding and start, top, end and bottom drawables from any style
 * passed to setTextAppearance. It applies them next to the text. Both setTextAppearance overloads
 * run the parse step first and then apply the drawables, so the fields hold the result of every
 * style applied so far.
 */
package com.lambda.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.StyleRes;
import androidx.appcompat.widget.AppCompatTextView;

/**
 *
 * 将{@link TextView} 中四周的图片封装
 *
 */
public class TextViewEx extends AppCompatTextView {

    private Drawable mDrawableStart, mDrawableEnd, mDrawableTop, mDrawableBottom;

    public TextViewEx(Context context) {
        this(context, null);
    }

    public TextViewEx(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void parseAppearance(@StyleRes int resid) {
        TypedArray a = getContext().obtainStyledAttributes(resid, R.styleable.TextViewEx);
        // Uses 10 pixels when the style gives no padding, so each setTextAppearance call resets
        // the padding unless the style sets it.
        int padding = a.getDimensionPixelSize(R.styleable.TextViewEx_android_drawablePadding, 10);
        setCompoundDrawablePadding(padding);

        int index = R.styleable.TextViewEx_android_drawableStart;

        // A drawable is replaced only when the style defines it. One kept from an earlier
        // appearance stays if a later style leaves it out.
        if (a.hasValue(index)) {
            this.mDrawableStart = a.getDrawable(index);
        }

        index = R.styleable.TextViewEx_android_drawableTop;

        if (a.hasValue(index)) {
            this.mDrawableTop = a.getDrawable(index);
        }

        index = R.styleable.TextViewEx_android_drawableEnd;

        if (a.hasValue(index)) {
            this.mDrawableEnd = a.getDrawable(index);
        }

        index = R.styleable.TextViewEx_android_drawableBottom;

        if (a.hasValue(index)) {
            this.mDrawableBottom = a.getDrawable(index);
        }

        a.recycle();

    }

    private void setDrawables() {
        // Start and end drawables are placed in the left and right slots, each at its intrinsic
        // size. Null fields leave their slot empty.
        setCompoundDrawablesWithIntrinsicBounds(mDrawableStart, mDrawableTop, mDrawableEnd, mDrawableBottom);
    }

    @Override
    public void setTextAppearance(@StyleRes int resid) {
        super.setTextAppearance(resid);
        parseAppearance(resid);
        setDrawables();
    }

    @Override
    public void setTextAppearance(Context context, int resid) {
        super.setTextAppearance(context, resid);
        parseAppearance(resid);
        setDrawables();
    }
}
