/*
 * Wraps the inflated loading layout, whose root view is a NestedScrollView, in a ViewBinding. Both
 * inflate overloads end in bind, which checks the view for null, casts it and builds the binding.
 * The one-argument form inflates with no parent and never attaches the view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.prilator.bgw.merchant.R;

import java.util.Objects;

/**
 * The layout's root is itself the scroll view, so rootView and scrollView always hold the same
 * object.
 */
public final class LayoutLoadingBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final NestedScrollView scrollView;

    private LayoutLoadingBinding(@NonNull NestedScrollView rootView,
            @NonNull NestedScrollView scrollView) {
        this.rootView = rootView;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a parent, and attachToParent is
        // false, so the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with false so the layout params come from parent without attaching; attaching
        // is done explicitly below.
        View root = inflater.inflate(R.layout.layout_loading, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so the returned binding wraps the same view the parent now
        // holds.
        return bind(root);
    }

    @NonNull
    public static LayoutLoadingBinding bind(@NonNull View rootView) {
        // A null view fails here with a NullPointerException naming rootView, before the cast is
        // tried.
        Objects.requireNonNull(rootView, "rootView");

        // Throws ClassCastException if the given root is not a NestedScrollView.
        NestedScrollView scrollView = (NestedScrollView) rootView;

        return new LayoutLoadingBinding((NestedScrollView) rootView, scrollView);
    }
}
