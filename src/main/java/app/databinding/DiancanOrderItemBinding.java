/*
 * Holds typed references to the views of the item_diancan_order layout together with a bindable
 * Order, for a data-binding subclass to fill. The constructor only stores the views it is given,
 * and the static inflate and bind overloads all resolve to that one layout id through
 * ViewDataBinding. The concrete subclass they return implements setOrder, and getOrder simply
 * reads mOrder back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.data.order.Order;
import com.prilator.bgw.merchant.widget.goods.OrderGoodsView;

public abstract class DiancanOrderItemBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final OrderGoodsView goodsView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final Space spacerBottom;

  @NonNull
  public final Space spacerMiddle;

  @NonNull
  public final Space spacerTop;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvDelivery;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPacking;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReceived;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubtotal;

  @NonNull
  public final TextView tvTableNo;

  @NonNull
  public final TextView tvTax;

  @NonNull
  public final TextView tvTotal;

  /**
   * Backing field for getOrder; it is null until assigned, so code reading getOrder must handle
   * null.
   */
  @Bindable
  public Order mOrder;

  /**
   * Parameter order is unrelated to field order, and eighteen of the parameters are TextViews and
   * three are Spaces, so each view must be passed in its exact slot; a swap compiles and puts one
   * text into another's view.
   */
  public DiancanOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OrderGoodsView goodsView, Space spacerTop, Space spacerBottom, View divider,
      TextView tvTableNo, TextView tvOrderTime, TextView tvStatus, TextView tvTotal,
      TextView tvDiscount, TextView tvPayAmount, TextView tvRemark, TextView tvCustomerName,
      ImageView ivIcon, Space spacerMiddle, TextView tvCount, TextView tvPrice, TextView tvSubtotal,
      TextView tvTax, TextView tvService, TextView tvPacking, TextView tvDelivery, TextView tvPayType,
      TextView tvReceived, TextView tvChange) {
    // Passes the component, root and local field count up; the views below are only stored, never
    // looked up here.
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsView = goodsView;
    this.spacerTop = spacerTop;
    this.spacerBottom = spacerBottom;
    this.divider = divider;
    this.tvTableNo = tvTableNo;
    this.tvOrderTime = tvOrderTime;
    this.tvStatus = tvStatus;
    this.tvTotal = tvTotal;
    this.tvDiscount = tvDiscount;
    this.tvPayAmount = tvPayAmount;
    this.tvRemark = tvRemark;
    this.tvCustomerName = tvCustomerName;
    this.ivIcon = ivIcon;
    this.spacerMiddle = spacerMiddle;
    this.tvCount = tvCount;
    this.tvPrice = tvPrice;
    this.tvSubtotal = tvSubtotal;
    this.tvTax = tvTax;
    this.tvService = tvService;
    this.tvPacking = tvPacking;
    this.tvDelivery = tvDelivery;
    this.tvPayType = tvPayType;
    this.tvReceived = tvReceived;
    this.tvChange = tvChange;
  }

  /**
   * Implemented by the concrete subclass; this abstract class only exposes the field through
   * getOrder.
   */
  public abstract void setOrder(@Nullable Order order);

  @Nullable
  public Order getOrder() {
    return mOrder;
  }

  @NonNull
  public static DiancanOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Both non-deprecated inflate forms supply DataBindingUtil's default component before
    // delegating.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiancanOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiancanOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiancanOrderItemBinding>inflateInternal(inflater, R.layout.item_diancan_order, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DiancanOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller gets a detached view and must
    // add it to a container itself.
    return ViewDataBinding.<DiancanOrderItemBinding>inflateInternal(inflater, R.layout.item_diancan_order, null, false, component);
  }

  public static DiancanOrderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiancanOrderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic result of ViewDataBinding.bind for this layout id to this binding type.
    return (DiancanOrderItemBinding)bind(component, view, R.layout.item_diancan_order);
  }
}
