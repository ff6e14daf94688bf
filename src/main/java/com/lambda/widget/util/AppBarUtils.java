/*
 * Lets pull-to-refresh work only while the app bar is fully expanded, and stops any running
 * refresh as soon as the bar starts to collapse.
 */
package com.lambda.widget.util;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarUtils {
    public static void attachSwipeRefreshLayout(AppBarLayout appBarLayout, SwipeRefreshLayout refreshLayout) {
        if (appBarLayout != null && refreshLayout != null)
            appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout1, verticalOffset) -> {
                // The offset is 0 when the bar is fully expanded and negative while it collapses;
                // at -12 refresh is switched off and any refresh in progress is ended. If either
                // argument is null, no listener is added.
                boolean topStatus = verticalOffset >= 0;
                if (!topStatus && refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
                refreshLayout.setEnabled(topStatus);
            });
    }
}
