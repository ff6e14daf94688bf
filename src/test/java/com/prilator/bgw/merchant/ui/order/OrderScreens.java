/*
 * Helpers for tests that drive the order screens. resumedList walks every FragmentManager
 * recursively through all to find the resumed OrderListFragment that has a view. shownList then
 * also waits for its first data or its empty view. The remaining helpers read the list's adapter
 * data, row views, dialog buttons and texts. row forces a measure and layout so a view holder
 * exists for a position before clickInRow clicks into it.
 */
package com.prilator.bgw.merchant.ui.order;

import static com.prilator.bgw.merchant.testing.Backend.logInOwner;
import static com.prilator.bgw.merchant.testing.Backend.launch;
import static com.prilator.bgw.merchant.testing.Backend.settle;
import static com.prilator.bgw.merchant.testing.Backend.waitFor;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

import app.order.history.OrderListFragment;

/** Test helpers: reaching the main screen as the owner and reading the order lists on screen. */
final class OrderScreens {
    private OrderScreens() {}

    /** Logs the demo owner in on the login screen and opens the main screen it starts. */
    static MainActivity loginToMain() {
        return launch(logInOwner(), MainActivity.class);
    }

    /** The order list on screen (the only resumed one), once its first page has come. */
    static OrderListFragment shownList(FragmentActivity activity) {
        OrderListFragment list = resumedList(activity);
        // Either condition ends the wait: a page with items, or a visible view with id empty.
        // items reads the list's view, which resumedList already required to be non-null.
        waitFor(() -> !items(list).isEmpty() || isShown(list, R.id.empty));
        settle();
        return list;
    }

    /** The order list on screen (the only resumed one). */
    static OrderListFragment resumedList(FragmentActivity activity) {
        // A one-element array, because the lambda given to waitFor cannot assign a local variable.
        // Every poll scans all fragments and keeps the last match, so if several lists were
        // resumed, the last in traversal order would be returned.
        OrderListFragment[] shown = new OrderListFragment[1];
        waitFor(() -> {
            // A fresh list on each poll, so fragments added since the previous check are seen.
            for (Fragment f : all(activity.getSupportFragmentManager(), new ArrayList<>()))
                if (f instanceof OrderListFragment && f.isResumed() && f.getView() != null) shown[0] = (OrderListFragment) f;
            return shown[0] != null;
        });
        return shown[0];
    }

    /**
     * True only when the view exists in the list's layout and is VISIBLE; INVISIBLE and GONE both
     * count as not shown.
     */
    static boolean isShown(OrderListFragment list, int id) {
        View v = list.requireView().findViewById(id);
        return v != null && v.getVisibility() == View.VISIBLE;
    }

    /**
     * Depth-first, each fragment before its children, appending to out and returning that same
     * list.
     */
    private static List<Fragment> all(FragmentManager fm, List<Fragment> out) {
        for (Fragment f : fm.getFragments()) {
            out.add(f);
            all(f.getChildFragmentManager(), out);
        }
        return out;
    }

    static androidx.swiperefreshlayout.widget.SwipeRefreshLayout rows(OrderListFragment list) {
        // Casts the fragment's root view, so this works only while the layout root is a
        // SwipeRefreshLayout; otherwise it throws ClassCastException.
        return (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) list.requireView();
    }

    static RecyclerView recycler(OrderListFragment list) {
        return list.requireView().findViewById(R.id.content_view);
    }

    @SuppressWarnings("unchecked")
    static <T> List<T> items(OrderListFragment list) {
        // Unchecked: the caller's T picks the element type, and a wrong T fails only where an
        // element is used. If no adapter is set yet, getData is called on null and throws
        // NullPointerException.
        return ((BaseQuickAdapter<T, ?>) recycler(list).getAdapter()).getData();
    }

    /** The row view of the item at position (laid out, scrolled to). */
    static View row(OrderListFragment list, int position) {
        RecyclerView rv = recycler(list);
        rv.scrollToPosition(position);
        settle();
        // Measures at a fixed 1080 by 4000 pixels and lays out to match, so rows get bound even
        // when the test window has given the RecyclerView no size. If the holder is still not laid
        // out, findViewHolderForAdapterPosition gives null and itemView throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        settle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the button with the id in the row at position. */
    static void clickInRow(OrderListFragment list, int position, int id) {
        row(list, position).findViewById(id).performClick();
        settle();
    }

    /** Confirms the dialog on screen (BaseAlertDialog). */
    static void confirmDialog() {
        settle();
        // Takes the most recently shown dialog that Robolectric tracks, so the confirmation dialog
        // must be the latest one; its confirm button has id tv_confirm.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        settle();
    }

    static String text(View root, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if the
        // id is absent under root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
