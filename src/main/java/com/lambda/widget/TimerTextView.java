/*
 * Turns a text view into a countdown button. A click starts a one-second CountDownTimer, disables
 * the view and shows the remaining whole seconds, using an optional format resource. When the
 * timer finishes, or end() is called, the view is re-enabled, shows the completion text and resets
 * the remaining time to the full duration. The inner TickTimer writes the view's shared fields
 * mIsTicking and mLeftDuration. Those fields go into SavedState, so a restored view resumes a
 * running countdown from where it stopped.
 */
package com.lambda.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TimerTextView extends AppCompatTextView {

    /**
     * Tick period in milliseconds. onTick also multiplies the whole seconds by it to rebuild
     * mLeftDuration.
     */
    private static final long INTERVAL = 1000;
    private String mCompleteText;
    private String mDefaultText;
    private int mFormatRes;
    /**
     * Full countdown length in milliseconds, read from the duration attribute, or 30000 when that
     * attribute is absent.
     */
    private long mDuration;
    private TickTimer mTimer;
    private boolean mIsTicking;
    /**
     * Remaining milliseconds for the next startCountDown. It is 0 until the first tick or end(),
     * and 0 means "use mDuration".
     */
    private long mLeftDuration;
    private OnCountDownTimerClickListener mOnCountDownTimerClickListener;
    private OnTimberFinishListener mOnTimberFinishListener;

    public TimerTextView(Context context) {
        this(context, null);
    }

    public TimerTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public TimerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.TimerTextView);
        mCompleteText = arr.getString(R.styleable.TimerTextView_completeText);
        mFormatRes = arr.getResourceId(R.styleable.TimerTextView_format, 0);
        // With no duration attribute, a click counts down from 30 seconds.
        mDuration = arr.getInt(R.styleable.TimerTextView_duration, 30000);
        arr.recycle();
        setOnClickListener(this::handleClick);
        // Captured once at construction, so reset() restores the text set in layout XML rather
        // than any later text.
        mDefaultText = getText().toString();
        setGravity(Gravity.CENTER);
    }

    private void handleClick(View v) {
        // The timer starts before the view is disabled. The click listener is told only after the
        // countdown is already running.
        startCountDown();
        setEnabled(false);
        if (mOnCountDownTimerClickListener != null) {
            mOnCountDownTimerClickListener.onCountDownTimerClick(v);
        }
    }

    public void end() {
        setEnabled(true);
        if (mTimer != null) {
            mTimer.cancel();
        }
        mIsTicking = false;
        // Sets mLeftDuration to the full duration, so the next startCountDown begins from
        // mDuration instead of a saved remainder.
        mLeftDuration = mDuration;
        setText(mCompleteText);
    }

    public OnCountDownTimerClickListener getOnCountDownTimerClickListener() {
        return mOnCountDownTimerClickListener;
    }

    public OnTimberFinishListener getOnTimberFinishListener() {
        return mOnTimberFinishListener;
    }


    @Override
    public void onDetachedFromWindow() {
        // Cancels the timer so its callbacks stop updating a view that is no longer attached.
        end();
        super.onDetachedFromWindow();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        // Must be assigned before startCountDown, which reads it. For example, a saved 12000
        // resumes a 12-second countdown.
        mLeftDuration = ss.timeInFuture;
        if (ss.isTicking) {
            startCountDown();
            setEnabled(false);
        } else {
            // A stopped view gets back whatever text it showed when saved, for example the
            // completion text.
            setText(ss.buttonText);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.timeInFuture = mLeftDuration;
        ss.isTicking = mIsTicking;
        // Saves the visible text so a stopped view can show it again.
        ss.buttonText = getText().toString();
        return ss;
    }

    public void reset() {
        end();
        setText(mDefaultText);
    }

    public void setOnCountDownTimerClickListener(OnCountDownTimerClickListener onCountDownTimerClickListener) {
        this.mOnCountDownTimerClickListener = onCountDownTimerClickListener;
    }

    public void setOnTimberFinishListener(OnTimberFinishListener onTimberFinishListener) {
        this.mOnTimberFinishListener = onTimberFinishListener;
    }

    public void startCountDown() {
        // Cancelling first keeps two timers from updating the text at the same time when the count
        // is restarted.
        if (mTimer != null) {
            mTimer.cancel();
        }
        // For example, on a first click mLeftDuration is 0, so the timer runs for mDuration. After
        // a restore it runs for the saved remainder.
        mTimer = new TickTimer(mLeftDuration == 0 ? mDuration : mLeftDuration, INTERVAL);
        mTimer.start();
        mIsTicking = true;
    }

    public interface OnCountDownTimerClickListener {
        void onCountDownTimerClick(View v);
    }

    public interface OnTimberFinishListener {
        void onFinish();
    }

    public static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        public long timeInFuture;
        public boolean isTicking;
        public String buttonText;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            timeInFuture = in.readLong();
            isTicking = in.readByte() != 0;
            buttonText = in.readString();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // The writes must stay in the same order as the reads in the Parcel constructor: long,
            // then byte, then string.
            super.writeToParcel(out, flags);
            out.writeLong(timeInFuture);
            out.writeByte((byte) (isTicking ? 1 : 0));
            out.writeString(buttonText);
        }
    }

    public class TickTimer extends CountDownTimer {
        private TickTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Mirrors end(). onFinish also notifies the finish listener.
            setEnabled(true);
            setText(mCompleteText);
            mIsTicking = false;
            mLeftDuration = mDuration;
            if (mOnTimberFinishListener != null) {
                mOnTimberFinishListener.onFinish();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Truncates to whole seconds. For example, 29400 ms gives 29, and mLeftDuration
            // becomes 29000.
            int second = (int) (millisUntilFinished / TimeUnit.SECONDS.toMillis(1));
            mLeftDuration = second * INTERVAL;
            String tip;
            if (mFormatRes != 0) {
                // The format resource receives the second count as its single argument.
                tip = String.format(getContext().getString(mFormatRes), second);
            } else {
                tip = String.format(Locale.CHINA, "%s%d", "", second);
            }
            setText(tip);
        }
    }

}
