/*
 * Supplies the load-more footer for a BaseRecyclerViewAdapterHelper adapter: getRootView inflates
 * layout_load_more, and the other four methods pick the loading, complete, end and fail child
 * views out of that layout through the holder.
 */
package app.ui.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.prilator.bgw.merchant.R;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public final class CustomLoadMoreView extends BaseLoadMoreView {
    @Override
    @NotNull
    public View getRootView(@NotNull ViewGroup parent) {
        // Inflated with attachToRoot false, because RecyclerView item views must not already have
        // a parent.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_load_more, parent, false);
    }

    @Override
    @NotNull
    public View getLoadingView(@NotNull BaseViewHolder holder) {
        // requireNonNull turns a layout missing this id into an immediate NullPointerException,
        // and the other three getters work the same way.
        return (View) Objects.requireNonNull(holder.findView(R.id.load_more_loading_view));
    }

    @Override
    @NotNull
    public View getLoadComplete(@NotNull BaseViewHolder holder) {
        return (View) Objects.requireNonNull(holder.findView(R.id.load_more_load_complete_view));
    }

    @Override
    @NotNull
    public View getLoadEndView(@NotNull BaseViewHolder holder) {
        return (View) Objects.requireNonNull(holder.findView(R.id.load_more_load_end_view));
    }

    @Override
    @NotNull
    public View getLoadFailView(@NotNull BaseViewHolder holder) {
        return (View) Objects.requireNonNull(holder.findView(R.id.load_more_load_fail_view));
    }
}
