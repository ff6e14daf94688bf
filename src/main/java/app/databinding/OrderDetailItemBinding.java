/*
 * Abstract data binding for item_order_detail, holding a goods view, six TextViews, a divider and
 * the bindable Value shown in them. setValue is left to a subclass, and the static factories
 * inflate or bind the layout through ViewDataBinding, so what they return is an instance of a
 * concrete subclass. Overloads without a component argument use the default component from
 * DataBindingUtil; the ones that take a component are deprecated.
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
import com.prilator.bgw.merchant.data.order.Value;
import com.prilator.bgw.merchant.widget.goods.OrderGoodsView;

public abstract class OrderDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final OrderGoodsView goodsView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView tvStockUp;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final View divider;

  /**
   * Returned as is by getValue; it is null while no Value has been stored.
   */
  @Bindable
  public Value mValue;

  /**
   * The local field count is the number of observable objects the subclass tracks; it goes
   * straight to ViewDataBinding.
   */
  public OrderDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OrderGoodsView goodsView, TextView firstText, TextView secondText, TextView tvPrint,
      TextView fourthText, TextView tvStockUp, TextView sixthText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsView = goodsView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.tvPrint = tvPrint;
    this.fourthText = fourthText;
    this.tvStockUp = tvStockUp;
    this.sixthText = sixthText;
    this.divider = divider;
  }

  public abstract void setValue(@Nullable Value value);

  @Nullable
  public Value getValue() {
    return mValue;
  }

  @NonNull
  public static OrderDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent and no attaching, through the deprecated
    // two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_order_detail and binds its views; attachToRoot decides whether
    // the result is added to root.
    return ViewDataBinding.<OrderDetailItemBinding>inflateInternal(inflater, R.layout.item_order_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static OrderDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<OrderDetailItemBinding>inflateInternal(inflater, R.layout.item_order_detail, null, false, component);
  }

  public static OrderDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_order_detail; the layout id tells
    // bind which binding to build.
    return (OrderDetailItemBinding)bind(component, view, R.layout.item_order_detail);
  }
}
