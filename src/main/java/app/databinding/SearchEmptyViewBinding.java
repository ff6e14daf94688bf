/*
 * Binds the layout_search_empty_view layout through the plain ViewBinding interface, exposing a
 * Guideline and an ImageView with no bindable variables. inflate builds the tree and hands it to
 * bind. bind finds both views by id; it returns a binding only if both exist, and otherwise throws
 * a NullPointerException naming the missing id. getRoot gives back the FrameLayout root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.prilator.bgw.merchant.R;

public final class SearchEmptyViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView emptyImage;

  private SearchEmptyViewBinding(@NonNull FrameLayout rootView, @NonNull Guideline guideline,
      @NonNull ImageView emptyImage) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.emptyImage = emptyImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The view is added manually afterwards so the
    // method can still return the root.
    View root = inflater.inflate(R.layout.layout_search_empty_view, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, which is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchEmptyViewBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error names the missing one
    int id;
    // Leaving this block early keeps id on the lookup that failed, so the message names guideline
    // or iv_empty accordingly.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ((Guideline) rootView.findViewById(id));
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView emptyImage = ((ImageView) rootView.findViewById(id));
      if (emptyImage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; otherwise it throws
      // ClassCastException.
      return new SearchEmptyViewBinding((FrameLayout) rootView, guideline, emptyImage);
    }
    // Turns the numeric id into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
