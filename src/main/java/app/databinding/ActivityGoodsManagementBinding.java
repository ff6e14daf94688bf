/*
 * Exposes the views of the goods management screen layout as final, typed fields and gives static
 * entry points that either inflate that layout or bind a view already inflated from it. The short
 * inflate and bindView overloads fetch DataBindingUtil's default component and forward to the
 * overloads that take a component. Those pass R.layout.activity_goods_management to
 * ViewDataBinding.inflateInternal or bind. Fields are assigned once, in the constructor, and never
 * change.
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
import com.prilator.bgw.merchant.widget.SwipeRefreshLayoutEx;
import com.prilator.bgw.merchant.widget.goods.DefaultGoodsView;
import com.prilator.bgw.merchant.widget.goods.GoodsLabelView;
import com.lambda.state.StateLayout;

public abstract class ActivityGoodsManagementBinding extends ViewDataBinding {
  @NonNull
  public final View topDivider;

  @NonNull
  public final GoodsLabelView labelView;

  @NonNull
  public final DefaultGoodsView goodsView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final SwipeRefreshLayoutEx swipe;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final View divider;

  @NonNull
  public final View bottomDivider;

  /**
   * The base constructor runs first with the component, root and local field count. The ten views
   * are then stored exactly as passed, so a caller must supply them in the order of this parameter
   * list.
   */
  public ActivityGoodsManagementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View topDivider, GoodsLabelView labelView, DefaultGoodsView goodsView,
      StateLayout stateLayout, SwipeRefreshLayoutEx swipe, TextView titleText,
      TextView priceText, TextView countText, View divider, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topDivider = topDivider;
    this.labelView = labelView;
    this.goodsView = goodsView;
    this.stateLayout = stateLayout;
    this.swipe = swipe;
    this.titleText = titleText;
    this.priceText = priceText;
    this.countText = countText;
    this.divider = divider;
    this.bottomDivider = bottomDivider;
  }

  @NonNull
  public static ActivityGoodsManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which may be null when none has been registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGoodsManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds getRoot() to a hierarchy
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGoodsManagementBinding>inflateInternal(inflater, R.layout.activity_goods_management, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGoodsManagementBinding>inflateInternal(inflater, R.layout.activity_goods_management, null, false, component);
  }

  public static ActivityGoodsManagementBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodsManagementBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The cast to this type assumes view came from activity_goods_management, the layout id passed
    // to bind.
    return (ActivityGoodsManagementBinding)bind(component, view, R.layout.activity_goods_management);
  }
}
