/*
 * Resolves the views of the change-shop-phone dialog layout. These are a FrameLayout root holding
 * a phone input inside a TextInputLayout, a title, cancel and confirm labels, and two divider
 * views. inflate builds the tree and delegates to bind, which looks up the seven ids in turn and
 * throws on the first one that is absent. A binding is therefore created only when every field is
 * set.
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

/**
 * Viewbinding for R.layout.layout_change_shop_phone_dialog.
 */
public final class ChangeShopPhoneDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputLayout tilPwd;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  private ChangeShopPhoneDialogBinding(@NonNull FrameLayout rootView, @NonNull View divider,
      @NonNull TextInputEditText etPhone, @NonNull TextInputLayout tilPwd,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvTitle,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.divider = divider;
    this.etPhone = etPhone;
    this.tilPwd = tilPwd;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeShopPhoneDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeShopPhoneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attachToParent true calls addView on it
    // directly, so it must then be non-null.
    View root = inflater.inflate(R.layout.layout_change_shop_phone_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeShopPhoneDialogBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being looked up, so after a break it names the first
    // missing view. Example: if divider, et_phone and til_pwd are found but tv_cancel is not, the
    // block exits with id set to tv_cancel.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.et_phone;
      TextInputEditText etPhone = (TextInputEditText) rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.til_pwd;
      TextInputLayout tilPwd = (TextInputLayout) rootView.findViewById(id);
      if (tilPwd == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // This is reached only when all seven lookups succeed; the root is cast to FrameLayout,
      // which fails with ClassCastException for any other root type.
      return new ChangeShopPhoneDialogBinding((FrameLayout) rootView, divider, etPhone, tilPwd,
          tvCancel, tvConfirm, tvTitle, vDivider);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the view
    // by its XML id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
