/*
 * Declares a data-binding class for the activity_add_staff layout. It exposes the layout's two
 * check boxes, picture grid, name and phone items and role text as final fields, plus a bindable
 * Staff variable. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout
 * id, and the bind overloads wrap a view that has already been inflated. Overloads without a
 * component argument fill in DataBindingUtil's default component before delegating.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.data.Staff;
import com.lambda.widget.GridPicView;
import com.lambda.widget.InfoItem;

public abstract class AddStaffBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBoxOne;
    @NonNull
    public final CheckBox checkBoxTwo;
    @NonNull
    public final GridPicView gpv;
    @NonNull
    public final InfoItem nameItem;
    @NonNull
    public final InfoItem phoneItem;
    @NonNull
    public final TextView roleText;
    /**
     * Backing field for the staff variable. getStaff returns it directly, so it yields null when
     * nothing has been stored.
     */
    @Bindable
    public Staff mStaff;

    /**
     * Receives views that the concrete binding has already resolved and stores them.
     * _localFieldCount is forwarded to ViewDataBinding, which uses it to size its tracking of
     * observed fields.
     */
    public AddStaffBinding(Object _bindingComponent, View _root,int _localFieldCount
        , CheckBox checkBoxOne, CheckBox checkBoxTwo, GridPicView gpv, InfoItem nameItem
        , InfoItem phoneItem, TextView roleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBoxOne = checkBoxOne;
        this.checkBoxTwo = checkBoxTwo;
        this.gpv = gpv;
        this.nameItem = nameItem;
        this.phoneItem = phoneItem;
        this.roleText = roleText;
    }

    /**
     * Abstract, so the concrete binding decides how a new Staff reaches the views. A null argument
     * is allowed.
     */
    public abstract void setStaff(@Nullable Staff staff);
    @Nullable
    public Staff getStaff() {
        return mStaff;
    }

    @NonNull
    public static AddStaffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and hands off to the deprecated four-argument overload,
        // which does the actual inflation of activity_add_staff.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AddStaffBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, going through the overload that takes a
        // component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AddStaffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AddStaffBinding>inflateInternal(inflater, R.layout.activity_add_staff, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static AddStaffBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AddStaffBinding>inflateInternal(inflater, R.layout.activity_add_staff, null, false, component);
    }
    public static AddStaffBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AddStaffBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an inflated activity_add_staff layout.
        return (AddStaffBinding) ViewDataBinding.bind(component, view, R.layout.activity_add_staff);
    }
}
