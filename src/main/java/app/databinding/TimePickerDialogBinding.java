/*
 * Holds typed references to every view of layout fragment_start_end_time_dialog_picker. These are
 * six WheelView fields named for the year, month and day of a start and an end, plus two clear
 * icons, two dividers, a container, a spacer and four text views. The binding declares no bindable
 * variables, so the views are driven directly through these fields. Static inflate overloads
 * create the layout and bind overloads wrap an already inflated root, and all of them reach
 * ViewDataBinding with this layout id and with the default component unless one is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;
import com.contrarywind.view.WheelView;

public abstract class TimePickerDialogBinding extends ViewDataBinding {
  @NonNull
  public final WheelView startYearWheel;

  @NonNull
  public final WheelView startMonthWheel;

  @NonNull
  public final ImageView startClearIcon;

  @NonNull
  public final ImageView endClearIcon;

  @NonNull
  public final WheelView startDayWheel;

  @NonNull
  public final WheelView endYearWheel;

  @NonNull
  public final WheelView endMonthWheel;

  @NonNull
  public final Space spacer;

  @NonNull
  public final LinearLayout pickerContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView rangeText;

  @NonNull
  public final View startDivider;

  @NonNull
  public final View endDivider;

  @NonNull
  public final WheelView endDayWheel;

  /**
   * The arguments are positional and do not follow the field grouping: startDayWheel comes after
   * the two clear icons and endDayWheel comes last. A caller must keep this exact order, or views
   * land in the wrong fields.
   */
  public TimePickerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WheelView startYearWheel, WheelView startMonthWheel, ImageView startClearIcon,
      ImageView endClearIcon, WheelView startDayWheel, WheelView endYearWheel,
      WheelView endMonthWheel, Space spacer, LinearLayout pickerContainer, TextView titleText,
      TextView cancelText, TextView confirmText, TextView rangeText, View startDivider,
      View endDivider, WheelView endDayWheel) {
    // The component, root and local field count go unchanged to the base class before any view
    // field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.startYearWheel = startYearWheel;
    this.startMonthWheel = startMonthWheel;
    this.startClearIcon = startClearIcon;
    this.endClearIcon = endClearIcon;
    this.startDayWheel = startDayWheel;
    this.endYearWheel = endYearWheel;
    this.endMonthWheel = endMonthWheel;
    this.spacer = spacer;
    this.pickerContainer = pickerContainer;
    this.titleText = titleText;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.rangeText = rangeText;
    this.startDivider = startDivider;
    this.endDivider = endDivider;
    this.endDayWheel = endDayWheel;
  }

  @NonNull
  public static TimePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument form, which is the same as a null root with attachToRoot
    // false.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TimePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes androidx.databinding.DataBindingUtil.getDefaultComponent() as the component. With attachToRoot true and a non-null root, the view is
    // added to root.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TimePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflation and binding creation happen in one call; when attachToRoot is false, root only
    // supplies layout parameters.
    return (TimePickerDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_start_end_time_dialog_picker, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TimePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the top view's layout attributes have no parent to apply them until the view
    // is added somewhere.
    return (TimePickerDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_start_end_time_dialog_picker, null, false, component);
  }

  public static TimePickerDialogBinding bind(@NonNull View view) {
    // Use this when the layout was inflated elsewhere; view must be the root of
    // fragment_start_end_time_dialog_picker.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimePickerDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the binding found for view to be a TimePickerDialogBinding.
    return (TimePickerDialogBinding)bind(component, view, R.layout.fragment_start_end_time_dialog_picker);
  }
}
