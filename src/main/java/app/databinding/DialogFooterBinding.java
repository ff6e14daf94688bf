/*
 * Binds the dialog_footer layout through the plain ViewBinding interface: two TextView buttons and
 * no bindable variables. inflate builds the tree and passes it to bind. bind looks up each button
 * by id and returns a binding only when both are found; otherwise it throws a NullPointerException
 * that names the missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilator.bgw.merchant.R;

public final class DialogFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView footerCloseButton;

  @NonNull
  public final TextView footerConfirmButton;

  private DialogFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView footerCloseButton,
      @NonNull TextView footerConfirmButton) {
    this.rootView = rootView;
    this.footerCloseButton = footerCloseButton;
    this.footerConfirmButton = footerConfirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching still lets it create the root's layout params. Adding the
    // view manually afterwards then gives the same tree as attaching, but still returns the root
    // rather than the parent.
    View root = inflater.inflate(R.layout.dialog_footer, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since parent is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFooterBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error names the missing one
    int id;
    // Each failed lookup breaks out of this block with id still holding the view that was missing.
    // For example, if the close button is absent, the error names footer_close_button, not the
    // confirm button.
    missingId: {
      id = R.id.footer_close_button;
      TextView footerCloseButton = ((TextView) rootView.findViewById(id));
      if (footerCloseButton == null) {
        break missingId;
      }

      id = R.id.footer_confirm_button;
      TextView footerConfirmButton = ((TextView) rootView.findViewById(id));
      if (footerConfirmButton == null) {
        break missingId;
      }

      // Assumes the layout's root is a LinearLayout; any other root type throws ClassCastException
      // here.
      return new DialogFooterBinding((LinearLayout) rootView, footerCloseButton,
          footerConfirmButton);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
