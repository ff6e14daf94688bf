/*
 * Wraps an item_sales_time row, a ConstraintLayout root with a delete ImageView and a time
 * TextView, as a plain view binding with no variables. inflate builds the view and passes it to
 * bind, which looks up each child by id, stops at the first one that is missing and throws with
 * that id's resource name.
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

public final class ItemSalesTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TextView tvTime;

  private ItemSalesTimeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDel,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSalesTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the row gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSalesTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attaching is left to the
    // next step so that bind always receives the row itself and not the parent.
    View root = inflater.inflate(R.layout.item_sales_time, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSalesTimeBinding bind(@NonNull View rootView) {
    // Report the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_del;
      // Lookups run in a fixed order, iv_del then tv_time, and id always holds the one being tried
      // so the error below can name it.
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when both children were found; the cast requires the row's root to be a
      // ConstraintLayout.
      return new ItemSalesTimeBinding((ConstraintLayout) rootView, ivDel, tvTime);
    }
    // The numeric id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
