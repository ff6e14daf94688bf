/*
 * Binds one row of the item_stock_list_view layout through the plain ViewBinding interface: a
 * rounded cover image, four TextViews, and the root LinearLayout exposed again as itemLayout.
 * inflate builds the row and calls bind. bind looks up the children in a fixed order and stops at
 * the first missing one, throwing a NullPointerException that names it. No bindable variables are
 * involved.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class StockListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView specText;

  private StockListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView coverImage, @NonNull LinearLayout itemLayout,
      @NonNull TextView countText, @NonNull TextView nameText, @NonNull TextView priceText,
      @NonNull TextView specText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.itemLayout = itemLayout;
    this.countText = countText;
    this.nameText = nameText;
    this.priceText = priceText;
    this.specText = specText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached and without a parent, so the row gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets it supply layout params, which a list row usually
    // needs. The view is added only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.item_stock_list_view, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockListItemBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error names the missing one
    int id;
    missingId: {
      // Lookups run cover, count, name, price, then spec. If several views are missing, only the
      // first in this order is reported.
      id = R.id.iv_cover;
      RoundedImageView coverImage = ((RoundedImageView) rootView.findViewById(id));
      if (coverImage == null) {
        break missingId;
      }

      // itemLayout is the root itself, so it needs no id lookup or null check, and it refers to
      // the same object that getRoot returns.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.tv_count;
      TextView countText = ((TextView) rootView.findViewById(id));
      if (countText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ((TextView) rootView.findViewById(id));
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceText = ((TextView) rootView.findViewById(id));
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tv_spec;
      TextView specText = ((TextView) rootView.findViewById(id));
      if (specText == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a LinearLayout.
      return new StockListItemBinding((LinearLayout) rootView, coverImage, itemLayout, countText,
          nameText, priceText, specText);
    }
    // Converts the id of the missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
