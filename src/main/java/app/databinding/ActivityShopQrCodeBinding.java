/*
 * Binds the activity_shop_qr_code layout to a Store and exposes the layout's image and text views
 * as final fields. A binding comes either from the inflate overloads, which create the view tree,
 * or from bind, which wraps a root that is already inflated. Both paths end in the data binding
 * library. The Store is kept in mStore and read back with getStore, while setStore stays abstract.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.data.Store;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivityShopQrCodeBinding extends ViewDataBinding {
  /**
   * Public and mutable, so getStore returns whatever it holds, which is null until a store is
   * assigned.
   */
  @Bindable
  public Store mStore;

  @NonNull
  public final RoundedImageView backgroundImage;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView hoursText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final RoundedImageView vBg;

  @NonNull
  public final View divider;

  /**
   * Each view argument is stored in the field of the same name; _localFieldCount goes to the
   * superclass, which sizes its table of observed fields from it.
   */
  public ActivityShopQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView backgroundImage, ImageView qrCodeImage, TextView descriptionText,
      TextView hoursText, TextView nameText, TextView titleText, TextView addressText,
      TextView phoneText, TextView tipText, RoundedImageView vBg, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.qrCodeImage = qrCodeImage;
    this.descriptionText = descriptionText;
    this.hoursText = hoursText;
    this.nameText = nameText;
    this.titleText = titleText;
    this.addressText = addressText;
    this.phoneText = phoneText;
    this.tipText = tipText;
    this.vBg = vBg;
    this.divider = divider;
  }

  /**
   * Abstract, so the concrete binding class decides how a new store is kept and pushed into the
   * views.
   */
  public abstract void setStore(@Nullable Store store);

  @Nullable
  public Store getStore() {
    return mStore;
  }

  @NonNull
  public static ActivityShopQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShopQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShopQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityShopQrCodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_shop_qr_code, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityShopQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the inflated root stays detached and gets no
    // layout params from any parent.
    return (ActivityShopQrCodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_shop_qr_code, null, false, component);
  }

  public static ActivityShopQrCodeBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_shop_qr_code layout; a root that is
    // already bound yields its existing binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShopQrCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityShopQrCodeBinding)bind(component, view, R.layout.activity_shop_qr_code);
  }
}
