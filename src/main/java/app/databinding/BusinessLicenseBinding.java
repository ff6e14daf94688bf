/*
 * Declares the binding for activity_business_license: final references to a GridPicView, a Space
 * and three TextViews, one bindable Store, and static factories that inflate or bind that layout
 * through ViewDataBinding. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Each returned instance is the concrete subclass that the
 * binding mapper chooses, cast to this type. setStore is abstract, so storing the value and
 * triggering a rebind belong to that subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.data.Store;
import com.lambda.widget.GridPicView;

public abstract class BusinessLicenseBinding extends ViewDataBinding {

  @NonNull
  public final GridPicView gpv;

  @NonNull
  public final Space spaceView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView actionText;

  /**
   * Returned by getStore; null until assigned.
   */
  @Bindable
  public Store mStore;

  /**
   * The three TextViews are stored in the order received. The subclass must pass title, note and
   * action text in that order, or they are wired to the wrong views with no compile error.
   */
  public BusinessLicenseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridPicView gpv, Space spaceView, TextView titleText, TextView noteText,
      TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gpv = gpv;
    this.spaceView = spaceView;
    this.titleText = titleText;
    this.noteText = noteText;
    this.actionText = actionText;
  }

  public abstract void setStore(@Nullable Store store);

  @Nullable
  public Store getStore() {
    return mStore;
  }

  @NonNull
  public static BusinessLicenseBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessLicenseBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Throws ClassCastException if the mapper's binding for activity_business_license is not a
    // BusinessLicenseBinding.
    return (BusinessLicenseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_business_license, null, false, component);
  }

  @NonNull
  public static BusinessLicenseBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToViewGroup) {
    return inflateViewInGroup(inflater, viewGroup, attachToViewGroup, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BusinessLicenseBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToViewGroup, @Nullable Object component) {
    return (BusinessLicenseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_business_license, viewGroup, attachToViewGroup, component);
  }

  /**
   * Binds to views already inflated from activity_business_license rather than inflating new ones.
   */
  public static BusinessLicenseBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BusinessLicenseBinding bindView(@NonNull View view, @Nullable Object component) {
    return (BusinessLicenseBinding)ViewDataBinding.bind(component, view, R.layout.activity_business_license);
  }
}
