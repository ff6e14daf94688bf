/*
 * Holds the views of the activity_print_setting layout (name and IP labels, an editable printer
 * name, constraint groups, spacers and a barrier) together with a bindable CloudPrinter. The
 * static bind and inflate overloads all resolve to that layout id and cast the library's result to
 * this type. The deprecated overloads let a caller pass a binding component instead of the
 * default. After obtaining an instance, a caller supplies the printer through setPrinter, which a
 * concrete subclass implements.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.data.CloudPrinter;

public abstract class PrintSettingBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final EditText etPrinterName;

  /**
   * groupEdit, groupConnected and nameGroup are ConstraintLayout groups, so showing or hiding one
   * applies to every view it references in the layout.
   */
  @NonNull
  public final Group groupEdit;

  @NonNull
  public final Group groupConnected;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView nameLabelView;

  @NonNull
  public final TextView ipLabelView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final Group nameGroup;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final TextView titleView;

  /**
   * Null until setPrinter stores a printer; getPrinter reads it back.
   */
  @Bindable
  public CloudPrinter mPrinter;

  /**
   * Parameter order differs from field order: after the barrier and name field come the three
   * groups, then the two spaces, then six text views, and dividerView last. Callers must follow
   * this list, not the field declarations, and swapping the three Group arguments would still
   * compile.
   */
  public PrintSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, EditText etPrinterName, Group groupEdit, Group groupConnected, Group nameGroup,
      Space topSpace, Space bottomSpace, TextView nameView, TextView nameLabelView,
      TextView ipLabelView, TextView valueView, TextView hintView, TextView titleView,
      View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.etPrinterName = etPrinterName;
    this.groupEdit = groupEdit;
    this.groupConnected = groupConnected;
    this.nameView = nameView;
    this.nameLabelView = nameLabelView;
    this.ipLabelView = ipLabelView;
    this.valueView = valueView;
    this.hintView = hintView;
    this.dividerView = dividerView;
    this.nameGroup = nameGroup;
    this.topSpace = topSpace;
    this.bottomSpace = bottomSpace;
    this.titleView = titleView;
  }

  public static PrintSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (PrintSettingBinding)bind(component, view, R.layout.activity_print_setting);
  }

  @NonNull
  public static PrintSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PrintSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrintSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PrintSettingBinding)inflateInternal(inflater, R.layout.activity_print_setting, root,
                  attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no container layout params are applied to the root.
   */
  @Deprecated
  @NonNull
  public static PrintSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PrintSettingBinding)inflateInternal(inflater, R.layout.activity_print_setting, null, false, component);
  }

  @Nullable
  public CloudPrinter getPrinter() {
    return mPrinter;
  }

  public abstract void setPrinter(@Nullable CloudPrinter printer);
}
