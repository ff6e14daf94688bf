/*
 * Gives typed access to three views of the activity_shop_name layout: a GridPicView, an InfoItem
 * and a TextView. It binds no variables, so it has no setters, getters or dirty state. The static
 * inflate overloads create the views from that layout, and the bind overloads wrap a view that is
 * already inflated. The short forms supply DataBindingUtil's default component.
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
import com.lambda.widget.GridPicView;
import com.lambda.widget.InfoItem;

public abstract class ActivityShopNameBinding extends ViewDataBinding {
  @NonNull
  public final GridPicView gpv;

  @NonNull
  public final InfoItem itemName;

  @NonNull
  public final TextView tvSave;

  /**
   * The view fields are final and set only here. Arguments must come in gpv, itemName, tvSave
   * order.
   */
  public ActivityShopNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridPicView gpv, InfoItem itemName, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gpv = gpv;
    this.itemName = itemName;
    this.tvSave = tvSave;
  }

  @NonNull
  public static ActivityShopNameBinding inflate(@NonNull LayoutInflater inflater) {
    // A null root and attachToRoot false are passed on, so the inflated root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShopNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component. The deprecated four-argument overload does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShopNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShopNameBinding>inflateInternal(inflater, R.layout.activity_shop_name, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityShopNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityShopNameBinding>inflateInternal(inflater, R.layout.activity_shop_name, null, false, component);
  }

  public static ActivityShopNameBinding bind(@NonNull View view) {
    // Expects the root view of an activity_shop_name layout, since the layout id passed below
    // selects which binding is built.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShopNameBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityShopNameBinding)bind(component, view, R.layout.activity_shop_name);
  }
}
