/*
 * Draws a six-slot verification code field, with each slot shown as a horizontal line along the
 * bottom of the view. The slot at the next input position uses the active color, and entered
 * characters are drawn centered above their slots. Characters arrive from a KeyboardViewEx through
 * onKeyCode, which appends or removes the last entry and redraws. When the sixth entry is added,
 * the finish listener receives the joined string. The view registers itself with the keyboard in
 * setupWithKeyboardViewEx and on attach, and unregisters on detach.
 */
package com.lambda.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 验证码View
 */
public class VerifyCodeView extends View implements KeyboardViewEx.IKeyCodeListener {
    /**
     * Entered codes in input order. onKeyCode caps the list at six entries.
     */
    private List<String> data = new ArrayList<>(6);
    private Paint mPaint;
    private int mColorNormal;
    private int mColorActive;
    private int mColorBlack;
    private int mStrokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
    private int mGapWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
    /**
     * Width of one slot, computed in onMeasure from the measured width minus five gaps.
     */
    private int mChildWidth;
    private int mHeight;
    private IFinishInputListener mFinishInputListener;
    /**
     * Reset on every edit. dispatchEvent sets it only when a listener is present.
     */
    private boolean isDispatched = false;
    private KeyboardViewEx mKeyboardViewEx;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mColorNormal = ContextCompat.getColor(context, R.color.gray_d);
        mColorActive = ContextCompat.getColor(context, R.color.colorPrimary);
        mColorBlack = ContextCompat.getColor(context, android.R.color.black);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 28, getResources().getDisplayMetrics()));
    }

    private void dispatchEvent() {
        if (mFinishInputListener != null) {
            isDispatched = true;
            // Passes every entry concatenated in order.
            mFinishInputListener.onFinishInput(VerifyCodeView.this, getString());
        }
    }

    @NonNull
    private String getString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < data.size(); i++) {
            sb.append(data.get(i));
        }
        return sb.toString();
    }

    public void clear() {
        if (data != null) {
            data.clear();
            invalidate();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mKeyboardViewEx != null) {
            // Re-registers after a detach and reattach, because onDetachedFromWindow cleared the
            // keyboard's listener.
            mKeyboardViewEx.setKeyCodeListener(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (mKeyboardViewEx != null) {
            mKeyboardViewEx.setKeyCodeListener(null);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mStrokeWidth);
        for (int i = 0; i < 6; i++) {
            // Slots are spaced by slot width plus gap. For example, with mChildWidth 80 and
            // mGapWidth 24, slot 2 starts at x = 208.
            int startX = i * (mChildWidth + mGapWidth);
            // The highlighted slot is the one the next key fills. When all six are full, no slot
            // is highlighted.
            mPaint.setColor(i == data.size() ? mColorActive : mColorNormal);
            canvas.drawLine(startX, mHeight, startX + mChildWidth, mHeight, mPaint);
        }
        mPaint.setStrokeWidth(0);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mColorBlack);
        int offset = mChildWidth / 2;
        for (int i = 0; i < data.size(); i++) {
            int centerX = (mChildWidth + mGapWidth) * i + offset;
            Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
            // Places the text's vertical center at the view's mid-height, using font metrics to
            // offset from the baseline.
            int baseline = (int) (getHeight() / 2 - fontMetrics.descent + (fontMetrics.bottom - fontMetrics.top) / 2);
            String item = data.get(i);
            float starX = centerX - mPaint.measureText(item) / 2;
            // Only the first character of each entry is drawn, while getString joins the full
            // entries.
            canvas.drawText(item, 0, 1, starX, baseline, mPaint);
        }
    }

    @Override
    public void onKeyCode(String code, boolean deleteKeyDown) {
        if (deleteKeyDown) {
            // Deleting from an empty list does nothing.
            if (data.isEmpty()) return;
            isDispatched = false;
            data.remove(data.size() - 1);
            invalidate();
        } else {
            // Keys after the sixth are ignored until an entry is deleted.
            if (data.size() < 6) {
                data.add(code);
                isDispatched = false;
                invalidate();
                // Deleting one entry and typing again makes the listener fire again with the new
                // six-entry string.
                if (data.size() == 6 && !isDispatched) {
                    dispatchEvent();
                }
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        mHeight = getMeasuredHeight();
        // For example, a width of 600 with a gap of 24 gives (600 − 120) / 6 = 80 per slot.
        mChildWidth = (width - mGapWidth * 5) / 6;
    }

    public void setFinishInputListener(IFinishInputListener finishInputListener) {
        this.mFinishInputListener = finishInputListener;
    }

    public void setupWithKeyboardViewEx(KeyboardViewEx keyboardViewEx) {
        this.mKeyboardViewEx = keyboardViewEx;
        // Passing null only clears the stored keyboard. A keyboard set earlier keeps this view as
        // its listener.
        if (mKeyboardViewEx == null) return;
        mKeyboardViewEx.setKeyCodeListener(this);
    }

    public interface IFinishInputListener {
        void onFinishInput(View target, String inputValue);
    }

}
