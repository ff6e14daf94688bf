/*
 * A text view that stays disabled until every attached text view has text and every attached check
 * box is checked, which lets it act as a submit control for a form. attach records one emptiness
 * flag per view id in a shared map and installs listeners that update that flag. Each update
 * recomputes the enabled state from all the flags.
 */
package com.lambda.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.collection.ArrayMap;

/**
 * 给出一个状态，包括TextView, CheckBox
 */
public class StateTextView extends AppCompatTextView {

    /**
     * Maps a view id to true while that view counts as empty or unchecked. Views that share an id
     * share one entry.
     */
    private ArrayMap<Integer, Boolean> mEmptyMap;

    public StateTextView(Context context) {
        this(context, null);
    }

    public StateTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Starts disabled until attach gives it views to watch.
        setEnabled(false);
        mEmptyMap = new ArrayMap<>();
    }

    private void updateCheckedState(CompoundButton button, boolean isChecked) {
        mEmptyMap.put(button.getId(), !isChecked);
        setState();
    }

    private void setState() {
        // Enabled only if the map is non-empty and every value is false. Values of false and true
        // stop at the true and give disabled. An empty map stays disabled.
        boolean enable = false;
        for (boolean isEmpty : mEmptyMap.values()) {
            if (isEmpty) {
                enable = false;
                break;
            } else {
                enable = true;
            }
        }
        setEnabled(enable);
    }

    public void attach(TextView... textViews) {
        // With no views to watch, the view is enabled and nothing is tracked.
        if (textViews == null || textViews.length <= 0) {
            setEnabled(true);
            return;
        }
        mEmptyMap.clear();
        for (TextView textView : textViews) {
            mEmptyMap.put(textView.getId(), TextUtils.isEmpty(textView.getText()));
            if (textView instanceof CheckBox) {
                CheckBox checkBox = (CheckBox) textView;
                // For a check box this entry replaces the text-based one just put, so only its
                // checked state counts.
                mEmptyMap.put(checkBox.getId(), !checkBox.isChecked());
                checkBox.setOnCheckedChangeListener((buttonView, isChecked)-> updateCheckedState(buttonView, isChecked));
                continue;
            }
            textView.addTextChangedListener(new TextWatcher() {

                // Starts at -1 so the first text change always recomputes the state.
                private int lastState = -1;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    int currentState = -1;
                    if (TextUtils.isEmpty(s)) {
                        currentState = 0;
                        mEmptyMap.put(textView.getId(), true);
                    } else {
                        currentState = 1;
                        mEmptyMap.put(textView.getId(), false);
                    }
                    // The map is updated on every change, but setState runs only when this view
                    // flips between empty and non-empty.
                    if (currentState == lastState) {
                        return;
                    }
                    lastState = currentState;
                    setState();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
        // Computes the initial state from the values recorded above.
        setState();
    }
}
