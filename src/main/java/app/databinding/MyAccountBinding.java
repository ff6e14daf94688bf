/*
 * Abstract binding for the account screen layout, holding a title text and five InfoItem rows as
 * final fields set once in the constructor. The static bind and inflate methods pass
 * R.layout.activity_my_account to ViewDataBinding, which creates the concrete subclass. The forms
 * without a component argument use DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;
import com.lambda.widget.InfoItem;

public abstract class MyAccountBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final InfoItem itemBindPhone;
    @NonNull
    public final InfoItem secondInfoItem;
    @NonNull
    public final InfoItem thirdInfoItem;
    @NonNull
    public final InfoItem fourthInfoItem;
    @NonNull
    public final InfoItem fifthInfoItem;

    /**
     * Invoked by the concrete subclass with views already found in the layout. _localFieldCount
     * sets how many observable slots the base class tracks.
     */
    public MyAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, InfoItem itemBindPhone, InfoItem secondInfoItem,
            InfoItem thirdInfoItem, InfoItem fourthInfoItem, InfoItem fifthInfoItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.itemBindPhone = itemBindPhone;
        this.secondInfoItem = secondInfoItem;
        this.thirdInfoItem = thirdInfoItem;
        this.fourthInfoItem = fourthInfoItem;
        this.fifthInfoItem = fifthInfoItem;
    }

    public static MyAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyAccountBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (MyAccountBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_my_account);
    }

    @NonNull
    public static MyAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for no parent, not attached, default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends layout params; with true, the inflated view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MyAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (MyAccountBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_account, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static MyAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // No parent and not attached, so the root view gets no parent layout params.
        return (MyAccountBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_account, null, false, bindingComponent);
    }
}
