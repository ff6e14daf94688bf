/*
 * Holds the views and bindable variables of the layout_after_withdraw layout: a LinearLayout, a
 * message TextView, a WithdrawActivity and a WalletViewModel. Every static inflate overload ends
 * in ViewDataBinding.inflateInternal with that one layout resource, and each bind overload ends in
 * ViewDataBinding.bind with it, filling in DataBindingUtil's default component when the caller
 * gives none. The variable setters are abstract, so a subclass decides how a new value reaches the
 * views, while the getters only return the public fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.listener2.WalletViewModel;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.ui.wallet.WithdrawActivity;

public abstract class AfterWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAfterWithdraw;

  @NonNull
  public final TextView messageText;

  @Bindable
  public WithdrawActivity withdrawActivity;

  @Bindable
  public WalletViewModel presenter;

  /**
   * Subclasses pass the views already found in the inflated tree; _localFieldCount goes to the
   * base class unchanged.
   */
  public AfterWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAfterWithdraw, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAfterWithdraw = llAfterWithdraw;
    this.messageText = messageText;
  }

  public abstract void setWithdrawActivity(@Nullable WithdrawActivity withdrawActivity);

  @Nullable
  public WithdrawActivity getWithdrawActivity() {
    return withdrawActivity;
  }

  public abstract void setPresenter(@Nullable WalletViewModel presenter);

  @Nullable
  public WalletViewModel getPresenter() {
    return presenter;
  }

  @NonNull
  public static AfterWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload below, which passes a null parent and false, so the
    // returned root is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AfterWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AfterWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AfterWithdrawBinding>inflateInternal(inflater, R.layout.layout_after_withdraw, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AfterWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AfterWithdrawBinding>inflateInternal(inflater, R.layout.layout_after_withdraw, null, false, component);
  }

  public static AfterWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AfterWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from layout_after_withdraw, since the binding
    // is looked up by that layout id.
    return (AfterWithdrawBinding)bind(component, view, R.layout.layout_after_withdraw);
  }
}
