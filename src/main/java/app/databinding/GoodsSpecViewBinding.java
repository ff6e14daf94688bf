/*
 * Gives typed access to the views of layout layout_goods_spec_view, which are two constraint
 * Groups, a RecyclerView, four text views and a divider. No bindable variable is declared, so
 * callers drive these views directly through the public fields. Inflate overloads build the layout
 * and bind overloads wrap an existing root, each passing the layout_goods_spec_view id to
 * ViewDataBinding, with the default component unless one is supplied.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilator.bgw.merchant.R;

public abstract class GoodsSpecViewBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group sets the visibility of all the views it references at once, so
   * specGroup and emptyGroup each switch a whole set of views.
   */
  @NonNull
  public final Group specGroup;

  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final RecyclerView specList;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView stockText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final View divider;

  public GoodsSpecViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group specGroup, Group emptyGroup, RecyclerView specList, TextView nameText,
      TextView priceText, TextView stockText, TextView unitText, View divider) {
    // The references are final and arrive in argument order, so each argument must match the field
    // it fills.
    super(_bindingComponent, _root, _localFieldCount);
    this.specGroup = specGroup;
    this.emptyGroup = emptyGroup;
    this.specList = specList;
    this.nameText = nameText;
    this.priceText = priceText;
    this.stockText = stockText;
    this.unitText = unitText;
    this.divider = divider;
  }

  @NonNull
  public static GoodsSpecViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument form, which inflates with no parent and does not attach.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsSpecViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both plain overloads pass androidx.databinding.DataBindingUtil.getDefaultComponent() on as the component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GoodsSpecViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is false, a non-null root only lends its layout parameters to the inflated
    // view.
    return (GoodsSpecViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_goods_spec_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static GoodsSpecViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the top view's layout attributes have no parent to apply them until the view
    // is added somewhere.
    return (GoodsSpecViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_goods_spec_view, null, false, component);
  }

  public static GoodsSpecViewBinding bind(@NonNull View view) {
    // Use this when the layout was inflated elsewhere; view must be the root of
    // layout_goods_spec_view.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GoodsSpecViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the binding found for view to be a GoodsSpecViewBinding.
    return (GoodsSpecViewBinding)bind(component, view, R.layout.layout_goods_spec_view);
  }
}
