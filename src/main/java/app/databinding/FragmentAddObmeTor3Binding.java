/*
 * Binds the fragment_add_ble_printer3 layout. It exposes no view fields, only a bindable
 * PrinterStep3Fragment that the layout's expressions can read. Each bind and inflate overload
 * resolves to that layout id and casts the library's result to this type. A concrete subclass
 * implements setPrinter to store the fragment.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.obmetor.ui.PrinterStep3Fragment;
import com.prilator.bgw.merchant.R;

public abstract class FragmentAddObmeTor3Binding extends ViewDataBinding {
  /**
   * Stays null until setPrinter is called; getPrinter returns it as is.
   */
  @Bindable
  public PrinterStep3Fragment mPrinter;

  /**
   * Passes the local field count straight to ViewDataBinding, since this class keeps no views of
   * its own to assign.
   */
  public FragmentAddObmeTor3Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static FragmentAddObmeTor3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever binding the library finds for view, so view must come from
   * fragment_add_ble_printer3 for the cast to hold.
   */
  @Deprecated
  public static FragmentAddObmeTor3Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAddObmeTor3Binding)bind(component, view, R.layout.fragment_add_ble_printer3);
  }

  @NonNull
  public static FragmentAddObmeTor3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddObmeTor3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddObmeTor3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentAddObmeTor3Binding)inflateInternal(inflater, R.layout.fragment_add_ble_printer3,
                  root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so the returned root carries no layout params from a
   * container.
   */
  @Deprecated
  @NonNull
  public static FragmentAddObmeTor3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentAddObmeTor3Binding)inflateInternal(inflater, R.layout.fragment_add_ble_printer3,
                  null, false, component);
  }

  @Nullable
  public PrinterStep3Fragment getPrinter() {
    return mPrinter;
  }

  public abstract void setPrinter(@Nullable PrinterStep3Fragment printer);
}
