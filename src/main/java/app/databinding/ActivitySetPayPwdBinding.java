/*
 * Exposes the views of the activity_set_pay_pwd layout as public final fields, plus two bindable
 * string properties, password and confirmPassword. Callers get an instance in one of two ways:
 * through an inflate overload, which always ends in ViewDataBinding.inflateInternal with that
 * layout id, or through bind for a view already inflated from it. The constructor only stores the
 * view references it is handed, so every field is fixed for the binding's lifetime. The setters
 * are abstract, leaving a subclass to decide how a new value reaches the views; the getters just
 * return the stored field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;
import com.lambda.widget.KeyboardViewEx;
import com.lambda.widget.SafePwdView;
import com.lambda.widget.VerifyCodeView;

public abstract class ActivitySetPayPwdBinding extends ViewDataBinding {
  @NonNull
  public final KeyboardViewEx keyboardPrimary;

  @NonNull
  public final KeyboardViewEx keyboardSecondary;

  @NonNull
  public final KeyboardViewEx keyboardTertiary;

  @NonNull
  public final LinearLayout layoutStepOne;

  @NonNull
  public final LinearLayout layoutStepTwo;

  @NonNull
  public final LinearLayout layoutStepThree;

  @NonNull
  public final SafePwdView passwordInput;

  @NonNull
  public final SafePwdView passwordConfirmInput;

  @NonNull
  public final VerifyCodeView codeInput;

  @NonNull
  public final RelativeLayout rlFirst;

  @NonNull
  public final RelativeLayout rlSecond;

  @NonNull
  public final RelativeLayout rlSmsCode;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvSmsTip;

  @Bindable
  public String password;

  @Bindable
  public String confirmPassword;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sizes its table of observed fields. The
   * remaining arguments are assigned one to one in parameter order, so a caller that swaps two
   * views of the same type silently swaps the fields.
   */
  public ActivitySetPayPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      KeyboardViewEx keyboardPrimary, KeyboardViewEx keyboardSecondary,
      KeyboardViewEx keyboardTertiary, LinearLayout layoutStepOne, LinearLayout layoutStepTwo,
      LinearLayout layoutStepThree, SafePwdView passwordInput, SafePwdView passwordConfirmInput,
      VerifyCodeView codeInput, RelativeLayout rlFirst, RelativeLayout rlSecond,
      RelativeLayout rlSmsCode, TextView titleText, TextView tvSmsTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keyboardPrimary = keyboardPrimary;
    this.keyboardSecondary = keyboardSecondary;
    this.keyboardTertiary = keyboardTertiary;
    this.layoutStepOne = layoutStepOne;
    this.layoutStepTwo = layoutStepTwo;
    this.layoutStepThree = layoutStepThree;
    this.passwordInput = passwordInput;
    this.passwordConfirmInput = passwordConfirmInput;
    this.codeInput = codeInput;
    this.rlFirst = rlFirst;
    this.rlSecond = rlSecond;
    this.rlSmsCode = rlSmsCode;
    this.titleText = titleText;
    this.tvSmsTip = tvSmsTip;
  }

  public abstract void setPassword(@Nullable String password);

  @Nullable
  public String getPassword() {
    return password;
  }

  public abstract void setConfirmPassword(@Nullable String confirmPassword);

  @Nullable
  public String getConfirmPassword() {
    return confirmPassword;
  }

  @NonNull
  public static ActivitySetPayPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default binding component and follows the two-argument overload, so the result
    // has no parent and is not attached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySetPayPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetPayPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_set_pay_pwd, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySetPayPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root to a view hierarchy
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_set_pay_pwd, null, false, component);
  }

  public static ActivitySetPayPwdBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetPayPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding found for the view under the activity_set_pay_pwd layout id to
    // this type.
    return (ActivitySetPayPwdBinding)bind(component, view, R.layout.activity_set_pay_pwd);
  }
}
