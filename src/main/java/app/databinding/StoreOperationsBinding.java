/*
 * Declares the binding for fragment_store_operations: sixteen views plus a bindable Store
 * variable. The views include an app bar, collapsing toolbar, swipe container, scroll view and
 * eight text views. The subclass stores the store through setStore, and getStore reads mStore
 * back. Static inflate and bindView overloads fill in DataBindingUtil's default component and pass
 * that layout id to ViewDataBinding.inflateInternal or bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.data.Store;
import com.prilator.bgw.merchant.widget.SwipeRefreshLayoutEx;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class StoreOperationsBinding extends ViewDataBinding {
  /**
   * Public and writable, so assigning it directly does not go through setStore.
   */
  @Bindable
  public Store mStore;

  @NonNull
  public final Space spacer;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TableRow staffRow;

  @NonNull
  public final SwipeRefreshLayoutEx swipe;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView stockText;

  @NonNull
  public final TextView saleText;

  @NonNull
  public final TextView salesText;

  @NonNull
  public final TextView orderText;

  @NonNull
  public final TextView remarkText;

  /**
   * Stores the sixteen views exactly as passed, after the base class is set up. Argument order
   * must match this parameter list because several views share a type.
   */
  public StoreOperationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space spacer, AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar,
      Guideline guideline, NestedScrollView scrollView, TableRow staffRow,
      SwipeRefreshLayoutEx swipe, Toolbar toolbar, TextView titleText,
      TextView subtitleText, TextView priceText, TextView stockText, TextView saleText,
      TextView salesText, TextView orderText, TextView remarkText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spacer = spacer;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.guideline = guideline;
    this.scrollView = scrollView;
    this.staffRow = staffRow;
    this.swipe = swipe;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.stockText = stockText;
    this.saleText = saleText;
    this.salesText = salesText;
    this.orderText = orderText;
    this.remarkText = remarkText;
  }

  /**
   * Abstract: the implementing class decides how a new store reaches the views.
   */
  public abstract void setStore(@Nullable Store store);

  @Nullable
  public Store getStore() {
    // Returns the field as is, without running pending bindings.
    return mStore;
  }

  @NonNull
  public static StoreOperationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StoreOperationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds getRoot() to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreOperationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the overload below, both using
    // R.layout.fragment_store_operations.
    return ViewDataBinding.<StoreOperationsBinding>inflateInternal(inflater, R.layout.fragment_store_operations, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static StoreOperationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StoreOperationsBinding>inflateInternal(inflater, R.layout.fragment_store_operations, null, false, component);
  }

  public static StoreOperationsBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreOperationsBinding bindView(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_store_operations.
    return (StoreOperationsBinding)bind(component, view, R.layout.fragment_store_operations);
  }
}
