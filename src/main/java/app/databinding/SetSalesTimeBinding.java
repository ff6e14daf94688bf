/*
 * Exposes the eight views of the sales time screen: a radio group with all-time and other options,
 * constraint helpers, a time list and start and end labels. Subclasses pass the views in
 * constructor order, and each is stored once as a final field. The static helpers inflate the
 * activity_set_sales_time layout or bind an existing view to it through ViewDataBinding. The
 * helpers without a component argument forward to the deprecated overloads with DataBindingUtil's
 * default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.widget.goods.SalesTimeListView;

public abstract class SetSalesTimeBinding extends ViewDataBinding {
  @NonNull
  public final Group group;

  @NonNull
  public final RadioButton rbAllTime;

  @NonNull
  public final RadioButton radioOther;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final SalesTimeListView times;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvEnd;

  /**
   * The argument order must match the order the implementing subclass passes. _localFieldCount
   * goes unchanged to ViewDataBinding.
   */
  public SetSalesTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group group, RadioButton rbAllTime, RadioButton radioOther, RadioGroup radioGroup,
      Barrier barrier, SalesTimeListView times, TextView tvStart, TextView tvEnd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.group = group;
    this.rbAllTime = rbAllTime;
    this.radioOther = radioOther;
    this.radioGroup = radioGroup;
    this.barrier = barrier;
    this.times = times;
    this.tvStart = tvStart;
    this.tvEnd = tvEnd;
  }

  @NonNull
  public static SetSalesTimeBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Inflates detached, with the default component.
    return inflateLayoutNoParent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SetSalesTimeBinding inflateLayoutIntoGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parentGroup, boolean toGroup) {
    // Forwards with the default component. toGroup controls whether the tree is added to
    // parentGroup.
    return inflateLayoutWithComponent(inflater, parentGroup, toGroup, DataBindingUtil
        .getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SetSalesTimeBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parentGroup, boolean toGroup, @Nullable Object component) {
    // The cast relies on activity_set_sales_time producing a subclass of this type.
    return (SetSalesTimeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_set_sales_time, parentGroup, toGroup, component);
  }

  @Deprecated
  @NonNull
  public static SetSalesTimeBinding inflateLayoutNoParent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false means no container layout parameters are applied.
    return (SetSalesTimeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_set_sales_time, null, false, component);
  }

  /**
   * Binds the given view as this layout through ViewDataBinding.bind, using the default component.
   */
  public static SetSalesTimeBinding findBinding(@NonNull View view) {
    return findBindingWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SetSalesTimeBinding findBindingWithComponent(@NonNull View view,
      @Nullable Object component) {
    // component may be null. The layout id selects the binding class that is created.
    return (SetSalesTimeBinding)ViewDataBinding.bind(component,view,R.layout.activity_set_sales_time);
  }
}
