/*
 * View binding for a layout whose only referenced view is its root FrameLayout. Each inflate
 * overload inflates the layout without attaching it, adds the root to the parent itself when
 * asked, and ends in bind. bind checks the view for null and wraps it. Nothing is looked up by id,
 * and no state changes after construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilator.bgw.merchant.R;

/**
 * The root FrameLayout is also exposed as stockContainer; both fields refer to the same view.
 */
public final class ActivityStockListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout stockContainer;

    private ActivityStockListBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout stockContainer) {
        this.rootView = rootView;
        this.stockContainer = stockContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStockListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the root comes back detached and has no layout params from
        // a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStockListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens by hand below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_stock_list, parent, false);
        if (attachToParent) {
            // addView with no index places the root after the parent's existing children.
            parent.addView(root);
        }
        // bind gets the freshly inflated root, so inflated views and views supplied by the caller
        // go through the same path.
        return bind(root);
    }

    @NonNull
    public static ActivityStockListBinding bind(@NonNull View rootView) {
        // Without this check a null root would pass both casts and leave both fields null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No lookup is needed: the container is the root view itself.
        FrameLayout stockContainer = (FrameLayout) rootView;

        return new ActivityStockListBinding((FrameLayout) rootView, stockContainer);
    }
}
