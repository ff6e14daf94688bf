/*
 * Ties a SwipeRefreshLayout to an AppBarLayout so pull-to-refresh works only while the app bar is
 * fully expanded; null arguments make it a no-op.
 */
package app.util;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarSwipeHelper {

    /**
     * 绑定AppBarLayout展开和折叠的监听和swiperefeshlayout的手势事件
     */
    public static void bindSwipeRefresh(AppBarLayout appbarLayout, SwipeRefreshLayout swipeRefreshLayout){
        if (appbarLayout == null || swipeRefreshLayout == null) {
            return;
        }

        appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset is 0 when the bar is fully expanded and negative as it collapses.
                // Once collapsing starts, any running refresh is stopped and the gesture is
                // disabled.
                boolean enable = (verticalOffset >= 0);
                if (!enable && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                swipeRefreshLayout.setEnabled(enable);
            }
        });
    }
}
