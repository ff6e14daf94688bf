/*
 * Gives every list item the same left, top, right and bottom offsets. The values are read either
 * as dp converted to pixels on each call or as pixels truncated to int. Values reach an instance
 * only through SpacingBuilder, whose build copies them in through private setters. With
 * collapseLastBottom, the last item's bottom offset is replaced by its top offset.
 */
package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Use {@link SpacingDecoration.SpacingBuilder} to construct a SpacingDecoration
 * instance:<br>
 * <p>
 * SpacingDecoration decoration = new SpacingDecoration.SpacingBuilder().build()
 * </p>
 *
 */

public class SpacingDecoration extends RecyclerView.ItemDecoration {

    private float bottom;
    private float left;
    private float top;
    private float right;
    private boolean collapseLastBottom;
    /**
     * Picks dp conversion or plain pixels for all four sides at once.
     */
    private boolean useDp;

    private SpacingDecoration() {
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // In pixel mode the float is cast, which drops any fraction: 2.7 becomes 2.
        outRect.left = useDp ? SizeUtils.dp2px(left) : (int) left;
        outRect.top = useDp ? SizeUtils.dp2px(top) : (int) top;
        outRect.right = useDp ? SizeUtils.dp2px(right) : (int) right;
        outRect.bottom = useDp ? SizeUtils.dp2px(bottom) : (int) bottom;

        // The layout position is compared with the state's item count, so the last item is at
        // count - 1. With top 8 and bottom 0, that item ends with an 8px-equivalent gap below.
        if (collapseLastBottom && parent.getChildLayoutPosition(view) == state.getItemCount() - 1) {
            outRect.bottom = outRect.top;
        }
    }

    /**
     * Starts with every side 0, collapseLastBottom off and useDp on, unless the boolean
     * constructor turns dp off.
     */
    public static final class SpacingBuilder {

        private float bottom;
        private float left;
        private float top;
        private float right;
        private boolean collapseLastBottom;
        private boolean useDp = true;


        public static SpacingBuilder create() {
            return new SpacingBuilder();
        }

        public SpacingBuilder() {
        }

        /**
         * Each call creates a fresh decoration with the builder's current values, so changing and
         * rebuilding the builder leaves earlier results as they were.
         */
        public SpacingDecoration build() {
            SpacingDecoration decoration = new SpacingDecoration();
            decoration.setBottom(bottom);
            decoration.setLeft(left);
            decoration.setTop(top);
            decoration.setRight(right);
            decoration.setCollapseLastBottom(collapseLastBottom);
            decoration.setUseDp(useDp);

            return decoration;
        }

        public SpacingBuilder setCollapseLastBottom(boolean collapseLastBottom) {
            this.collapseLastBottom = collapseLastBottom;
            return this;
        }

        public SpacingBuilder setUseDp(boolean useDp) {
            this.useDp = useDp;
            return this;
        }

        /**
         * Sets top and bottom together; a later setTop or setBottom overrides only that side.
         */
        public SpacingBuilder setVertical(float vertical) {
            this.top = vertical;
            this.bottom = vertical;
            return this;
        }

        public SpacingBuilder setBottom(float bottom) {
            this.bottom = bottom;
            return this;
        }

        public SpacingBuilder setLeft(float left) {
            this.left = left;
            return this;
        }

        public SpacingBuilder setTop(float top) {
            this.top = top;
            return this;
        }

        public SpacingBuilder setRight(float right) {
            this.right = right;
            return this;
        }

        /**
         * Same effect as setHorizontal, going through the single-side setters.
         */
        public SpacingBuilder setLeftRight(float left) {
            setLeft(left);
            setRight(left);
            return this;
        }

        public SpacingBuilder setHorizontal(float horizontal) {
            this.left = horizontal;
            this.right = horizontal;
            return this;
        }

        // Same gap on left, top and right; the last item also gets the top gap at its bottom
        public SpacingBuilder setUniform(float gap) {
            // Bottom keeps its current value, 0 by default, so setUniform(8) spaces items 8 apart
            // and also gives the last item 8 below.
            this.left = gap;
            this.top = gap;
            this.right = gap;
            this.collapseLastBottom = true;
            return this;
        }

        /**
         * Lets the caller choose units up front; the no-argument constructor and create() keep dp.
         */
        public SpacingBuilder(boolean useDp) {
            this.useDp = useDp;
        }
    }

    /**
     * These private setters are called only from SpacingBuilder.build, so a built decoration's
     * values cannot be changed from outside.
     */
    private void setBottom(float bottom) {
        this.bottom = bottom;
    }

    private void setLeft(float left) {
        this.left = left;
    }

    private void setTop(float top) {
        this.top = top;
    }

    private void setRight(float right) {
        this.right = right;
    }

    private void setUseDp(boolean useDp) {
        this.useDp = useDp;
    }

    private void setCollapseLastBottom(boolean collapseLastBottom) {
        this.collapseLastBottom = collapseLastBottom;
    }

}
