/*
 * Six-cell code entry box that draws its own contents and takes input from a KeyboardViewEx rather
 * than the soft keyboard. Keys arrive through onKeyCode, which appends or removes entries in a
 * list capped at six and redraws. Filling the sixth cell passes the joined string to the finish
 * listener. onMeasure splits the width into six equal cells, and onDraw paints the fill, border
 * and dividers, then draws a dot or a character for each entry depending on the inputType
 * attribute.
 */
package com.lambda.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * desc                        需要結合   {@link KeyboardViewEx } 使用
 */
@SuppressWarnings("unused")
public class SafePwdView extends View implements KeyboardViewEx.IKeyCodeListener {
    /**
     * Outer bounds for the border; the inner rect is inset by the stroke width so the white fill
     * stays inside the border.
     */
    private RectF mRectF;
    private RectF mInnerRectF;
    private int mCornerRadius;
    private int mDotRadius;
    private int mStrokeWidth;
    private Paint mPaint;
    private int mHeight;
    /**
     * One sixth of the measured width, with integer division; a width of 605 gives 100, leaving 5
     * px past the last cell.
     */
    private int mChildWidth;
    private int mColorGrayC;
    private int mColorBlack;
    /**
     * One string per key in entry order, never more than six.
     */
    private List<String> data = new ArrayList<>(6);
    /**
     * Set when the finish listener is called, and reset by every key change.
     */
    private boolean isDispatched = false;
    /**
     * Only the number-password variation (with or without the number class) draws dots; any other
     * input type draws each entry's first character.
     */
    private int mInputType = InputType.TYPE_NUMBER_VARIATION_PASSWORD;
    private IFinishInputListener mFinishInputListener;
    private KeyboardViewEx mKeyboardViewEx;

    public SafePwdView(Context context) {
        this(context, null);
    }

    public SafePwdView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SafePwdView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SafePwdView);
        // Only inputType is read from the attributes; the default produces dots.
        mInputType = typedArray.getInt(R.styleable.SafePwdView_android_inputType, InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        typedArray.recycle();
        mRectF = new RectF();
        mInnerRectF = new RectF();
        mCornerRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        mDotRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        mStrokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        mColorGrayC = ContextCompat.getColor(context, R.color.gray_c);
        mColorBlack = ContextCompat.getColor(context, android.R.color.black);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        int textSize = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 28, getResources().getDisplayMetrics());
        mPaint.setTextSize(textSize);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        mHeight = getMeasuredHeight();
        mRectF.set(0, 0, width, mHeight);
        mInnerRectF.set(mStrokeWidth, mStrokeWidth, width - mStrokeWidth, mHeight - mStrokeWidth);
        mChildWidth = width / 6;
    }

    @Override
    public void onDraw(Canvas canvas) {
        /*----------填充背景------------*/
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.WHITE);
        canvas.drawRoundRect(mInnerRectF, mCornerRadius, mCornerRadius, mPaint);
        /*----------绘制边框------------*/
        mPaint.setColor(mColorGrayC);
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        canvas.drawRoundRect(mRectF, mCornerRadius, mCornerRadius, mPaint);
        /*----------绘制竖线------------*/
        mPaint.setStrokeWidth(mStrokeWidth / 2);
        // Five lines at multiples of the cell width separate the six cells; with 100 px cells they
        // fall at x = 100 through 500.
        for (int i = 1; i < 6; ++i) {
            float x = mChildWidth * i;
            canvas.drawLine(x, 0, x, mHeight, mPaint);
        }

        /*----------绘制点------------*/
        mPaint.setStrokeWidth(0);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mColorBlack);
        final int offsetX = mChildWidth / 2;
        final int offsetY = mHeight / 2;
        final int size = data.size();
        // Masking to class and variation ignores input flags, so numberPassword with extra flags
        // still draws dots.
        final int classAndVariation = mInputType & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION);

        for (int i = 0; i < size; ++i) {
            // Each entry is centred in its cell; cell index 2 with 100 px cells is centred at x =
            // 250.
            int cx = mChildWidth * i + offsetX;
            if (classAndVariation == InputType.TYPE_NUMBER_VARIATION_PASSWORD
                    || classAndVariation == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD)) {
                canvas.drawCircle(cx, offsetY, mDotRadius, mPaint);
            } else {
                Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
                // This baseline centres the glyph box vertically: half the height, minus the
                // descent, plus half of bottom minus top.
                int cy = (int) (getHeight() / 2 - fontMetrics.descent + (fontMetrics.bottom - fontMetrics.top) / 2);
                String text = data.get(i);
                // Only the first character is drawn, shifted left by half the width of the whole
                // entry string.
                canvas.drawText(text, 0, 1, cx - mPaint.measureText(text) / 2, cy, mPaint);
            }
        }
    }

    private void dispatchEvent() {
        if (mFinishInputListener != null) {
            isDispatched = true;
            // The entries are joined in order, so keys "1" through "6" deliver "123456".
            mFinishInputListener.onFinishInput(this, getString());
        }
    }

    public void clear() {
        if (data != null) {
            data.clear();
            invalidate();
        }
    }

    @NonNull
    private String getString() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < data.size(); ++i) {
            builder.append(data.get(i));
        }
        return builder.toString();
    }

    public void setFinishInputListener(IFinishInputListener listener) {
        this.mFinishInputListener = listener;
    }

    @Override
    public void onKeyCode(String keyCode, boolean isDelete) {
        if (isDelete) {
            // A delete on an empty box does nothing.
            if (data.isEmpty()) return;
            isDispatched = false;
            data.remove(data.size() - 1);
            invalidate();
        } else {
            // Keys after the sixth are dropped silently.
            if (data.size() < 6) {
                data.add(keyCode);
                isDispatched = false;
                invalidate();
                // The listener fires on the key that fills the sixth cell; after a delete, filling
                // the cell again fires it again.
                if (data.size() == 6) {
                    if (!isDispatched) {
                        dispatchEvent();
                    }
                }
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering again on each attach keeps a reattached view receiving keys from the same
        // keyboard.
        if (mKeyboardViewEx != null) {
            mKeyboardViewEx.setKeyCodeListener(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (mKeyboardViewEx != null) {
            // Unregistering before detach stops the keyboard from delivering keys to a view that
            // is off screen.
            mKeyboardViewEx.setKeyCodeListener(null);
        }
        super.onDetachedFromWindow();
    }

    public void setupWithKeyboardViewEx(KeyboardViewEx keyboardViewEx) {
        mKeyboardViewEx = keyboardViewEx;
        // A null keyboard only clears the stored reference.
        if (mKeyboardViewEx == null) return;
        mKeyboardViewEx.setKeyCodeListener(this);
    }

    /**
     * Receives this view and the six joined entries once the last cell is filled.
     */
    public interface IFinishInputListener {
        void onFinishInput(View view, String data);
    }

}
