/*
 * Binding base for one order row: it exposes the goods view, two spacers, a divider and twenty
 * text views from R.layout.item_normal_order, plus a bindable Order. The subclass decides through
 * setOrder how the order fills those views, and getOrder reads back mOrder. Each inflate and bind
 * overload ends in the library call with the item_normal_order id, and the shorter overloads add
 * DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class ItemNormalOrderBinding extends ViewDataBinding {
  @NonNull
  public final OrderGoodsView goodsView;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDelivery;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvFreight;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvBuyer;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCount;

  /**
   * Backing field for getOrder, which can therefore return null, for example before any order has
   * been set.
   */
  @Bindable
  public Order mOrder;

  /**
   * Each view argument is stored as given, in the same order as the fields; the constructor does
   * no lookup and no null check.
   */
  public ItemNormalOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OrderGoodsView goodsView, Space spaceTop, Space spaceBottom, View divider, TextView tvOrderNo,
      TextView tvShopName, TextView tvStatus, TextView tvCreateTime, TextView tvTotalPrice,
      TextView tvPayType, TextView tvRemark, TextView tvName, TextView tvPhone, TextView tvAddress,
      TextView tvDelivery, TextView tvDiscount, TextView tvFreight, TextView tvCoupon,
      TextView tvTotal, TextView tvTip, TextView tvReceive, TextView tvBuyer, TextView tvAmount,
      TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsView = goodsView;
    this.spaceTop = spaceTop;
    this.spaceBottom = spaceBottom;
    this.divider = divider;
    this.tvOrderNo = tvOrderNo;
    this.tvShopName = tvShopName;
    this.tvStatus = tvStatus;
    this.tvCreateTime = tvCreateTime;
    this.tvTotalPrice = tvTotalPrice;
    this.tvPayType = tvPayType;
    this.tvRemark = tvRemark;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvAddress = tvAddress;
    this.tvDelivery = tvDelivery;
    this.tvDiscount = tvDiscount;
    this.tvFreight = tvFreight;
    this.tvCoupon = tvCoupon;
    this.tvTotal = tvTotal;
    this.tvTip = tvTip;
    this.tvReceive = tvReceive;
    this.tvBuyer = tvBuyer;
    this.tvAmount = tvAmount;
    this.tvCount = tvCount;
  }

  /**
   * The subclass chooses how and when the order's data reaches the views; callers only hand over
   * the Order, which may be null.
   */
  public abstract void setOrder(@Nullable Order order);

  @Nullable
  public Order getOrder() {
    return mOrder;
  }

  @NonNull
  public static ItemNormalOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For a list row, passing the list as root with attachToRoot false gives the row matching
    // layout parameters without adding it to the list.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNormalOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate call that takes a root ends here; component is handed to the library as is,
    // null included.
    return ViewDataBinding.<ItemNormalOrderBinding>inflateInternal(inflater, R.layout.item_normal_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNormalOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNormalOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No root is given, so the row is inflated without parent layout parameters.
    return ViewDataBinding.<ItemNormalOrderBinding>inflateInternal(inflater, R.layout.item_normal_order, null, false, component);
  }

  public static ItemNormalOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNormalOrderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an item_normal_order tree; the library uses the layout id to pick
    // which binding to create for it.
    return (ItemNormalOrderBinding)bind(component, view, R.layout.item_normal_order);
  }
}
