/*
 * Declares the binding for the withdraw screen layout. It keeps final references to the layout's
 * views, two bindable variables (a WithdrawActivity and a WalletViewModel), and static factories
 * that inflate or bind R.layout.layout_before_withdraw. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, which create the concrete subclass for
 * that layout and cast it to this type. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The setters are abstract, so storing a variable and
 * scheduling a rebind are left to that subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.ui.wallet.WithdrawActivity;
import com.lambda.widget.InfoItem;
import com.lambda.widget.StateTextView;
import com.lambda.widget.TabLayoutEx;

import app.ui.listener2.WalletViewModel;

public abstract class BeforeWithdrawBinding extends ViewDataBinding {

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final InfoItem itemWithdraw;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final ImageView iconThird;

  @NonNull
  public final LinearLayout llBeforeWithdraw;

  @NonNull
  public final RelativeLayout rlBankCard;

  @NonNull
  public final RelativeLayout rlWechat;

  @NonNull
  public final TabLayoutEx tabLayout;

  @NonNull
  public final StateTextView tvConfirmWithdraw;

  @NonNull
  public final TextView labelFirst;

  @NonNull
  public final TextView labelSecond;

  @NonNull
  public final TextView labelThird;

  @NonNull
  public final TextView labelFourth;

  @NonNull
  public final TextView labelFifth;

  /**
   * Read back by getWithdrawActivity. It stays null until something assigns it, so callers of the
   * getter must handle null.
   */
  @Bindable
  public WithdrawActivity mWithdrawActivity;

  @Bindable
  public WalletViewModel mViewModel;

  /**
   * The view arguments are stored unchecked in the order given, so the subclass must pass them in
   * exactly this order. Many share a type (three ImageViews, five TextViews), so a swap would
   * compile but wire a field to the wrong view. _localFieldCount goes to ViewDataBinding, which
   * sizes its observable-field tracking from it.
   */
  public BeforeWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space spaceTop, Space spaceBottom, EditText etAmount, InfoItem itemWithdraw,
      ImageView iconFirst, ImageView iconSecond, ImageView iconThird, LinearLayout llBeforeWithdraw,
      RelativeLayout rlBankCard, RelativeLayout rlWechat, TabLayoutEx tabLayout,
      StateTextView tvConfirmWithdraw, TextView labelFirst, TextView labelSecond, TextView labelThird,
      TextView labelFourth, TextView labelFifth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spaceTop = spaceTop;
    this.spaceBottom = spaceBottom;
    this.etAmount = etAmount;
    this.itemWithdraw = itemWithdraw;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.llBeforeWithdraw = llBeforeWithdraw;
    this.rlBankCard = rlBankCard;
    this.rlWechat = rlWechat;
    this.tabLayout = tabLayout;
    this.tvConfirmWithdraw = tvConfirmWithdraw;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.labelThird = labelThird;
    this.labelFourth = labelFourth;
    this.labelFifth = labelFifth;
  }

  public abstract void setWithdrawActivity(@Nullable WithdrawActivity withdrawActivity);

  @Nullable
  public WithdrawActivity getWithdrawActivity() {
    return mWithdrawActivity;
  }

  public abstract void setViewModel(@Nullable WalletViewModel viewModel);

  @Nullable
  public WalletViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent, so the layout root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static BeforeWithdrawBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BeforeWithdrawBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast holds only if the binding mapper resolves layout_before_withdraw to a subclass of
    // this class; otherwise it throws ClassCastException.
    return (BeforeWithdrawBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_before_withdraw, null, false, component);
  }

  /**
   * A non-null viewGroup supplies layout params for the root. With attachToViewGroup true, the
   * root is also added to viewGroup.
   */
  @NonNull
  public static BeforeWithdrawBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToViewGroup) {
    return inflateViewInGroup(inflater, viewGroup, attachToViewGroup, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BeforeWithdrawBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToViewGroup, @Nullable Object component) {
    return (BeforeWithdrawBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_before_withdraw, viewGroup, attachToViewGroup, component);
  }

  /**
   * The view must be the root of an already inflated layout_before_withdraw; no new views are
   * created.
   */
  public static BeforeWithdrawBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BeforeWithdrawBinding bindView(@NonNull View view, @Nullable Object component) {
    return (BeforeWithdrawBinding)ViewDataBinding.bind(component, view, R.layout.layout_before_withdraw);
  }
}
