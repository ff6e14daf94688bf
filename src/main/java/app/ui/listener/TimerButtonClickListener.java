package app.ui.listener;

import android.view.View;

import com.lambda.widget.TimerTextView;

/**
 * Forwards TimerTextView clicks to a shared callback, tagged with the index fixed when the listener
 * was created.
 */
public final class TimerButtonClickListener implements TimerTextView.OnCountDownTimerClickListener {
    public interface TimerButtonClickCallback {
        void onTimerButtonClicked(int index, View view);
    }

    public final TimerButtonClickCallback callback;
    public final int index;

    public TimerButtonClickListener(TimerButtonClickCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void onCountDownTimerClick(View v) {
        callback.onTimerButtonClicked(index, v);
    }
}
