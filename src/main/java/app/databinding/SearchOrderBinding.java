/*
 * Gives typed access to the activity_search_order layout, whose only named view is a FrameLayout
 * called container. Each bind and inflate overload passes that layout ID to ViewDataBinding.bind
 * or inflateInternal, filling in DataBindingUtil.getDefaultComponent() when no component is given,
 * and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;

public abstract class SearchOrderBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    /**
     * Subclasses supply the container they have located, and the local field count goes straight
     * to ViewDataBinding.
     */
    public SearchOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
    public static SearchOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SearchOrderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from activity_search_order.
        return (SearchOrderBinding)bind(component, view, R.layout.activity_search_order);
    }

    @NonNull
    public static SearchOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's root and attach choice and adds only the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SearchOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (SearchOrderBinding)inflateInternal(inflater, R.layout.activity_search_order, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static SearchOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so the root carries no parent layout params.
        return (SearchOrderBinding)inflateInternal(inflater, R.layout.activity_search_order, null, false, component);
    }
}
