/*
 * Offsets grid items by configurable divider sizes on each side and fills those strips with one
 * solid colour. The outer class only holds the paint and forwards both the offset and draw
 * callbacks to an inner DividerEdges. DividerEdges reads the layout manager, the span count and
 * the adapter item count to mark each item as first or last row and column. Vertical grids map
 * those flags to sides one way, and anything else maps them another way. The vertical flag chooses
 * whether outer edges get offsets: true gives a full border, false gives only the gaps between
 * items.
 */
package app.ui.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Tag for the Timber debug lines logged on every offset and draw pass.
     */
    private static final String TAG = "ItemDecoration";

    private final Rect bounds = new Rect();
    private DividerEdges edges;
    /**
     * Shared by every draw call; either constructor sets its colour once, and it fills solid
     * rectangles.
     */
    private Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * One pixel size for all four sides, e.g. 2 gives a 2px divider wherever an offset is applied.
     */
    public GridDividerDecoration(int dividerSize, @ColorInt int color, boolean vertical) {
        this.dividerPaint.setColor(color);
        this.dividerPaint.setStyle(Paint.Style.FILL);

        this.edges = new DividerEdges(dividerSize, dividerSize, dividerSize, dividerSize, vertical);
    }

    /**
     * Sizes are pixels per side. The vertical flag goes to DividerEdges and is separate from the
     * layout manager's orientation.
     */
    public GridDividerDecoration(int dividerLeftSize, int dividerTopSize, int dividerRightSize,
                                 int dividerBottomSize, @ColorInt int color, boolean vertical) {
        this.dividerPaint.setColor(color);
        this.dividerPaint.setStyle(Paint.Style.FILL);

        this.edges = new DividerEdges(dividerLeftSize, dividerTopSize,
                dividerRightSize, dividerBottomSize,
                vertical);
    }

    /**
     * Delegates to computeOffsets, which overwrites all four sides of outRect through Rect.set.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (edges != null) {
            edges.computeOffsets(outRect, view, parent);
        }
    }

    /**
     * RecyclerView calls onDraw before it draws the item views, so the strips lie underneath the
     * children.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (edges != null) {
            edges.drawDividers(c, parent);
        }
    }

    /**
     * Holds the four side sizes and the vertical flag; it is an inner class so drawDividers can
     * use the outer paint.
     */
    public class DividerEdges {
        public int left;
        public int top;
        public int right;
        public int bottom;
        public final boolean vertical;

        public DividerEdges(int left, int top, int right, int bottom, boolean vertical) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
            this.vertical = vertical;
        }

        /**
         * Returns -1 for any other layout manager, and computeOffsets then takes the non-vertical
         * path.
         */
        private int getOrientation2(RecyclerView parent) {
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                return gridLayoutManager.getOrientation();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager layoutManager1 = (StaggeredGridLayoutManager) layoutManager;
                return layoutManager1.getOrientation();
            }
            return -1;
        }

        /**
         * Used for non-vertical layouts. In a horizontal grid, pos % spanCount == 0 is the topmost
         * cell, so the first-column flag sets the top edge and the first-row flag (pos <
         * spanCount) sets the left edge. With vertical false, the left and top stay 0, and right
         * and bottom are dropped on the last row and last column. With vertical true, every item
         * gets right and bottom.
         */
        private void applyOffsets(Rect outRect, boolean isFirstRow, boolean isFirstColumn, boolean isLastRow, boolean isLastColumn) {
            int newTop = 0;
            int newLeft = 0;
            int newRight = 0;
            int newBottom = 0;
            newTop = isFirstColumn && vertical ? top : 0; // 是否第一列
            newLeft = isFirstRow && vertical ? left : 0; // 是否第一行
            newBottom = isLastColumn ? (vertical ? bottom : 0) : bottom; // 是否最后一列
            newRight = isLastRow ? (vertical ? right : 0) : right; // 是否最后一行
            outRect.set(newLeft, newTop, newRight, newBottom);
            timber.log.Timber.tag(TAG).d("left:%s top:%s right:%s bottom:%s", newLeft, newTop, newRight, newBottom);
        }

        //反转前后左右对应的位置
        private void applyOffsetsTransposed(Rect outRect, boolean isFirstRow, boolean isFirstColumn, boolean isLastRow, boolean isLastColumn) {
            // Vertical grids map the flags straight to sides. Example with size 2, three columns
            // and nine items, vertical false: position 2 gets (0,0,0,2), 4 gets (0,0,2,2) and 8
            // gets (0,0,0,0). With vertical true, position 0 gets (2,2,2,2) and 4 gets (0,0,2,2).
            int newTop = 0;
            int newLeft = 0;
            int newRight = 0;
            int newBottom = 0;

            newLeft = isFirstColumn && vertical ? left : 0; // 是否第一列
            newTop = isFirstRow && vertical ? top : 0; // 是否第一行
            newBottom = isLastRow ? (vertical ? bottom : 0) : bottom; // 是否最后一行
            newRight = isLastColumn ? (vertical ? right : 0) : right; // 是否最后一列
            outRect.set(newLeft, newTop, newRight, newBottom);
            timber.log.Timber.tag(TAG).d("left:%s top:%s right:%s bottom:%s", newLeft, newTop, newRight, newBottom);
        }


        /**
         * Dereferences the layout manager and the adapter directly, so both must be attached. For
         * a manager that is neither grid type, spanCount is -1 and all four flag checks return
         * false, so the item gets only (0,0,right,bottom).
         */
        public void computeOffsets(Rect outRect, View view, RecyclerView parent) {
            int itemPosition = parent.getLayoutManager().getPosition(view);
            int spanCount = getSpanCount(parent);
            int childCount = parent.getAdapter().getItemCount();
            boolean isFirstRow = isFirstRow(parent, itemPosition, spanCount, childCount);
            boolean isLastRow = isLastRow(parent, itemPosition, spanCount, childCount);
            boolean isFirstColumn = isFirstColumn(parent, itemPosition, spanCount, childCount);
            boolean isLastColumn = isLastColumn(parent, itemPosition, spanCount, childCount);

            // The grid managers' VERTICAL constants share RecyclerView.VERTICAL's value, so both
            // grid types match here.
            if (getOrientation2(parent) == RecyclerView.VERTICAL) {
                applyOffsetsTransposed(outRect, isFirstRow, isFirstColumn, isLastRow, isLastColumn);
            } else {
                applyOffsets(outRect, isFirstRow, isFirstColumn, isLastRow, isLastColumn);
            }
            timber.log.Timber.tag(TAG).d("itemPosition:%s isFirstRow:%s isLastRow:%s isLastColumn:%s", itemPosition,
                    isFirstRow, isLastRow, isLastColumn);
        }

        /**
         * Returns -1 for managers that are not grids; each flag check tests the manager type
         * before using the count.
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
         * Grids and staggered grids of either orientation use pos % spanCount == 0.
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

        /**
         * A grid's first row is pos < spanCount in either orientation. Staggered grids use
         * pos < spanCount (vertical) or (pos + 1) % spanCount == 0 (horizontal).
         */
        public boolean isFirstRow(RecyclerView parent, int pos, int spanCount, int childCount) {
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                if (gridLayoutManager.getOrientation() == GridLayoutManager.VERTICAL) {
                    // For non-negative positions this equals pos < spanCount: with three spans,
                    // position 2 gives 0 + 1 = 1 and position 3 gives 2.
                    return (pos / spanCount + 1) == 1 ? true : false;
                } else if (gridLayoutManager.getOrientation() == GridLayoutManager.HORIZONTAL) {
                    return pos < spanCount ? true : false;
                }
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                if (staggeredGridLayoutManager.getOrientation() == StaggeredGridLayoutManager.VERTICAL) {
                    return pos < spanCount ? true : false;
                } else {
                    // True at positions spanCount - 1, 2 * spanCount - 1 and so on, e.g. 2, 5 and
                    // 8 for three spans.
                    if ((pos + 1) % spanCount == 0) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
            return false;
        }

        /**
         * Plain grids and vertical staggered grids mark every spanCount-th item, e.g. positions 2,
         * 5 and 8 with three spans. Horizontal staggered grids mark positions from itemCount -
         * itemCount % spanCount on: 10 items over three spans give only position 9, while 9 items
         * give none.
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

        /**
         * rowCount is the item count divided by spanCount, rounded up: 10 items over three spans
         * give 3 full lines plus 1 left over, so 4. Both grid orientations then accept positions 9
         * to 11, and only 9 exists. A vertical staggered grid reaches 9 through childCount -
         * childCount % spanCount.
         */
        public boolean isLastRow(RecyclerView parent, int pos, int spanCount, int childCount) {
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                int remainCount = childCount % spanCount;
                int lineCount = childCount / spanCount;
                int rowCount = remainCount == 0 ? lineCount : lineCount + 1;

                GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                if (gridLayoutManager.getOrientation() == GridLayoutManager.VERTICAL) {
                    return rowCount == (pos / spanCount + 1) ? true : false;
                } else if (gridLayoutManager.getOrientation() == GridLayoutManager.HORIZONTAL) {
                    return pos >= (rowCount - 1) * spanCount && pos < spanCount * rowCount ? true : false;
                }
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                if (staggeredGridLayoutManager.getOrientation() == StaggeredGridLayoutManager.VERTICAL) {
                    return pos >= childCount - childCount % spanCount ? true : false;
                } else {
                    // Same pattern as the horizontal staggered first-row check.
                    if ((pos + 1) % spanCount == 0) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
            return false;
        }

        //根据偏移的区域在布局的上下左右画颜色
        public void drawDividers(Canvas c, RecyclerView parent) {
            if (dividerPaint == null) {
                return;
            }

            // Each attached child gets four strips sized from this object's configured sides, not
            // from the offsets computeOffsets gave that item. The save and restore calls bracket
            // the loop.
            c.save();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                timber.log.Timber.tag(TAG).d("onDraw:%s", bounds.left == child.getLeft());
                timber.log.Timber.tag(TAG).d("bounds:%s view:%s,%s,%s,%s", bounds, child.getLeft(),
                        child.getTop(), child.getRight(), child.getBottom());
                // Top strip above the child, widened by left and right so the corners are covered.
                c.drawRect(child.getLeft() - this.left, child.getTop() - this.top,
                        child.getRight() + this.right, child.getTop(),
                        dividerPaint);
                // Bottom strip, the same width, directly below the child.
                c.drawRect(child.getLeft() - this.left, child.getBottom(),
                        child.getRight() + this.right, child.getBottom() + this.bottom,
                        dividerPaint);
                // Left strip covering the full height, including the top and bottom extensions.
                c.drawRect(child.getLeft() - this.left, child.getTop() - this.top,
                        child.getLeft(), child.getBottom() + this.bottom,
                        dividerPaint);
                // Right strip, the mirror of the left one.
                c.drawRect(child.getRight(), child.getTop() - this.top,
                        child.getRight() + this.right, child.getBottom() + this.bottom,
                        dividerPaint);
            }
            c.restore();
        }
    }
}
