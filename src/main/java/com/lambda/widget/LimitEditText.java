/*
 * A multi-line text input with a live character counter, made of an EditText and a count TextView
 * inflated into this RelativeLayout. The constructor copies hint, colors, text size, maximum
 * length and maximum lines from standard android: attributes, caps input with a length filter, and
 * attaches a watcher that rewrites the counter after each edit. The counter is formatted from the
 * input_limit string resource with the current length and the maximum.
 */
package com.lambda.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * @desc 实现输入限制功能
 */
public class LimitEditText extends RelativeLayout {

    private EditText mEtContent;
    private TextView mTvCount;
    /**
     * Maximum characters, also shown as the second counter value; the default is 200, and a
     * negative value turns length limiting off.
     */
    private int mMaxLength;

    public LimitEditText(Context context) {
        this(context, null);
    }

    public LimitEditText(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LimitEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LimitEditText.inflate(context, R.layout.layout_limit_edittext, this);
        mEtContent = findViewById(R.id.et_content);
        mTvCount = findViewById(R.id.tv_count);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LimitEditText);
        String hint = ta.getString(R.styleable.LimitEditText_android_hint);
        ColorStateList color = ta.getColorStateList(R.styleable.LimitEditText_android_textColor);
        ColorStateList colorHint = ta.getColorStateList(R.styleable.LimitEditText_android_textColorHint);
        // The text size defaults to 14sp converted to pixels, and it is applied in PX units to
        // both the input and the counter.
        float textSize = ta.getDimension(R.styleable.LimitEditText_android_textSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        mMaxLength = ta.getInt(R.styleable.LimitEditText_android_maxLength, 200);
        int maxLines = ta.getInt(R.styleable.LimitEditText_android_maxLines, 10);
        if (!TextUtils.isEmpty(hint)) { // hint
            mEtContent.setHint(hint);
        }

        if (color != null) { // 输入文字颜色
            mEtContent.setTextColor(color);
        }

        if (colorHint != null) { // 提示文字颜色
            mEtContent.setHintTextColor(colorHint);
            // The counter uses the hint color, so it appears with the same subdued style as the
            // hint.
            mTvCount.setTextColor(colorHint);
        }
        mEtContent.setMaxLines(maxLines); // 设置最大行数
        mEtContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        mTvCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        if (mMaxLength >= 0) {
            // setFilters replaces any filters the layout gave the EditText, so only this length
            // filter stays in force; the negative branch clears them all.
            mEtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxLength)});  // 设置最大长度
        } else {
            mEtContent.setFilters(new InputFilter[0]);
        }
        mEtContent.setHorizontallyScrolling(false);  // 设置内容超出一行时，自动换行
        // The counter starts at zero, for example input_limit(0, 200) with the default maximum.
        mTvCount.setText(getResources().getString(R.string.input_limit, 0, mMaxLength)); // 设置字数统计
        mEtContent.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Typing "hello" leads to input_limit(5, 200); empty text resets the count to 0.
                if (TextUtils.isEmpty(s)) {
                    mTvCount.setText(getResources().getString(R.string.input_limit, 0, mMaxLength));
                } else {
                    int contentLength = s.length();
                    mTvCount.setText(getResources().getString(R.string.input_limit, contentLength, mMaxLength));
                }
            }
        });
        ta.recycle();
    }

    public CharSequence getContentText() {
        return mEtContent.getText();
    }

    public EditText getEtContent() {
        return mEtContent;
    }

    public String getText() {
        return mEtContent.getText().toString();
    }

    /**
     * Focus requests on this layout go straight to the EditText, so focusing the widget puts the
     * cursor in the input.
     */
    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        return mEtContent.requestFocus(direction, previouslyFocusedRect);
    }

    /**
     * After the text is replaced, the cursor is moved to the end; text longer than mMaxLength is
     * still cut by the length filter before the selection is read.
     */
    public void setText(CharSequence text) {
        mEtContent.setText(text);
        mEtContent.setSelection(mEtContent.getText().length());
    }
}
