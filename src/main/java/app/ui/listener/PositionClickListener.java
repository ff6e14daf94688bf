/*
 * Forwards a plain view click to a shared callback along with the position captured at
 * construction, letting one callback serve many items.
 */
package app.ui.listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public interface PositionClickCallback {
        void onPositionClicked(int position, View view);
    }

    public final PositionClickCallback callback;
    public final int position;

    public PositionClickListener(PositionClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onPositionClicked(position, v);
    }
}
