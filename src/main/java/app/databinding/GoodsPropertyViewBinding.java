/*
 * Holds typed references to the goods property layout: two ConstraintLayout groups, a
 * RecyclerView, five text views and a divider. Static factories either inflate that layout or
 * attach a binding to a view that is already inflated. The non-deprecated factories fill in
 * DataBindingUtil's default component and forward to the deprecated overloads. Those overloads
 * call the shared inflateInternal or bind helpers with this layout's id, so every path goes
 * through the same layout resource. Concrete subclasses pass the view references into the
 * constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilator.bgw.merchant.R;

public abstract class GoodsPropertyViewBinding extends ViewDataBinding {
  @NonNull
  public final Group propertyGroup;

  @NonNull
  public final Group optionGroup;

  @NonNull
  public final RecyclerView propertyList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView stockText;

  @NonNull
  public final View divider;

  /**
   * Forwards the component, root and local field count to the base class, and stores each view in
   * the final field of the same role.
   */
  public GoodsPropertyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group propertyGroup, Group optionGroup, RecyclerView propertyList, TextView titleText,
      TextView subtitleText, TextView valueText, TextView priceText, TextView stockText,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.propertyGroup = propertyGroup;
    this.optionGroup = optionGroup;
    this.propertyList = propertyList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.priceText = priceText;
    this.stockText = stockText;
    this.divider = divider;
  }

  @NonNull
  public static GoodsPropertyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and the two-argument overload, which inflates with no parent and
    // does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsPropertyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, but with the default binding component supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodsPropertyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id under root, attaching only when attachToRoot is
    // true, and returns the binding created for it.
    return ViewDataBinding.<GoodsPropertyViewBinding>inflateInternal(inflater, R.layout.layout_goods_property_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GoodsPropertyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false means the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<GoodsPropertyViewBinding>inflateInternal(inflater, R.layout.layout_goods_property_view, null, false, component);
  }

  public static GoodsPropertyViewBinding bind(@NonNull View view) {
    // Delegates to the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GoodsPropertyViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind helper finds or creates the binding tied to this layout id on the view, and
    // the result is cast to this type.
    return (GoodsPropertyViewBinding)bind(component, view, R.layout.layout_goods_property_view);
  }
}
