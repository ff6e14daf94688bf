/*
 * Binds the fragment_time_picker_dialog layout to the TimePickerDialogFragment that shows it. The
 * layout's views include a title, a calendar, a close icon and the layouts around them. The
 * fragment itself is the binding variable, held in mViewModel and read with getViewModel, while
 * setViewModel is abstract. Instances come from the inflate overloads or from bind on an existing
 * root, and each path finishes in the data binding library with a default or supplied component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import app.ui.common.TimePickerDialogFragment;
import com.prilator.bgw.merchant.R;
import com.valsanor.calendar.view.CalendarView;

public abstract class FragmentTimePickerDialogBinding extends ViewDataBinding {
  @Bindable
  public TimePickerDialogFragment mViewModel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final Space spacer;

  public FragmentTimePickerDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, CalendarView calendarView, ImageView closeButton,
      LinearLayout contentLayout, RelativeLayout rootLayout, Space spacer) {
    // The superclass records the component and root, and _localFieldCount sizes its list of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.calendarView = calendarView;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
    this.spacer = spacer;
  }

  public abstract void setViewModel(@Nullable TimePickerDialogFragment viewModel);

  @Nullable
  public TimePickerDialogFragment getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTimePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTimePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; with attachToRoot true the inflated view is added to root,
    // otherwise root only lends layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentTimePickerDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_time_picker_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTimePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentTimePickerDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_time_picker_dialog, null, false, component);
  }

  public static FragmentTimePickerDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTimePickerDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's layout is fragment_time_picker_dialog, since the library
    // picks the binding class from the layout id passed here.
    return (FragmentTimePickerDialogBinding)bind(component, view, R.layout.fragment_time_picker_dialog);
  }
}
