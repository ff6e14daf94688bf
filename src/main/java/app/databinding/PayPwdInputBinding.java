/*
 * Declares the binding for fragment_input_pay_pwd: final references to an image, a KeyboardViewEx,
 * a SafePwdView and three TextViews, plus one bindable PayPwdDialogFragment. Static factories
 * inflate or bind the layout through ViewDataBinding, using the default component where none is
 * given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.common.PayPwdDialogFragment;

import com.prilator.bgw.merchant.R;
import com.lambda.widget.KeyboardViewEx;
import com.lambda.widget.SafePwdView;

public abstract class PayPwdInputBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final KeyboardViewEx keyboardView;

  @NonNull
  public final SafePwdView passwordView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView actionText;

  /**
   * Holds a PayPwdDialogFragment under the name mViewModel. getViewModel returns it, and it is
   * null until assigned.
   */
  @Bindable
  public PayPwdDialogFragment mViewModel;

  /**
   * Views are stored in argument order without checks. The three TextViews share a type, so the
   * subclass must pass title, subtitle and action text in that order.
   */
  public PayPwdInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, KeyboardViewEx keyboardView, SafePwdView passwordView,
      TextView titleText, TextView subtitleText, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.keyboardView = keyboardView;
    this.passwordView = passwordView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
  }

  /**
   * Abstract, so storing the value and requesting a rebind are up to the concrete subclass.
   */
  public abstract void setViewModel(@Nullable PayPwdDialogFragment viewModel);

  @Nullable
  public PayPwdDialogFragment getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PayPwdInputBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PayPwdInputBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PayPwdInputBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_input_pay_pwd, null, false, component);
  }

  @NonNull
  public static PayPwdInputBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToViewGroup) {
    return inflateViewInGroup(inflater, viewGroup, attachToViewGroup, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PayPwdInputBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToViewGroup,
      @Nullable Object component) {
    // viewGroup supplies layout params. With attachToViewGroup true, the root is also added to it.
    return (PayPwdInputBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_input_pay_pwd, viewGroup, attachToViewGroup, component);
  }

  public static PayPwdInputBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds existing views inflated from fragment_input_pay_pwd. The cast fails if the mapper
   * returns another binding type.
   */
  @Deprecated
  public static PayPwdInputBinding bindView(@NonNull View view, @Nullable Object component) {
    return (PayPwdInputBinding)ViewDataBinding.bind(component, view, R.layout.fragment_input_pay_pwd);
  }
}
