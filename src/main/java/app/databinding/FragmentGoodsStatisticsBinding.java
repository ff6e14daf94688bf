/*
 * Holds references to the views of the fragment_goods_statistics layout: a RecyclerView for
 * content, a SwipeRefreshLayoutEx, a SpinnerEx, several TextViews and two plain Views. It declares
 * no bindable variables, so it only gives typed access to these views. The four inflate overloads
 * and two bind overloads all reach ViewDataBinding with the same layout resource, using
 * DataBindingUtil's default component unless one is passed in.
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
import androidx.recyclerview.widget.RecyclerView;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.widget.SwipeRefreshLayoutEx;
import com.lambda.widget.SpinnerEx;

public abstract class FragmentGoodsStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipeRefreshLayoutEx swipe;

  @NonNull
  public final TextView salesText;

  @NonNull
  public final TextView tvBySalesAmount;

  @NonNull
  public final TextView tvBySalesCount;

  @NonNull
  public final SpinnerEx periodSpinner;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final View footerView;

  /**
   * Takes the views in the same order as the fields are declared; each is stored once and the
   * fields are final, so they cannot be swapped after construction.
   */
  public FragmentGoodsStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, RecyclerView rvContent,
      SwipeRefreshLayoutEx swipe, TextView salesText, TextView tvBySalesAmount,
      TextView tvBySalesCount, SpinnerEx periodSpinner, TextView titleText, TextView subtitleText,
      TextView emptyText, View footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.rvContent = rvContent;
    this.swipe = swipe;
    this.salesText = salesText;
    this.tvBySalesAmount = tvBySalesAmount;
    this.tvBySalesCount = tvBySalesCount;
    this.periodSpinner = periodSpinner;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.emptyText = emptyText;
    this.footerView = footerView;
  }

  @NonNull
  public static FragmentGoodsStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the component overload below passes null and false, so the caller
    // must add the returned root to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGoodsStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters for the returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGoodsStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGoodsStatisticsBinding>inflateInternal(inflater, R.layout.fragment_goods_statistics, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentGoodsStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGoodsStatisticsBinding>inflateInternal(inflater, R.layout.fragment_goods_statistics, null, false, component);
  }

  public static FragmentGoodsStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGoodsStatisticsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for an existing view by the fragment_goods_statistics layout id; the
    // cast assumes the view came from that layout.
    return (FragmentGoodsStatisticsBinding)bind(component, view, R.layout.fragment_goods_statistics);
  }
}
