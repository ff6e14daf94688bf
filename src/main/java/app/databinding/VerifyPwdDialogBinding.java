/*
 * Gives typed access to the views of layout_veriry_pwd_dialog: a FrameLayout root, a
 * TextInputLayout with its TextInputEditText, cancel, confirm and forgot-password TextViews, tip
 * and title texts, and two divider views. inflate produces the view tree and passes it to bind,
 * which looks up each of the nine child views in turn and throws if any is absent, so a binding is
 * returned only when every view was found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilator.bgw.merchant.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class VerifyPwdDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextInputEditText etPwd;

  @NonNull
  public final TextInputLayout pwdLayout;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView forgetPwdButton;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView titleText;

  /**
   * Found through the v_divider id, unlike divider, which uses the id divider.
   */
  @NonNull
  public final View dividerBottom;

  private VerifyPwdDialogBinding(@NonNull FrameLayout rootView, @NonNull View divider,
      @NonNull TextInputEditText etPwd, @NonNull TextInputLayout pwdLayout,
      @NonNull TextView cancelButton, @NonNull TextView confirmButton,
      @NonNull TextView forgetPwdButton, @NonNull TextView tipText, @NonNull TextView titleText,
      @NonNull View dividerBottom) {
    this.rootView = rootView;
    this.divider = divider;
    this.etPwd = etPwd;
    this.pwdLayout = pwdLayout;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.forgetPwdButton = forgetPwdButton;
    this.tipText = tipText;
    this.titleText = titleText;
    this.dividerBottom = dividerBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyPwdDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyPwdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view afterwards so that bind gets the layout's root,
    // not the parent; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_veriry_pwd_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyPwdDialogBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when the block is left early it still holds the id that
    // failed and the message names it; with several views missing, only the first in lookup order,
    // from divider through v_divider, is reported.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      TextInputEditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.til_pwd;
      TextInputLayout pwdLayout = rootView.findViewById(id);
      if (pwdLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      TextView forgetPwdButton = rootView.findViewById(id);
      if (forgetPwdButton == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View dividerBottom = rootView.findViewById(id);
      if (dividerBottom == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast requires the root to be a
      // FrameLayout.
      return new VerifyPwdDialogBinding((FrameLayout) rootView, divider, etPwd, pwdLayout,
          cancelButton, confirmButton, forgetPwdButton, tipText, titleText, dividerBottom);
    }
    // getResourceName turns the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
