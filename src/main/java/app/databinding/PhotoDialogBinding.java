/*
 * Wraps fragment_dialog_photo, a LinearLayout with three text views: cancel, select photo and take
 * photo. inflate always inflates detached and adds the root to parent only when attachToParent is
 * true, then binds that root. bind looks up tv_cancel, tv_select_photo and tv_take_photo in that
 * order and builds the binding only when all three exist; otherwise it throws NullPointerException
 * with the resource name of the first missing id.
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

/**
 * A view binding class for the root layout.
 */
public final class PhotoDialogBinding implements ViewBinding {
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView selectPhotoText;

  @NonNull
  public final TextView takePhotoText;

  @NonNull
  private final LinearLayout rootView;

  private PhotoDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelText,
      @NonNull TextView selectPhotoText, @NonNull TextView takePhotoText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.selectPhotoText = selectPhotoText;
    this.takePhotoText = takePhotoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates without a parent, so the dialog code has to place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the layout's own root is returned and bound, even when a parent is
    // given.
    View root = inflater.inflate(R.layout.fragment_dialog_photo, parent, false);
    // A true flag with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoDialogBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block, leaving id set to the view that was not found.
    missingId: {
      id = R.id.tv_cancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_select_photo;
      TextView selectPhotoText = rootView.findViewById(id);
      if (selectPhotoText == null) {
        break missingId;
      }

      id = R.id.tv_take_photo;
      TextView takePhotoText = rootView.findViewById(id);
      if (takePhotoText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or it throws ClassCastException.
      return new PhotoDialogBinding((LinearLayout) rootView, cancelText, selectPhotoText,
          takePhotoText);
    }
    // getResourceName gives the full name, for example one ending in id/tv_take_photo, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
