/*
 * Wraps an inflated item_goods_property_option row, a LinearLayout with a delete icon and a name
 * label, so callers reach those two views through fields instead of repeated lookups. inflate
 * creates the row and hands it to bind, which finds each child by id and fails fast when one is
 * missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilator.bgw.merchant.R;

public final class ItemGoodsPropertyOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final TextView nameText;

  private ItemGoodsPropertyOptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteButton, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsPropertyOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsPropertyOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so its layout params apply, but never attaches here; attachToParent
    // true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.item_goods_property_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsPropertyOptionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name
    int id;
    missingId: {
      id = R.id.iv_del;
      ImageView deleteButton = (ImageView) rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      return new ItemGoodsPropertyOptionBinding((LinearLayout) rootView, deleteButton, nameText);
    }
    // Reached only through a break, so id names the first child not found: if iv_del exists but
    // tv_name does not, the message names tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
