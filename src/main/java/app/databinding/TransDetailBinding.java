/*
 * Declares the binding for activity_trans_detail: two TextViews, a bindable TransHistory, and
 * static factories that inflate or bind that layout through ViewDataBinding. Where no component is
 * given, DataBindingUtil.getDefaultComponent() is used, and each result is the mapper's concrete
 * subclass cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.data.wallet.TransHistory;

public abstract class TransDetailBinding extends ViewDataBinding {

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  /**
   * Returned by getTransHistory; null until a value is assigned.
   */
  @Bindable
  public TransHistory mTransHistory;

  /**
   * Both views are TextViews, so the subclass must pass textFirst and then textSecond. Passed in
   * reverse, it would compile and bind each field to the other view.
   */
  public TransDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textFirst, TextView textSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }

  /**
   * Abstract, so the concrete subclass decides how the value is stored and when the views refresh.
   */
  public abstract void setTransHistory(@Nullable TransHistory transHistory);

  @Nullable
  public TransHistory getTransHistory() {
    return mTransHistory;
  }

  @NonNull
  public static TransDetailBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TransDetailBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TransDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_trans_detail, null, false, component);
  }

  @NonNull
  public static TransDetailBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToViewGroup) {
    return inflateViewInGroup(inflater, viewGroup, attachToViewGroup, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TransDetailBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToViewGroup,
      @Nullable Object component) {
    // Throws ClassCastException if the mapper does not return a TransDetailBinding for
    // activity_trans_detail.
    return (TransDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_trans_detail, viewGroup, attachToViewGroup, component);
  }

  public static TransDetailBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TransDetailBinding bindView(@NonNull View view,
      @Nullable Object component) {
    return (TransDetailBinding)ViewDataBinding.bind(component, view, R.layout.activity_trans_detail);
  }
}
