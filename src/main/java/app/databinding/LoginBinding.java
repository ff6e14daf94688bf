/*
 * Declares the binding for activity_login: final references to its form views, a bindable
 * LoginActivity held in the public field activity, and static factories that inflate or bind that
 * layout through ViewDataBinding. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The object returned is the concrete subclass the binding
 * mapper picks for activity_login, cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.ui.login.LoginActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lambda.widget.StateTextView;
import com.lambda.widget.TimerTextView;

public abstract class LoginBinding extends ViewDataBinding {

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final TextInputEditText codeInput;

  @NonNull
  public final FrameLayout codeContainer;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final TextInputLayout codeLayout;

  @NonNull
  public final TextView registerText;

  @NonNull
  public final TimerTextView timerText;

  @NonNull
  public final StateTextView loginButton;

  @NonNull
  public final TextView forgetText;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final TextView hintText;

  /**
   * Unlike the bindable fields of the other bindings, this one has no m prefix. getActivity
   * returns it directly, and it is null until assigned.
   */
  @Bindable
  public LoginActivity activity;

  /**
   * Arguments are stored in order without checks. Several share a type (two EditTexts, five
   * TextViews), so a caller that swaps phoneInput and passwordInput compiles but binds each field
   * to the other view.
   */
  public LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox agreeCheckBox, EditText phoneInput, EditText passwordInput,
      TextInputEditText codeInput, FrameLayout codeContainer, LinearLayout formLayout,
      TextInputLayout codeLayout, TextView registerText, TimerTextView timerText,
      StateTextView loginButton, TextView forgetText, TextView agreementText,
      TextView privacyText, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeCheckBox = agreeCheckBox;
    this.phoneInput = phoneInput;
    this.passwordInput = passwordInput;
    this.codeInput = codeInput;
    this.codeContainer = codeContainer;
    this.formLayout = formLayout;
    this.codeLayout = codeLayout;
    this.registerText = registerText;
    this.timerText = timerText;
    this.loginButton = loginButton;
    this.forgetText = forgetText;
    this.agreementText = agreementText;
    this.privacyText = privacyText;
    this.hintText = hintText;
  }

  /**
   * Implemented by the concrete subclass. It must update activity and schedule the rebind.
   */
  public abstract void setActivity(@Nullable LoginActivity activity);

  @Nullable
  public LoginActivity getActivity() {
    return activity;
  }

  /**
   * Inflates with no parent, so the root is left unattached and gets no container layout params.
   */
  @NonNull
  public static LoginBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Throws ClassCastException if the mapper's binding for activity_login is not a LoginBinding.
    return (LoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * With attachToViewGroup true the root is added to viewGroup. With false, viewGroup is used only
   * for layout params.
   */
  @NonNull
  public static LoginBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToViewGroup) {
    return inflateViewInGroup(inflater, viewGroup, attachToViewGroup, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginBinding inflateViewInGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToViewGroup, @Nullable Object component) {
    return (LoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, viewGroup, attachToViewGroup, component);
  }

  /**
   * For a view already inflated from activity_login; nothing new is inflated.
   */
  public static LoginBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginBinding bindView(@NonNull View view, @Nullable Object component) {
    return (LoginBinding)ViewDataBinding.bind(component, view, R.layout.activity_login);
  }
}
