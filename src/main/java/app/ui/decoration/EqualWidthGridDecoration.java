/*
 * Splits a fixed pixel spacing across grid columns so every cell gives up the same width. With
 * includeEdge, the outer edges and the first row's top also get the full spacing; otherwise only
 * the gaps between cells do. The column is the adapter position modulo spanCount.
 */
package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EqualWidthGridDecoration extends RecyclerView.ItemDecoration {
    //一行的格子数目
    private int  spanCount;
    //左右边缘的间距
    private int  spacing;
    //是否包含边缘
    private boolean includeEdge;

    public EqualWidthGridDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        //如果需要包含边缘
        if (includeEdge) {
            // Example with spanCount 3 and spacing 30: the columns get left/right 30/10, 20/20 and
            // 10/30. Each cell gives up 40 in total, and each gap between cells is 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            //如果是第一行需要设置顶部的距离
            if (position < spanCount) {
                outRect.top = spacing;
            }
            //底部等于间隔
            outRect.bottom = spacing;
        } else {
            //如果不需要边缘，非第一行需要设置顶部的距离
            outRect.left = column * spacing / spanCount;
            // Same example without edges: 0/20, 10/10 and 20/0. Each cell gives up 20, the inner
            // gaps stay 30 and the outer edges are 0.
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
