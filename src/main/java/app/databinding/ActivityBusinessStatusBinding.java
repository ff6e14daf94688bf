/*
 * Binding base for the business-status screen. It holds the store cover image and six text views
 * from R.layout.activity_business_status, plus a bindable Store that a subclass applies to them
 * through setStore. Every inflate and bind overload ends in the library's inflateInternal or bind
 * call with that layout id, and the shorter overloads fill in DataBindingUtil's default component.
 * The views are fixed at construction; afterwards only the Store reference changes.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.data.Store;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivityBusinessStatusBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView storeCover;

  @NonNull
  public final TextView tvBusinessHours;

  @NonNull
  public final TextView tvBusinessStatus;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCloseUp;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvNotice;

  /**
   * Backing field for getStore; it stays null until something assigns a store, normally through
   * setStore.
   */
  @Bindable
  public Store mStore;

  public ActivityBusinessStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView storeCover, TextView tvBusinessHours, TextView tvBusinessStatus,
      TextView tvAddress, TextView tvCloseUp, TextView tvHours, TextView tvNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.storeCover = storeCover;
    this.tvBusinessHours = tvBusinessHours;
    this.tvBusinessStatus = tvBusinessStatus;
    this.tvAddress = tvAddress;
    this.tvCloseUp = tvCloseUp;
    this.tvHours = tvHours;
    this.tvNotice = tvNotice;
  }

  /**
   * Abstract: the subclass decides how a Store reaches the views, while getStore only reads mStore
   * back.
   */
  public abstract void setStore(@Nullable Store store);

  @Nullable
  public Store getStore() {
    return mStore;
  }

  @NonNull
  public static ActivityBusinessStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBusinessStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the returned binding's
    // root view is not added to it.
    return ViewDataBinding.<ActivityBusinessStatusBinding>inflateInternal(inflater, R.layout.activity_business_status, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBusinessStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBusinessStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root has no parent layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<ActivityBusinessStatusBinding>inflateInternal(inflater, R.layout.activity_business_status, null, false, component);
  }

  public static ActivityBusinessStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBusinessStatusBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view should be the root of an activity_business_status tree; the layout id tells the library
    // which binding to look up or create for it.
    return (ActivityBusinessStatusBinding)bind(component, view, R.layout.activity_business_status);
  }
}
