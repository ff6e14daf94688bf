/*
 * Holds typed references to the views of the activity_modify_psw layout plus a bindable
 * ModifyPasswordActivity, for a data-binding subclass to fill. The inflate and bind overloads all
 * resolve to that layout id through ViewDataBinding. The concrete subclass they return implements
 * setActivity, and getActivity reads the field back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.ui.login.ModifyPasswordActivity;
import com.lambda.widget.StateTextView;

public abstract class ModifyPasswordBinding extends ViewDataBinding {
  @NonNull
  public final StateTextView btnConfirm;
  @NonNull
  public final EditText confirmPassword;
  @NonNull
  public final EditText newPassword;
  @NonNull
  public final EditText oldPassword;
  @NonNull
  public final TextView tvTitle;

  /**
   * Backing field for getActivity; it stays null until assigned.
   */
  @Bindable
  public ModifyPasswordActivity mActivity;

  /**
   * The three password EditTexts come confirm first, then new, with old last; since they share a
   * type, passing them in another order compiles but points each field at the wrong input.
   */
  public ModifyPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle, EditText confirmPassword, EditText newPassword, StateTextView btnConfirm,
      EditText oldPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.confirmPassword = confirmPassword;
    this.newPassword = newPassword;
    this.oldPassword = oldPassword;
    this.tvTitle = tvTitle;
  }

  /**
   * Declared only; the concrete generated subclass provides the body.
   */
  public abstract void setActivity(@Nullable ModifyPasswordActivity activity);

  @Nullable
  public ModifyPasswordActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component and inflates with no parent, unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModifyPasswordBinding>inflateInternal(inflater, R.layout.activity_modify_psw, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModifyPasswordBinding>inflateInternal(inflater, R.layout.activity_modify_psw, null, false, component);
  }

  public static ModifyPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModifyPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic ViewDataBinding.bind result for this layout id to this binding type.
    return (ModifyPasswordBinding)bind(component, view, R.layout.activity_modify_psw);
  }
}
