/*
 * Wraps the two TextViews of the item_goods_label layout, tvLabel and tvValue, with no bound
 * variables. The inflate overloads create the layout through ViewDataBinding.inflateInternal, and
 * the bind overloads attach to an existing view. The forms without a component use
 * DataBindingUtil's default one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;

public abstract class ItemGoodsLabelBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvValue;

  /**
   * Both TextViews share a type, so swapping the two arguments compiles but exchanges label and
   * value.
   */
  public ItemGoodsLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLabel, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLabel = tvLabel;
    this.tvValue = tvValue;
  }

  @NonNull
  public static ItemGoodsLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which ends in a null root, so the view is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGoodsLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGoodsLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGoodsLabelBinding>inflateInternal(inflater, R.layout.item_goods_label, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemGoodsLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGoodsLabelBinding>inflateInternal(inflater, R.layout.item_goods_label, null, false, component);
  }

  public static ItemGoodsLabelBinding bind(@NonNull View view) {
    // The view must be the root of an item_goods_label layout, because the lookup is keyed by that
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoodsLabelBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGoodsLabelBinding)bind(component, view, R.layout.item_goods_label);
  }
}
