/*
 * Exposes three views of the goods "more" menu layout: a container typed only as View and two
 * TextViews for title and subtitle. It has no bindable variables. Callers inflate
 * R.layout.layout_goods_more_menu through an inflate overload or wrap a view that is already
 * inflated with bind.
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

public abstract class GoodsMoreMenuBinding extends ViewDataBinding {
  /**
   * Typed as View, so only View methods are available without a cast.
   */
  @NonNull
  public final View menuContainer;

  @NonNull
  public final TextView menuSubtitle;

  @NonNull
  public final TextView menuTitle;

  /**
   * Arguments are stored by position; menuSubtitle comes before menuTitle and both are TextViews,
   * so swapping them compiles.
   */
  public GoodsMoreMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View menuContainer, TextView menuSubtitle, TextView menuTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuContainer = menuContainer;
    this.menuSubtitle = menuSubtitle;
    this.menuTitle = menuTitle;
  }

  @NonNull
  public static GoodsMoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component, no parent, not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root supplies layout params and attachToRoot decides whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GoodsMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is layout_goods_more_menu, not a name built from this class's name.
    return ViewDataBinding.<GoodsMoreMenuBinding>inflateInternal(inflater, R.layout.layout_goods_more_menu, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GoodsMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GoodsMoreMenuBinding>inflateInternal(inflater, R.layout.layout_goods_more_menu, null, false, component);
  }

  public static GoodsMoreMenuBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GoodsMoreMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from layout_goods_more_menu.
    return (GoodsMoreMenuBinding)bind(component, view, R.layout.layout_goods_more_menu);
  }
}
