/*
 * Declares the binding for item_goods_property_indicator: a name and a value text view plus a
 * bindable Property variable. Storing the property and rebinding are left to the subclass through
 * setProperty, while getProperty just reads mProperty. Static inflate and bindView overloads fill
 * in the default component from DataBindingUtil and pass the layout id to
 * ViewDataBinding.inflateInternal or bind.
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
import com.prilator.bgw.merchant.data.goods.Property;

public abstract class GoodsPropertyIndicatorBinding extends ViewDataBinding {
  @Bindable
  public Property mProperty;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView nameText;

  public GoodsPropertyIndicatorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView valueText, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.valueText = valueText;
    this.nameText = nameText;
  }

  /**
   * Abstract: the implementing class decides how a new property reaches the two text views.
   */
  public abstract void setProperty(@Nullable Property property);

  @Nullable
  public Property getProperty() {
    // Reads the field without forcing pending bindings to run.
    return mProperty;
  }

  @NonNull
  public static GoodsPropertyIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsPropertyIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodsPropertyIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GoodsPropertyIndicatorBinding>inflateInternal(inflater, R.layout.item_goods_property_indicator, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GoodsPropertyIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GoodsPropertyIndicatorBinding>inflateInternal(inflater, R.layout.item_goods_property_indicator, null, false, component);
  }

  public static GoodsPropertyIndicatorBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GoodsPropertyIndicatorBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from item_goods_property_indicator.
    return (GoodsPropertyIndicatorBinding)bind(component, view, R.layout.item_goods_property_indicator);
  }
}
