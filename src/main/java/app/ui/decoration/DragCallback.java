/*
 * Lets the user drag rows of a BaseQuickAdapter list up and down. ItemTouchHelper asks for the
 * allowed directions, then calls onMove as a row passes another. Each move swaps the two data
 * entries and tells the adapter.
 */
package app.ui.decoration;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Collections;

/**
 * Long-press drag to reorder the rows of a BaseQuickAdapter, up or down; the new order stays in
 * the adapter's data only.
 */
public class DragCallback extends ItemTouchHelper.Callback {
    private final BaseQuickAdapter<?, ?> adapter;

    public DragCallback(BaseQuickAdapter<?, ?> adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Swipe flags of 0 turn swiping off, so onSwiped has nothing to handle.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source,
                          @NonNull RecyclerView.ViewHolder target) {
        int header = adapter.getHeaderLayoutCount();
        // Adapter positions count header rows; with one header, the row at position 3 is data
        // index 2.
        int from = source.getBindingAdapterPosition() - header;
        int to = target.getBindingAdapterPosition() - header;
        // A header, a footer or any position outside the data refuses the move.
        if (from < 0 || to < 0 || from >= adapter.getData().size() || to >= adapter.getData().size()) {
            return false;
        }
        Collections.swap(adapter.getData(), from, to);
        // Adds the header count back, because the adapter's row views sit after the headers.
        adapter.notifyItemMoved(from + header, to + header);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
