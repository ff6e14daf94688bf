/*
 * Picks the text gravity from whether the text fits. When the window gains focus, the current text
 * width plus horizontal padding is compared with the measured width. Text that overflows is
 * aligned to the start, and text that fits is centred.
 */
package com.lambda.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class FitTextView extends AppCompatTextView {

    public FitTextView(Context context) {
        this(context, null);
    }

    public FitTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FitTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void autoFitGravity(CharSequence text) {
        // Empty text leaves the current gravity unchanged.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Paint paint = getPaint();
        // For example, text 180 px wide plus 16 px padding on each side totals 212, so a view 200
        // px wide switches to START.
        float textLength = paint.measureText(text.toString()) + getPaddingLeft() + getPaddingRight();
        if (textLength > getMeasuredWidth()) {
            setGravity(Gravity.START);
        } else {
            setGravity(Gravity.CENTER);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        System.out.println("FitTextView.onWindowFocusChanged");
        if (hasWindowFocus) {
            autoFitGravity(getText());
        }
    }
}
