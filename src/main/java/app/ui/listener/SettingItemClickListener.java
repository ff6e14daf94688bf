/*
 * Forwards a SettingItem click to a shared callback with the index given at construction, so a
 * single callback can tell many setting items apart.
 */
package app.ui.listener;

import android.view.View;

import com.lambda.widget.SettingItem;

public final class SettingItemClickListener implements SettingItem.IOnItemClickListener {
    public interface ItemClickCallback {
        void onItemClicked(int index, View view);
    }

    public final ItemClickCallback callback;
    public final int index;

    public SettingItemClickListener(ItemClickCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void onItemClick(View v) {
        callback.onItemClicked(index, v);
    }
}
