/*
 * Abstract data binding holding seven views of fragment_order: a root ConstraintLayout, an
 * ImageView arrowImage, two CheckedTextView tabs, a TextView emptyText, a divider and a
 * HackyProblematicViewPager. A subclass supplies them through the constructor, and since the
 * fields are final, each binding keeps the same views for its lifetime. Callers get instances
 * through the static overloads. Those without a component fetch
 * DataBindingUtil.getDefaultComponent() and delegate. The deprecated inflate overloads call
 * inflateInternal with the fragment_order layout, and bind casts the result of
 * ViewDataBinding.bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;
import com.lambda.widget.HackyProblematicViewPager;

/**
 * Binding for fragment_order: root layout, arrow, two tabs, empty text, divider and pager. It
 * declares no bindable variables.
 */
public abstract class FragmentOrderBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final CheckedTextView tvFinishedOrder;
    @NonNull
    public final CheckedTextView tvPendingOrder;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final View divider;
    @NonNull
    public final HackyProblematicViewPager vp;

    /**
     * The two tabs share a type, as do several other View subclasses in principle, so the compiler
     * does not catch a caller that swaps tvFinishedOrder and tvPendingOrder.
     */
    public FragmentOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, ImageView arrowImage, CheckedTextView tvFinishedOrder
        , CheckedTextView tvPendingOrder, TextView emptyText, View divider
        , HackyProblematicViewPager vp
    ) {
        // The superclass keeps the component, root and local field count. This class keeps only
        // the views.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.arrowImage = arrowImage;
        this.tvFinishedOrder = tvFinishedOrder;
        this.tvPendingOrder = tvPendingOrder;
        this.emptyText = emptyText;
        this.divider = divider;
        this.vp = vp;
    }
    public static FragmentOrderBinding bind(@NonNull View view) {
        // Uses the app-wide default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentOrderBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of an inflated fragment_order.
        return (FragmentOrderBinding)bind(component, view, R.layout.fragment_order);
    }

    @NonNull
    public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null root and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Attaches to root only when attachToRoot is true. Uses the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the fragment_order layout id mapping to this binding type.
        // inflateInternal itself is given only the id.
        return (FragmentOrderBinding)inflateInternal(inflater, R.layout.fragment_order, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller must add the root to a
        // container.
        return (FragmentOrderBinding)inflateInternal(inflater, R.layout.fragment_order, null, false, component);
    }
}
