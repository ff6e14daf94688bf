/*
 * Wraps the views of layout activity_my_shop_address, which are an address edit field, an info
 * item, a divider, contact and post texts and a StateTextView, and carries a bindable Store.
 * getStore returns whatever was last assigned to mStore, while the abstract setStore leaves it to
 * a subclass to decide how a store reaches the views. Static inflate and bind overloads all end in
 * ViewDataBinding helpers with the activity_my_shop_address id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.data.Store;
import com.lambda.widget.InfoItem;
import com.lambda.widget.StateTextView;

public abstract class ShopAddressBinding extends ViewDataBinding {
  @NonNull
  public final EditText addressEdit;

  @NonNull
  public final InfoItem itemAddress;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView contactText;

  @NonNull
  public final TextView postText;

  @NonNull
  public final StateTextView statusText;

  /**
   * Null until assigned; reading it back gives the same reference that was stored.
   */
  @Bindable
  public Store mStore;

  public ShopAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText addressEdit, InfoItem itemAddress, View divider, TextView contactText, TextView postText,
      StateTextView statusText) {
    // The base class is set up first, and each view field is then assigned once and never changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressEdit = addressEdit;
    this.itemAddress = itemAddress;
    this.divider = divider;
    this.contactText = contactText;
    this.postText = postText;
    this.statusText = statusText;
  }

  public abstract void setStore(@Nullable Store store);

  @Nullable
  public Store getStore() {
    return mStore;
  }

  /**
   * Both convenience overloads pass androidx.databinding.DataBindingUtil.getDefaultComponent() as the component to the deprecated forms.
   */
  @NonNull
  public static ShopAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding in one step; with a null root
    // the top view's layout attributes are not applied.
    return (ShopAddressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_shop_address, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ShopAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the form above with no parent and no attachment.
    return (ShopAddressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_shop_address, null, false, component);
  }

  public static ShopAddressBinding bind(@NonNull View view) {
    // Use this for a view that is already inflated; it must be the root of
    // activity_my_shop_address.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopAddressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the binding found for view to be a ShopAddressBinding.
    return (ShopAddressBinding)bind(component, view, R.layout.activity_my_shop_address);
  }
}
