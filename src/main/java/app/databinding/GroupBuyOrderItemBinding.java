/*
 * Holds the views and the bindable Order of the item_group_buy_order layout: an OrderGoodsView, a
 * Space, a divider and thirteen TextViews for price, count, shop name, order number, address,
 * courier, status and similar labels. The abstract setOrder leaves to a subclass how a new Order
 * reaches the views, while getOrder just returns mOrder. Static inflate and bind overloads all
 * pass item_group_buy_order to ViewDataBinding, substituting DataBindingUtil's default component
 * when none is given.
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

public abstract class GroupBuyOrderItemBinding extends ViewDataBinding {
  @NonNull
  public final OrderGoodsView goodsView;

  @NonNull
  public final Space spacer;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvDeliveryEnd;

  @NonNull
  public final TextView tvExpectIncomeTitle;

  @NonNull
  public final TextView tvFold;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView shopNameText;

  @NonNull
  public final TextView orderNoText;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvShopownerTitle;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView tvStockUpNow;

  @NonNull
  public final TextView courierText;

  @NonNull
  public final TextView statusText;

  @Bindable
  public Order mOrder;

  /**
   * Expects the views in declaration order; with this long positional list, swapping two arguments
   * of the same type, such as two TextViews, would still compile but wire the wrong view.
   */
  public GroupBuyOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OrderGoodsView goodsView, Space spacer, View divider, TextView tvDeliveryEnd,
      TextView tvExpectIncomeTitle, TextView tvFold, TextView priceText, TextView countText,
      TextView shopNameText, TextView orderNoText, TextView tvPhone, TextView tvShopownerTitle,
      TextView addressText, TextView tvStockUpNow, TextView courierText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsView = goodsView;
    this.spacer = spacer;
    this.divider = divider;
    this.tvDeliveryEnd = tvDeliveryEnd;
    this.tvExpectIncomeTitle = tvExpectIncomeTitle;
    this.tvFold = tvFold;
    this.priceText = priceText;
    this.countText = countText;
    this.shopNameText = shopNameText;
    this.orderNoText = orderNoText;
    this.tvPhone = tvPhone;
    this.tvShopownerTitle = tvShopownerTitle;
    this.addressText = addressText;
    this.tvStockUpNow = tvStockUpNow;
    this.courierText = courierText;
    this.statusText = statusText;
  }

  public abstract void setOrder(@Nullable Order order);

  @Nullable
  public Order getOrder() {
    return mOrder;
  }

  @NonNull
  public static GroupBuyOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GroupBuyOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; the layout id is fixed, so only the parent and the attach
    // choice vary.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GroupBuyOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding for the inflated tree; the type argument fixes the
    // result to this class.
    return ViewDataBinding.<GroupBuyOrderItemBinding>inflateInternal(inflater, R.layout.item_group_buy_order, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static GroupBuyOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GroupBuyOrderItemBinding>inflateInternal(inflater, R.layout.item_group_buy_order, null, false, component);
  }

  public static GroupBuyOrderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupBuyOrderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already exists; the cast expects a view inflated from
    // item_group_buy_order.
    return (GroupBuyOrderItemBinding)bind(component, view, R.layout.item_group_buy_order);
  }
}
