/*
 * Gives typed access to nine child views of a list item whose root is a ConstraintLayout, using
 * plain view binding with no data expressions. inflate creates the item view and hands it to bind.
 * bind looks up each child by id once and keeps the results in final fields, so later code needs
 * no findViewById. If an expected child is absent, bind stops at the first one and throws with
 * that view's resource name rather than returning a partly filled object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prilator.bgw.merchant.R;
import com.lambda.widget.ThroughTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemCommodityManageBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final ImageView reviewIcon;

  @NonNull
  public final ThroughTextView beforePriceText;

  @NonNull
  public final TextView infiniteRepoText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView offShelvesText;

  @NonNull
  public final TextView pauseSaleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView salesText;

  private ItemCommodityManageBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RoundedImageView coverImage, @NonNull ImageView reviewIcon,
      @NonNull ThroughTextView beforePriceText, @NonNull TextView infiniteRepoText,
      @NonNull TextView nameText, @NonNull TextView offShelvesText,
      @NonNull TextView pauseSaleText, @NonNull TextView priceText, @NonNull TextView salesText) {
    this.rootLayout = rootLayout;
    this.coverImage = coverImage;
    this.reviewIcon = reviewIcon;
    this.beforePriceText = beforePriceText;
    this.infiniteRepoText = infiniteRepoText;
    this.nameText = nameText;
    this.offShelvesText = offShelvesText;
    this.pauseSaleText = pauseSaleText;
    this.priceText = priceText;
    this.salesText = salesText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemCommodityManageBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is created without a parent and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommodityManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params. Attaching happens separately below, which keeps the returned root the item
    // view itself rather than the parent.
    View root = inflater.inflate(R.layout.item_commodity_manage, parent, false);
    // attachToParent true needs a non-null parent; with a null parent, addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommodityManageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the shared error
    // path while id still names the missing view. For example, if tv_name is absent, id holds the
    // tv_name id and the four views already found are dropped.
    missingId: {
      id = R.id.iv_cover;
      RoundedImageView coverImage = rootView.findViewById(R.id.iv_cover);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.iv_pending_review;
      ImageView reviewIcon = rootView.findViewById(R.id.iv_pending_review);
      if (reviewIcon == null) {
        break missingId;
      }

      id = R.id.tv_before_price;
      ThroughTextView beforePriceText = rootView.findViewById(R.id.tv_before_price);
      if (beforePriceText == null) {
        break missingId;
      }

      id = R.id.tv_infinite_repo;
      TextView infiniteRepoText = rootView.findViewById(R.id.tv_infinite_repo);
      if (infiniteRepoText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(R.id.tv_name);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_off_up_shelves;
      TextView offShelvesText = rootView.findViewById(R.id.tv_off_up_shelves);
      if (offShelvesText == null) {
        break missingId;
      }

      id = R.id.tv_pause_sale;
      TextView pauseSaleText = rootView.findViewById(R.id.tv_pause_sale);
      if (pauseSaleText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceText = rootView.findViewById(R.id.tv_price);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tv_sales;
      TextView salesText = rootView.findViewById(R.id.tv_sales);
      if (salesText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast requires the root view itself to be a
      // ConstraintLayout, or a ClassCastException is thrown.
      return new ItemCommodityManageBinding((ConstraintLayout) rootView, coverImage, reviewIcon,
          beforePriceText, infiniteRepoText, nameText, offShelvesText, pauseSaleText, priceText,
          salesText);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
