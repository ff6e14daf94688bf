/*
 * A text view whose text is always drawn with a line through it.
 */
package com.lambda.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 带删除线的TextView
 */
public class ThroughTextView extends AppCompatTextView {

    public ThroughTextView(Context context) {
        this(context, null);
    }

    public ThroughTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThroughTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TextPaint tp = getPaint();
        // setFlags replaces the paint's whole flag set, so afterwards only strike-through and
        // anti-aliasing are on.
        tp.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
