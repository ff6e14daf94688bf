/*
 * Connects the activity_pwd_manage layout to two InfoItem views through ViewDataBinding. It
 * declares no bindable variable, so it only holds view references. The inflate overloads create
 * the layout through ViewDataBinding.inflateInternal, either detached or under a given root. bind
 * wraps an existing view, and overloads without a component use DataBindingUtil's default.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;
import com.lambda.widget.InfoItem;

public abstract class PwdManageBinding extends ViewDataBinding {
    @NonNull
    public final InfoItem firstInfoItem;

    @NonNull
    public final InfoItem secondInfoItem;

    public PwdManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            InfoItem firstInfoItem, InfoItem secondInfoItem) {
        // The super call must come first, then both InfoItem references are stored and stay fixed
        // for the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstInfoItem = firstInfoItem;
        this.secondInfoItem = secondInfoItem;
    }

    @NonNull
    public static PwdManageBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component, which is null unless one has been registered.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PwdManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attach false, the root is returned detached and without parent
        // layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_pwd_manage, null, false, component);
    }

    @NonNull
    public static PwdManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attatchToRoot) {
        return inflate(inflater, root, attatchToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PwdManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attatchToRoot, @Nullable Object component) {
        // When attatchToRoot is true the inflated view is added to root; when it is false, root
        // only supplies layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_pwd_manage, root, attatchToRoot, component);
    }

    public static PwdManageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PwdManageBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks the binding class in the base bind, and the cast assumes it is this
        // type.
        return (PwdManageBinding) bind(component, view, R.layout.activity_pwd_manage);
    }
}
