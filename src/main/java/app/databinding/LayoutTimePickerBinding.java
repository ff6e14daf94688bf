/*
 * Binds the layout_time_picker layout, a titled row of six WheelView columns from year down to
 * second with a left and a right icon, and exposes those views as fields. It declares no bindable
 * variables, so the data binding library only creates and holds the views. Callers get an instance
 * from an inflate overload or by calling bind on an inflated root.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;
import com.contrarywind.view.WheelView;

public abstract class LayoutTimePickerBinding extends ViewDataBinding {
  @NonNull
  public final WheelView dayWheel;

  @NonNull
  public final WheelView hourWheel;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final WheelView minuteWheel;

  @NonNull
  public final WheelView monthWheel;

  @NonNull
  public final WheelView secondWheel;

  @NonNull
  public final LinearLayout pickerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final WheelView yearWheel;

  /**
   * The arguments after _localFieldCount are stored one to one in the fields of the same name;
   * _localFieldCount goes to the superclass, which sizes its observed-field table from it.
   */
  public LayoutTimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WheelView dayWheel, WheelView hourWheel, ImageView leftIcon, ImageView rightIcon,
      WheelView minuteWheel, WheelView monthWheel, WheelView secondWheel, LinearLayout pickerLayout,
      TextView titleText, WheelView yearWheel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayWheel = dayWheel;
    this.hourWheel = hourWheel;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.minuteWheel = minuteWheel;
    this.monthWheel = monthWheel;
    this.secondWheel = secondWheel;
    this.pickerLayout = pickerLayout;
    this.titleText = titleText;
    this.yearWheel = yearWheel;
  }

  @NonNull
  public static LayoutTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and reaches the overload that inflates without a parent, leaving
    // the root detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the library creating this class's implementation for layout_time_picker.
    return (LayoutTimePickerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_time_picker, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutTimePickerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_time_picker, null, false, component);
  }

  public static LayoutTimePickerBinding bind(@NonNull View view) {
    // view must be an inflated layout_time_picker root; a root that is already bound returns its
    // existing binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTimePickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutTimePickerBinding)bind(component, view, R.layout.layout_time_picker);
  }
}
