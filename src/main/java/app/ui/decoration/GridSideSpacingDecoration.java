/*
 * Adds a left gap to items in the first grid column and a right gap to items in the last column.
 * Both gaps are given in dp and converted to pixels once, when the decoration is built. Each
 * offset call reads the span count and the adapter item count and runs the same column tests as
 * the divider decoration. Every other side stays at the zero the base class sets.
 */
package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;

public class GridSideSpacingDecoration extends RecyclerView.ItemDecoration {

    /**
     * Already in pixels, so getItemOffsets assigns them without converting.
     */
    private int leftPx;
    private int rightPx;

    /**
     * Returns -1 for layout managers other than the two grid types; both column checks test the
     * type before using the count.
     */
    public int getSpanCount(RecyclerView parent) {
        // 列数
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {

            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    /**
     * Staggered grids of either orientation use the same pos % spanCount == 0 test as plain grids,
     * e.g. positions 0, 3 and 6 with three spans.
     */
    public boolean isFirstColumn(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return (pos % spanCount) == 0 ? true : false;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            if (staggeredGridLayoutManager.getOrientation() == StaggeredGridLayoutManager.VERTICAL) {
                return (pos % spanCount) == 0 ? true : false;
            } else {
                return (pos % spanCount) == 0 ? true : false;
            }
        }
        return false;
    }

    public GridSideSpacingDecoration(float leftDp, float rightDp) {
        leftPx = SizeUtils.dp2px(leftDp);
        rightPx = SizeUtils.dp2px(rightDp);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The base call zeroes outRect, so only the side chosen below becomes non-zero.
        super.getItemOffsets(outRect, view, parent, state);

        int position = parent.getLayoutManager().getPosition(view);
        int spanCount = getSpanCount(parent);
        int childCount = parent.getAdapter().getItemCount();
        boolean isFirstColumn = isFirstColumn(parent, position, spanCount, childCount);
        // The first-column test is checked first: with a single span every item is in the first
        // column, so only the left gap is ever applied.
        if (isFirstColumn) {
            outRect.left = leftPx;
        } else if (isLastColumn(parent, position, spanCount, childCount)) {
            outRect.right = rightPx;
        }
    }

    /**
     * Horizontal staggered grids treat the trailing remainder as the last column: 7 items over
     * three spans give position 6 only.
     */
    public boolean isLastColumn(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            if ((pos + 1) % spanCount == 0) {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            if (staggeredGridLayoutManager.getOrientation() == StaggeredGridLayoutManager.VERTICAL) {
                if ((pos + 1) % spanCount == 0) {
                    return true;
                }
            } else {
                int itemCount = childCount;
                if (pos >= itemCount - itemCount % spanCount) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }
}
