/*
 * Declares the binding type for the auto-order receiving setting layout: eight view fields set
 * once by the constructor, plus static factories. Every inflate overload ends in inflateInternal
 * with R.layout.activity_auto_order_receiving_setting, and every bind overload ends in
 * ViewDataBinding.bind with that same layout. The shorter overloads fill in DataBindingUtil's
 * default component and delegate to the longer ones.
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
import com.kyleduo.switchbutton.SwitchButton;
import com.lambda.widget.InfoItem;

public abstract class AutoOrderSettingBinding extends ViewDataBinding {
    @NonNull
    public final InfoItem itemBleToothPrinterRequirement;

    @NonNull
    public final InfoItem itemLockScreenRequirement;

    @NonNull
    public final InfoItem itemNoticeRequirement;

    @NonNull
    public final InfoItem itemOsVersionRequirement;

    @NonNull
    public final SwitchButton switchButton;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView descriptionView;

    @NonNull
    public final View dividerView;

    /**
     * The component, root and local field count go to ViewDataBinding before the views are stored.
     * Views are assigned by position, and the four InfoItem parameters share one type, so swapping
     * two of them would still compile but wire the wrong rows.
     */
    public AutoOrderSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            InfoItem itemBleToothPrinterRequirement, InfoItem itemLockScreenRequirement, InfoItem itemNoticeRequirement, InfoItem itemOsVersionRequirement,
            SwitchButton switchButton, TextView titleView, TextView descriptionView,
            View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemBleToothPrinterRequirement = itemBleToothPrinterRequirement;
        this.itemLockScreenRequirement = itemLockScreenRequirement;
        this.itemNoticeRequirement = itemNoticeRequirement;
        this.itemOsVersionRequirement = itemOsVersionRequirement;
        this.switchButton = switchButton;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.dividerView = dividerView;
    }

    @NonNull
    public static AutoOrderSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AutoOrderSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With a null root, LayoutInflater ignores attachToRoot and the new view takes no layout
        // params from a parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AutoOrderSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AutoOrderSettingBinding>inflateInternal(inflater, R.layout.activity_auto_order_receiving_setting, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static AutoOrderSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<AutoOrderSettingBinding>inflateInternal(inflater, R.layout.activity_auto_order_receiving_setting, null, false, component);
    }

    public static AutoOrderSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AutoOrderSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding by layout id rather than by the view's own class, so the view must
        // have been inflated from activity_auto_order_receiving_setting.
        return (AutoOrderSettingBinding)bind(component, view, R.layout.activity_auto_order_receiving_setting);
    }
}
