/*
 * Forwards a TimerTextView countdown click to a shared callback along with the index fixed at
 * construction, so one callback can tell many timer views apart.
 */
package app.ui.listener;

import android.view.View;

import com.lambda.widget.TimerTextView;

public final class CountDownClickListener implements TimerTextView.OnCountDownTimerClickListener {
    public interface CountDownClickCallback {
        void onCountDownClicked(int index, View view);
    }

    public final CountDownClickCallback callback;
    public final int index;

    public CountDownClickListener(CountDownClickCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void onCountDownTimerClick(View v) {
        callback.onCountDownClicked(index, v);
    }
}
