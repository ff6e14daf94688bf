/*
 * Exposes the search order title layout's input field, search icon and title text as final fields.
 * Static inflate and bindView overloads fetch the default component from DataBindingUtil. They
 * then hand R.layout.layout_search_order_title to ViewDataBinding.inflateInternal or bind, which
 * yield the binding for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;
import com.lambda.widget.EditTextEx;

public abstract class LayoutSearchOrderTitleBinding extends ViewDataBinding {
  @NonNull
  public final EditTextEx searchInput;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView titleText;

  /**
   * Views are stored exactly as passed, after the base class has been set up, so they must arrive
   * in the parameter order.
   */
  public LayoutSearchOrderTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditTextEx searchInput, ImageView searchIcon, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.searchIcon = searchIcon;
    this.titleText = titleText;
  }

  @NonNull
  public static LayoutSearchOrderTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; otherwise root only serves as
    // the parent for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSearchOrderTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchOrderTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSearchOrderTitleBinding>inflateInternal(inflater, R.layout.layout_search_order_title, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutSearchOrderTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<LayoutSearchOrderTitleBinding>inflateInternal(inflater, R.layout.layout_search_order_title, null, false, component);
  }

  public static LayoutSearchOrderTitleBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchOrderTitleBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from layout_search_order_title.
    return (LayoutSearchOrderTitleBinding)bind(component, view, R.layout.layout_search_order_title);
  }
}
