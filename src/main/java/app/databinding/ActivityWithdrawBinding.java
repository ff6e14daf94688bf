/*
 * Binds the withdraw screen layout, which shows its two states through two included layouts and
 * wraps them in a SwipeRefreshLayoutEx. Two bindable variables are kept apart: the
 * WithdrawActivity and a WalletViewModel, each with its own abstract setter and a plain getter.
 * Callers build it with an inflate overload on R.layout.activity_withdraw or with bind on a view
 * that is already inflated. After that, they reach the nested bindings through afterWithdraw and
 * beforeWithdraw and the refresh view through swipe.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.listener2.WalletViewModel;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.ui.wallet.WithdrawActivity;
import com.prilator.bgw.merchant.widget.SwipeRefreshLayoutEx;

public abstract class ActivityWithdrawBinding extends ViewDataBinding {
  /**
   * afterWithdraw holds an AfterWithdrawBinding and beforeWithdraw a BeforeWithdrawBinding. Both
   * are binding objects, not views.
   */
  @NonNull
  public final AfterWithdrawBinding afterWithdraw;

  @NonNull
  public final BeforeWithdrawBinding beforeWithdraw;

  /**
   * The pull-to-refresh container of this layout.
   */
  @NonNull
  public final SwipeRefreshLayoutEx swipe;

  /**
   * The two variables are independent; setting one leaves the other as it was, and either may
   * still be null when read.
   */
  @Bindable
  public WithdrawActivity mWithdrawActivity;

  @Bindable
  public WalletViewModel mViewModel;

  /**
   * The nested bindings arrive already built and are stored, not created, here; the order is
   * after, before, then the swipe view.
   */
  public ActivityWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AfterWithdrawBinding afterWithdraw, BeforeWithdrawBinding beforeWithdraw,
      SwipeRefreshLayoutEx swipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.afterWithdraw = afterWithdraw;
    this.beforeWithdraw = beforeWithdraw;
    this.swipe = swipe;
  }

  /**
   * Abstract; null is an accepted argument.
   */
  public abstract void setWithdrawActivity(@Nullable WithdrawActivity withdrawActivity);

  @Nullable
  public WithdrawActivity getWithdrawActivity() {
    return mWithdrawActivity;
  }

  /**
   * Abstract; a concrete subclass decides how a new model is applied to the views.
   */
  public abstract void setViewModel(@Nullable WalletViewModel viewModel);

  @Nullable
  public WalletViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, inflating with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root, when given, supplies layout params; attachToRoot controls whether the view is added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_withdraw and returns its binding through the base class.
    return ViewDataBinding.<ActivityWithdrawBinding>inflateInternal(inflater, R.layout.activity_withdraw, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWithdrawBinding>inflateInternal(inflater, R.layout.activity_withdraw, null, false, component);
  }

  public static ActivityWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result, so the view must come from activity_withdraw.
    return (ActivityWithdrawBinding)bind(component, view, R.layout.activity_withdraw);
  }
}
