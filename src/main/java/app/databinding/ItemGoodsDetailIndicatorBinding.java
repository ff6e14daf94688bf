/*
 * Declares the data binding for item_goods_detail_indicator: two TextViews plus a bindable Detail,
 * whose setter a subclass supplies. Every inflate overload funnels into
 * ViewDataBinding.inflateInternal with this layout, and both bind overloads go through
 * ViewDataBinding.bind. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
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
import com.prilator.bgw.merchant.data.goods.Detail;

public abstract class ItemGoodsDetailIndicatorBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  /**
   * Holds the last value given to the subclass's setDetail. getDetail returns it as is, and it may
   * be null.
   */
  @Bindable
  public Detail mDetail;

  public ItemGoodsDetailIndicatorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvLeft, TextView tvRight) {
    // _localFieldCount goes to ViewDataBinding, which sizes its tracking of observed local fields
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  public abstract void setDetail(@Nullable Detail detail);

  @Nullable
  public Detail getDetail() {
    return mDetail;
  }

  @NonNull
  public static ItemGoodsDetailIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGoodsDetailIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout params and is attached to only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodsDetailIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates its binding; the type argument fixes the
    // returned type.
    return ViewDataBinding.<ItemGoodsDetailIndicatorBinding>inflateInternal(inflater, R.layout.item_goods_detail_indicator, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemGoodsDetailIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGoodsDetailIndicatorBinding>inflateInternal(inflater, R.layout.item_goods_detail_indicator, null, false, component);
  }

  public static ItemGoodsDetailIndicatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoodsDetailIndicatorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds by this layout's id, so the view is expected to be the root of
    // item_goods_detail_indicator.
    return (ItemGoodsDetailIndicatorBinding)bind(component, view, R.layout.item_goods_detail_indicator);
  }
}
