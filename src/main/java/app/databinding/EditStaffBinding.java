/*
 * Wraps the views of layout activity_edit_staff, which are two check boxes, a picture grid, two
 * info items and a title text, and carries a bindable Staff value. The constructor stores the view
 * references in positional order, so the argument order must match the field each one fills.
 * Static inflate overloads create the layout, bind overloads attach to an existing root view, and
 * both end in ViewDataBinding helpers given the activity_edit_staff id and, unless a component is
 * passed, the default component. How a Staff value reaches the views is left to the abstract
 * setStaff.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.data.Staff;
import com.lambda.widget.GridPicView;
import com.lambda.widget.InfoItem;

public abstract class EditStaffBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox activeCheck;

  @NonNull
  public final CheckBox managerCheck;

  @NonNull
  public final GridPicView gpv;

  @NonNull
  public final InfoItem nameInfo;

  @NonNull
  public final InfoItem phoneInfo;

  @NonNull
  public final TextView titleText;

  /**
   * Null until assigned; getStaff hands back this same reference.
   */
  @Bindable
  public Staff mStaff;

  public EditStaffBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox activeCheck, CheckBox managerCheck, GridPicView gpv, InfoItem nameInfo,
      InfoItem phoneInfo, TextView titleText) {
    // The base constructor receives the component, root and local field count before any view
    // field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.activeCheck = activeCheck;
    this.managerCheck = managerCheck;
    this.gpv = gpv;
    this.nameInfo = nameInfo;
    this.phoneInfo = phoneInfo;
    this.titleText = titleText;
  }

  public abstract void setStaff(@Nullable Staff staff);

  @Nullable
  public Staff getStaff() {
    return mStaff;
  }

  @NonNull
  public static EditStaffBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument form, so the layout is inflated with no parent and is not
    // attached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters to the inflated
    // view.
    return (EditStaffBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_staff, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static EditStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (EditStaffBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_staff, null, false, component);
  }

  public static EditStaffBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditStaffBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the binding found for view to be an EditStaffBinding, so view should be the
    // root of activity_edit_staff.
    return (EditStaffBinding)bind(component, view, R.layout.activity_edit_staff);
  }
}
