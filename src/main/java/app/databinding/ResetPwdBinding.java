/*
 * Wraps activity_reset_new_pwd, looking up its two password inputs and submit button once so
 * callers hold typed references. bind fails fast if any of the three is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilator.bgw.merchant.R;
import com.google.android.material.textfield.TextInputEditText;
import com.lambda.widget.StateTextView;

public final class ResetPwdBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText newPwdInput;

  @NonNull
  public final TextInputEditText confirmPwdInput;

  @NonNull
  public final StateTextView submitButton;

  private ResetPwdBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText newPwdInput,
      @NonNull TextInputEditText confirmPwdInput, @NonNull StateTextView submitButton) {
    this.rootView = rootView;
    this.newPwdInput = newPwdInput;
    this.confirmPwdInput = confirmPwdInput;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent's layout params apply, then added by addView only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reset_new_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPwdBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order (modify_new_psw, modify_new_psw_confirm, modify_submit),
    // and the first null breaks out. If several views are missing, only the earliest in that order
    // is named in the exception.
    missingId: {
      id = R.id.modify_new_psw;
      TextInputEditText newPwdInput = rootView.findViewById(id);
      if (newPwdInput == null) {
        break missingId;
      }

      id = R.id.modify_new_psw_confirm;
      TextInputEditText confirmPwdInput = rootView.findViewById(id);
      if (confirmPwdInput == null) {
        break missingId;
      }

      id = R.id.modify_submit;
      StateTextView submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout.
      return new ResetPwdBinding((LinearLayout) rootView, newPwdInput, confirmPwdInput,
          submitButton);
    }
    // id still holds the id whose lookup returned null, so its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
