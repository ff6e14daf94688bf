/*
 * Offsets list items by fixed left, top and right gaps given in dp, converting each to pixels on
 * every call and never adding a bottom gap; the item at layout position 0 gets no top gap, so the
 * list starts flush.
 */
package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

public class DpSpacingDecoration extends RecyclerView.ItemDecoration {

    private float leftDp;
    private float topDp;
    private float rightDp;

    public DpSpacingDecoration(float leftDp, float topDp, float rightDp) {
        this.leftDp = leftDp;
        this.topDp = topDp;
        this.rightDp = rightDp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.left = SizeUtils.dp2px(leftDp);
        // With topDp 8, each item after the first sits 8dp below the one above.
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.top = 0;
        } else {
            outRect.top = SizeUtils.dp2px(topDp);
        }

        outRect.right = SizeUtils.dp2px(rightDp);
        outRect.bottom = 0;
    }
}
