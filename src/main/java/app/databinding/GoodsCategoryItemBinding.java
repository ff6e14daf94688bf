/*
 * Wraps a goods category list item: its RelativeLayout root, a divider, a count badge and a
 * checkable name text. inflate creates the item layout and delegates to bind. bind looks up each
 * required child by id and throws if any is absent, so a binding it returns has all three child
 * fields non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilator.bgw.merchant.R;
import com.lambda.widget.BadgeView;

public final class GoodsCategoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final BadgeView tvCount;

  @NonNull
  public final CheckedTextView tvName;

  private GoodsCategoryItemBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull BadgeView tvCount, @NonNull CheckedTextView tvName) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the item root itself, and attaching
    // is then done by hand; bind therefore always receives the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_goods_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block keeps the id being looked up in id. Any null lookup breaks out so that the
    // error below names that id; for example, a layout lacking tv_count reports that resource's
    // name.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_count;
      BadgeView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      CheckedTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout, and any other root
      // type throws ClassCastException.
      return new GoodsCategoryItemBinding((RelativeLayout) rootView, divider, tvCount, tvName);
    }
    // getResourceName turns the numeric id into its resource name, which is used in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
