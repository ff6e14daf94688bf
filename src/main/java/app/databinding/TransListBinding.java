/*
 * Declares the data-binding class for the activity_trans_list layout, holding a RecyclerView, a
 * StateLayout and a SwipeRefreshLayoutEx. The class is abstract and declares no variables. A
 * subclass passes the three views to the constructor, and the static factories inflate or bind the
 * layout through ViewDataBinding, using DataBindingUtil's default component when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.widget.SwipeRefreshLayoutEx;
import com.lambda.state.StateLayout;

public abstract class TransListBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView contentView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final SwipeRefreshLayoutEx swipe;

  /**
   * The subclass supplies the views in this order, together with the count of observable fields
   * the base class tracks.
   */
  public TransListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView contentView, StateLayout stateLayout, SwipeRefreshLayoutEx swipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.stateLayout = stateLayout;
    this.swipe = swipe;
  }

  @NonNull
  public static TransListBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which gives a null parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TransListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TransListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_trans_list under root, attaching only when attachToRoot is
    // true, and returns the binding for it.
    return ViewDataBinding.<TransListBinding>inflateInternal(inflater, R.layout.activity_trans_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TransListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the returned binding's root is not placed in any
    // container.
    return ViewDataBinding.<TransListBinding>inflateInternal(inflater, R.layout.activity_trans_list, null, false, component);
  }

  public static TransListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TransListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_trans_list, whose layout id is passed to
    // the base class.
    return (TransListBinding) ViewDataBinding.bind(component, view, R.layout.activity_trans_list);
  }
}
