/*
 * Typed view holder for the merchant registration form. It exposes name, code and email inputs,
 * the email's TextInputLayout, a submit button, a countdown timer view and the title as final
 * fields. Its single bindable variable is the MerchantRegisterActivity. Instances come from the
 * static inflate overloads for R.layout.activity_merchant_register or from bind on an existing
 * view. Only setActivity, which subclasses implement, can fill mActivity.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.ui.merchant.settled.MerchantRegisterActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lambda.widget.StateTextView;
import com.lambda.widget.TimerTextView;

public abstract class ActivityMerchantRegisterBinding extends ViewDataBinding {
  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final TextInputEditText emailEdit;

  @NonNull
  public final LinearLayout layoutForm;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final StateTextView submitButton;

  @NonNull
  public final TimerTextView codeTimer;

  @NonNull
  public final TextView titleText;

  /**
   * Stays null until a subclass's setActivity stores the activity; getActivity returns it as is.
   */
  @Bindable
  public MerchantRegisterActivity mActivity;

  /**
   * Each widget argument is kept in its final field after the base constructor registers the
   * component, the root view and the observed-field count.
   */
  public ActivityMerchantRegisterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText nameEdit, EditText codeEdit, TextInputEditText emailEdit,
      LinearLayout layoutForm, TextInputLayout inputLayout, StateTextView submitButton,
      TimerTextView codeTimer, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameEdit = nameEdit;
    this.codeEdit = codeEdit;
    this.emailEdit = emailEdit;
    this.layoutForm = layoutForm;
    this.inputLayout = inputLayout;
    this.submitButton = submitButton;
    this.codeTimer = codeTimer;
    this.titleText = titleText;
  }

  /**
   * Abstract, so each subclass decides whether setting the activity also requests a rebind.
   */
  public abstract void setActivity(@Nullable MerchantRegisterActivity activity);

  @Nullable
  public MerchantRegisterActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityMerchantRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component and no parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMerchantRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMerchantRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root and attaches the result when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_merchant_register, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMerchantRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to passing a null root and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_merchant_register, null, false, component);
  }

  public static ActivityMerchantRegisterBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMerchantRegisterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The returned binding is cast to this type, so the view must come from
    // activity_merchant_register.
    return (ActivityMerchantRegisterBinding)bind(component, view, R.layout.activity_merchant_register);
  }
}
