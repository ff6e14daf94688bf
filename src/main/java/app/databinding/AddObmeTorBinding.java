/*
 * Holds the text view of layout fragment_add_ble_printer1 together with a bindable
 * PrinterStep1Fragment variable, and offers static factories that either inflate that layout or
 * wrap an already inflated view. Each inflate and bind overload funnels into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id, using the
 * default component from DataBindingUtil when none is given. The setter is abstract, so a concrete
 * subclass decides how a new printer value reaches the views, while the getter only returns the
 * stored field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;

import app.obmetor.ui.PrinterStep1Fragment;

public abstract class AddObmeTorBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  /**
   * Read back by getPrinter, which returns null until something assigns this field.
   */
  @Bindable
  public PrinterStep1Fragment mPrinter;

  public AddObmeTorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  public abstract void setPrinter(@Nullable PrinterStep1Fragment printerStep1Fragment);

  @Nullable
  public PrinterStep1Fragment getPrinter() {
    return mPrinter;
  }

  /**
   * Delegates with no parent and nothing attached, passing androidx.databinding.DataBindingUtil.getDefaultComponent() as the component.
   */
  @NonNull
  public static AddObmeTorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddObmeTorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddObmeTorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // A null root gives no parent layout parameters and nothing to attach to, whatever
    // attachToRoot says.
    return (AddObmeTorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_ble_printer1, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AddObmeTorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the top view's own layout attributes have no parent to
    // apply them.
    return (AddObmeTorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_ble_printer1, null, false, component);
  }

  public static AddObmeTorBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddObmeTorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects view to be the root of fragment_add_ble_printer1.
    return (AddObmeTorBinding)bind(component, view, R.layout.fragment_add_ble_printer1);
  }
}
