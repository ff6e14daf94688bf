/*
 * Connects the activity_shop_setting layout to nine InfoItem rows, a rounded logo image, a content
 * LinearLayout and a nullable Store variable, on top of ViewDataBinding. The inflate overloads
 * build the layout with ViewDataBinding.inflateInternal, detached or under a given root. bind
 * wraps a view that is already inflated, and the overloads without a component use
 * DataBindingUtil's default. setStore is abstract, so how a Store reaches the rows is up to a
 * concrete subclass, while getStore returns mStore as it stands.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.data.Store;
import com.lambda.widget.InfoItem;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ShopSettingBinding extends ViewDataBinding {
    @NonNull
    public final InfoItem nameItem;

    @NonNull
    public final InfoItem addressItem;

    @NonNull
    public final InfoItem phoneItem;

    @NonNull
    public final InfoItem hoursItem;

    @NonNull
    public final InfoItem categoryItem;

    @NonNull
    public final InfoItem licenseItem;

    @NonNull
    public final InfoItem bankItem;

    @NonNull
    public final InfoItem ownerItem;

    @NonNull
    public final InfoItem idItem;

    @NonNull
    public final RoundedImageView logoImage;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Public and nullable; it stays null until setStore or a caller assigns it, and getStore may
     * therefore return null.
     */
    @Bindable
    public Store mStore;

    public ShopSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            InfoItem nameItem, InfoItem addressItem, InfoItem phoneItem, InfoItem hoursItem,
            InfoItem categoryItem, InfoItem licenseItem, InfoItem bankItem, InfoItem ownerItem,
            InfoItem idItem, RoundedImageView logoImage, LinearLayout contentLayout) {
        // The super call runs first; the eleven view references are then stored in declaration
        // order and never reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.nameItem = nameItem;
        this.addressItem = addressItem;
        this.phoneItem = phoneItem;
        this.hoursItem = hoursItem;
        this.categoryItem = categoryItem;
        this.licenseItem = licenseItem;
        this.bankItem = bankItem;
        this.ownerItem = ownerItem;
        this.idItem = idItem;
        this.logoImage = logoImage;
        this.contentLayout = contentLayout;
    }

    /**
     * Left abstract so the subclass that knows the layout's expressions stores the store and
     * schedules the rebind.
     */
    public abstract void setStore(@Nullable Store store);

    @Nullable
    public Store getStore() {
        return mStore;
    }

    @NonNull
    public static ShopSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with DataBindingUtil's default component, which is null if none has been set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShopSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and attach false, so the caller must add the root to the
        // activity's hierarchy.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_shop_setting, null, false,
                component);
    }

    @NonNull
    public static ShopSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attatchToRoot) {
        return inflate(inflater, root, attatchToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShopSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attatchToRoot, @Nullable Object component) {
        // With attatchToRoot false, root only supplies layout params and the view is not added.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_shop_setting, root, attatchToRoot,
                component);
    }

    public static ShopSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShopSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id so the base bind chooses the matching binding class; the cast
        // assumes that class is this type.
        return (ShopSettingBinding) bind(component, view, R.layout.activity_shop_setting);
    }
}
