/*
 * Gives typed access to the views of activity_order_detail plus one bindable OrderDetail value,
 * and provides inflate and bind entry points for that layout. Convenience overloads supply
 * DataBindingUtil's default component and forward to the forms that call ViewDataBinding, whose
 * result is cast to this type. The OrderDetail value is read through getOrderDetail and written
 * through the abstract setOrderDetail. The view fields are assigned once in the constructor and
 * stay fixed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.data.order.OrderDetail;
import com.prilator.bgw.merchant.widget.SwipeRefreshLayoutEx;

public abstract class OrderDetailBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipeRefreshLayoutEx swipe;

  @NonNull
  public final TextView tvDeliveryEnd;

  @NonNull
  public final TextView orderTimeTxt;

  @NonNull
  public final TextView orderStatusTxt;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final View divider;

  @Bindable
  public OrderDetail mOrderDetail;
  public OrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView icon, RecyclerView rvContent,
      SwipeRefreshLayoutEx swipe, TextView tvDeliveryEnd, TextView orderTimeTxt,
      TextView orderStatusTxt, TextView totalPrice, TextView addressText, TextView remarkText,
      View divider) {
    // The local field count sets how many observed fields the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icon = icon;
    this.rvContent = rvContent;
    this.swipe = swipe;
    this.tvDeliveryEnd = tvDeliveryEnd;
    this.orderTimeTxt = orderTimeTxt;
    this.orderStatusTxt = orderStatusTxt;
    this.totalPrice = totalPrice;
    this.addressText = addressText;
    this.remarkText = remarkText;
    this.divider = divider;
  }

  /**
   * Left abstract, so the concrete binding decides how a new value reaches the views.
   */
  public abstract void setOrderDetail(@Nullable OrderDetail orderDetail);

  @Nullable
  public OrderDetail getOrderDetail() {
    // Returns the field as it stands, which may be null.
    return mOrderDetail;
  }

  @NonNull
  public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return OrderDetailBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only adds the default component; the four-argument overload does the inflation.
    return OrderDetailBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root still supplies layout parameters, but the new view is not
    // added to it.
    return (OrderDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_order_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from one.
    return (OrderDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_order_detail, null, false, component);
  }

  public static OrderDetailBinding bind(@NonNull View view) {
    return OrderDetailBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the view's layout maps to another binding class.
    return (OrderDetailBinding)bind(component, view, R.layout.activity_order_detail);
  }
}
