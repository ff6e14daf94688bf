/*
 * Abstract data binding for a layout with an icon, a container, a device RecyclerView, four
 * TextViews and one bindable BleSearchFragment. The constructor stores the seven views that a
 * subclass hands over. The static inflate and bind overloads fill in DataBindingUtil's default
 * component when none is given, and all of them end in ViewDataBinding.inflateInternal or bind on
 * the fragment_add_ble_printer2 layout, casting the result to this type. mPrinter is the only
 * mutable state: getPrinter reads it and setPrinter is left to a subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilator.bgw.merchant.R;

import app.obmetor.ui.BleSearchFragment;

/**
 * Base for fragment_add_ble_printer2. The concrete subclass implements setPrinter and the
 * rebinding it triggers.
 */
public abstract class FragmentAddBlePrinter2Binding extends ViewDataBinding {

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView scanButton;

  @NonNull
  public final TextView hintText;

  /**
   * Read by getPrinter; it stays null until setPrinter is called.
   */
  @Bindable
  public BleSearchFragment mPrinter;
  /**
   * A subclass must pass the views in exactly this order. ViewDataBinding receives only the
   * component, root and local field count.
   */
  public FragmentAddBlePrinter2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout container, RecyclerView deviceList, TextView titleText,
      TextView statusText, TextView scanButton, TextView hintText) {
    // Views are assigned by parameter position. Four parameters are TextViews, so swapping two of
    // them at the call site goes unnoticed.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.deviceList = deviceList;
    this.titleText = titleText;
    this.statusText = statusText;
    this.scanButton = scanButton;
    this.hintText = hintText;
  }

  /**
   * The shown class never writes mPrinter, so any value getPrinter returns comes from a subclass's
   * implementation of this method or from a direct write to the public field.
   */
  public abstract void setPrinter(@Nullable BleSearchFragment printer);

  @Nullable
  public BleSearchFragment getPrinter() {
    // Returns the stored reference as is, null before any setPrinter.
    return mPrinter;
  }

  @NonNull
  public static FragmentAddBlePrinter2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component, no parent, and no attaching.
    return FragmentAddBlePrinter2Binding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddBlePrinter2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot has an effect only when root is non-null.
    return FragmentAddBlePrinter2Binding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddBlePrinter2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This cast holds only while fragment_add_ble_printer2 maps to this binding type.
    return (FragmentAddBlePrinter2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_ble_printer2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAddBlePrinter2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument overload with a null parent and attachToRoot false.
    return (FragmentAddBlePrinter2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_ble_printer2, null, false, component);
  }

  public static FragmentAddBlePrinter2Binding bind(@NonNull View view) {
    // Goes through the deprecated overload, so both bind paths share one cast.
    return FragmentAddBlePrinter2Binding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddBlePrinter2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_add_ble_printer2 inflation.
    return (FragmentAddBlePrinter2Binding)bind(component, view, R.layout.fragment_add_ble_printer2);
  }
}
