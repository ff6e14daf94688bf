/*
 * A numeric keypad built from an inflated layout of digit cells plus a delete key, stacked
 * vertically with a gray divider between the rows. Every key shares this view as its click
 * listener, and each tap is reported to a single IKeyCodeListener as either the tapped digit's
 * text or a delete flag.
 */
package com.lambda.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * The one-argument and two-argument constructors chain down to the three-argument one, so setup
 * happens in a single place.
 */
public class KeyboardViewEx extends LinearLayout implements View.OnClickListener {

    private IKeyCodeListener mKeyCodeListener;

    public KeyboardViewEx(Context context) {
        this(context, null);
    }

    public KeyboardViewEx(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardViewEx(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setOrientation(VERTICAL);
        // Dividers go only between children, not above the first or below the last, using the
        // drawable set on the next line.
        this.setShowDividers(SHOW_DIVIDER_MIDDLE);
        this.setDividerDrawable(ContextCompat.getDrawable(context, R.drawable.grayc_divider));
        KeyboardViewEx.inflate(context, R.layout.layout_keyboard_view, this);
        // Must run after inflation because it looks up the key views by id.
        setListener();
    }

    private void setListener() {
        this.findViewById(R.id.tv_one).setOnClickListener(this);
        this.findViewById(R.id.tv_two).setOnClickListener(this);
        this.findViewById(R.id.tv_three).setOnClickListener(this);
        this.findViewById(R.id.tv_four).setOnClickListener(this);
        this.findViewById(R.id.tv_five).setOnClickListener(this);
        this.findViewById(R.id.tv_six).setOnClickListener(this);
        this.findViewById(R.id.tv_seven).setOnClickListener(this);
        this.findViewById(R.id.tv_eight).setOnClickListener(this);
        this.findViewById(R.id.tv_nine).setOnClickListener(this);
        this.findViewById(R.id.tv_zero).setOnClickListener(this);
        this.findViewById(R.id.iv_del).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (mKeyCodeListener == null) return;
        if (id == R.id.iv_del) {
            mKeyCodeListener.onKeyCode(null, true);
        } else {
            // Assumes every key other than iv_del is a TextView whose label is the value to send.
            mKeyCodeListener.onKeyCode(((TextView) v).getText().toString(), false);
        }
    }

    /**
     * Only one listener is held; setting another replaces it, and null turns reporting off.
     */
    public void setKeyCodeListener(IKeyCodeListener listener) {
        this.mKeyCodeListener = listener;
    }

    public interface IKeyCodeListener {
        void onKeyCode(String keyCode, boolean isDelete);
    }
}
