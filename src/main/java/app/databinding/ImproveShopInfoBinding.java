/*
 * Declares the binding type for the shop information form layout: text inputs, picture grids, info
 * rows, ID card image slots, labels, spacers, separators and an agreement check box, each held in
 * a final field set once by the constructor. It also holds a bindable Store; getStore reads that
 * field directly, while setStore is left to a subclass. All static inflate and bind overloads
 * resolve against R.layout.activity_improve_shop_info, and the shorter forms supply
 * DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.data.Store;
import com.prilator.bgw.merchant.widget.AddImageView;
import com.lambda.widget.GridPicView;
import com.lambda.widget.InfoItem;

public abstract class ImproveShopInfoBinding extends ViewDataBinding {
    @Bindable
    public Store store;

    @NonNull
    public final View shopNameRow;

    @NonNull
    public final View shopAddressRow;

    @NonNull
    public final View shopPhoneRow;

    @NonNull
    public final EditText shopNameInput;

    @NonNull
    public final EditText shopPhoneInput;

    @NonNull
    public final GridPicView gpvFace;

    @NonNull
    public final GridPicView gpvIntroduce;

    @NonNull
    public final GridPicView gpvLicense;

    @NonNull
    public final InfoItem categoryItem;

    @NonNull
    public final InfoItem addressItem;

    @NonNull
    public final InfoItem hoursItem;

    @NonNull
    public final InfoItem areaItem;

    @NonNull
    public final AddImageView ivIdCardBack;

    @NonNull
    public final AddImageView ivIdCardFront;

    @NonNull
    public final View separatorOne;

    @NonNull
    public final Space spacerOne;

    @NonNull
    public final Space spacerTwo;

    @NonNull
    public final Space spacerThree;

    @NonNull
    public final TextView labelName;

    @NonNull
    public final TextView labelAddress;

    @NonNull
    public final TextView labelPhone;

    @NonNull
    public final TextView labelCategory;

    @NonNull
    public final TextView labelHours;

    @NonNull
    public final CheckBox tvAgree;

    @NonNull
    public final TextView labelArea;

    @NonNull
    public final TextView labelNotice;

    @NonNull
    public final TextView labelLicense;

    @NonNull
    public final TextView labelIdCard;

    @NonNull
    public final TextView labelTips;

    @NonNull
    public final View separatorTwo;

    @NonNull
    public final View separatorThree;

    @NonNull
    public final View separatorFour;

    @NonNull
    public final View separatorFive;

    /**
     * Arguments are assigned by position, so their order must match the caller's. Runs of one
     * type, such as labelName through labelHours (five TextViews in a row) or the four trailing
     * separator Views, would accept a swapped pair without a compile error and bind the wrong
     * views.
     */
    public ImproveShopInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View shopNameRow, View shopAddressRow, View shopPhoneRow, EditText shopNameInput,
            EditText shopPhoneInput, GridPicView gpvFace, GridPicView gpvIntroduce,
            GridPicView gpvLicense, InfoItem categoryItem, InfoItem addressItem,
            InfoItem hoursItem, InfoItem areaItem, AddImageView ivIdCardBack,
            AddImageView ivIdCardFront, View separatorOne, Space spacerOne, Space spacerTwo,
            Space spacerThree, TextView labelName, TextView labelAddress, TextView labelPhone,
            TextView labelCategory, TextView labelHours, CheckBox tvAgree,
            TextView labelArea, TextView labelNotice, TextView labelLicense, TextView labelIdCard,
            TextView labelTips, View separatorTwo, View separatorThree, View separatorFour,
            View separatorFive) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shopNameRow = shopNameRow;
        this.shopAddressRow = shopAddressRow;
        this.shopPhoneRow = shopPhoneRow;
        this.shopNameInput = shopNameInput;
        this.shopPhoneInput = shopPhoneInput;
        this.gpvFace = gpvFace;
        this.gpvIntroduce = gpvIntroduce;
        this.gpvLicense = gpvLicense;
        this.categoryItem = categoryItem;
        this.addressItem = addressItem;
        this.hoursItem = hoursItem;
        this.areaItem = areaItem;
        this.ivIdCardBack = ivIdCardBack;
        this.ivIdCardFront = ivIdCardFront;
        this.separatorOne = separatorOne;
        this.spacerOne = spacerOne;
        this.spacerTwo = spacerTwo;
        this.spacerThree = spacerThree;
        this.labelName = labelName;
        this.labelAddress = labelAddress;
        this.labelPhone = labelPhone;
        this.labelCategory = labelCategory;
        this.labelHours = labelHours;
        this.tvAgree = tvAgree;
        this.labelArea = labelArea;
        this.labelNotice = labelNotice;
        this.labelLicense = labelLicense;
        this.labelIdCard = labelIdCard;
        this.labelTips = labelTips;
        this.separatorTwo = separatorTwo;
        this.separatorThree = separatorThree;
        this.separatorFour = separatorFour;
        this.separatorFive = separatorFive;
    }

    /**
     * Abstract, so each subclass decides how a new store is recorded and rebound; getStore only
     * returns the field.
     */
    public abstract void setStore(@Nullable Store store);

    @Nullable
    public Store getStore() {
        // Returns null before any store has been assigned to the field.
        return store;
    }

    @NonNull
    public static ImproveShopInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates through the two-argument overload with the default component, which inflates
        // with no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ImproveShopInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With a null root, LayoutInflater ignores attachToRoot, and the new view gets no layout
        // params from a parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ImproveShopInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path meets here. The result is whatever binding the data binding library
        // produces for activity_improve_shop_info, typed as this class.
        return ViewDataBinding.<ImproveShopInfoBinding>inflateInternal(inflater, R.layout.activity_improve_shop_info, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ImproveShopInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ImproveShopInfoBinding>inflateInternal(inflater, R.layout.activity_improve_shop_info, null, false, component);
    }

    public static ImproveShopInfoBinding bind(@NonNull View view) {
        // Binds an existing view hierarchy instead of inflating a new one, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImproveShopInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from activity_improve_shop_info, because the binding is resolved by
        // that layout id before the cast.
        return (ImproveShopInfoBinding)bind(component, view, R.layout.activity_improve_shop_info);
    }
}
