/*
 * Wraps the layout_add_imageview views: two groups, an add icon, a delete icon, a rounded content
 * image and two tip texts. inflate merges the layout into the given parent and then binds the
 * parent, so the parent itself becomes the root. bind looks up the seven views by id in a fixed
 * order and builds the binding only if all are found; otherwise it throws NullPointerException
 * naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.prilator.bgw.merchant.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Objects;

/**
 * A view binding class for the root layout.
 */
public final class AddImageViewBinding implements ViewBinding {
  @NonNull
  public final TextView addTipText;

  @NonNull
  public final TextView contentTipText;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final RoundedImageView contentImage;

  @NonNull
  public final Group groupContent;

  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  private final View rootView;

  private AddImageViewBinding(@NonNull View rootView, @NonNull TextView addTipText,
      @NonNull TextView contentTipText, @NonNull ImageView addIcon,
      @NonNull RoundedImageView contentImage, @NonNull Group groupContent,
      @NonNull Group groupEmpty, @NonNull ImageView deleteIcon) {
    this.rootView = rootView;
    this.addTipText = addTipText;
    this.contentTipText = contentTipText;
    this.addIcon = addIcon;
    this.contentImage = contentImage;
    this.groupContent = groupContent;
    this.groupEmpty = groupEmpty;
    this.deleteIcon = deleteIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view handed to bind, which after inflate is the parent ViewGroup and not a view
    // of this layout.
    return rootView;
  }

  @NonNull
  public static AddImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent cannot be null here, because the views are inflated into it and it is the only
    // root this binding can have.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout's views to parent; its return value is ignored
    // because bind works on parent directly.
    inflater.inflate(R.layout.layout_add_imageview, parent);
    return bind(parent);
  }

  @NonNull
  public static AddImageViewBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it identifies the view that was
    // missing.
    int id;
    // Every null lookup breaks out of this block, and only the return at its end leaves normally,
    // so control reaches the code after the block only when a view is missing.
    missingId: {
      id = R.id.group_content;
      Group groupContent = rootView.findViewById(id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.group_empty;
      Group groupEmpty = rootView.findViewById(id);
      if (groupEmpty == null) {
        break missingId;
      }

      id = R.id.iv_add_icon;
      ImageView addIcon = rootView.findViewById(id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.iv_content;
      RoundedImageView contentImage = rootView.findViewById(id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView deleteIcon = rootView.findViewById(id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.tv_add_tip;
      TextView addTipText = rootView.findViewById(id);
      if (addTipText == null) {
        break missingId;
      }

      id = R.id.tv_content_tip;
      TextView contentTipText = rootView.findViewById(id);
      if (contentTipText == null) {
        break missingId;
      }

      return new AddImageViewBinding(rootView, addTipText, contentTipText, addIcon, contentImage,
          groupContent, groupEmpty, deleteIcon);
    }
    // Turns the numeric id into its resource name for the message; for example, a missing
    // tv_content_tip yields a name ending in id/tv_content_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
