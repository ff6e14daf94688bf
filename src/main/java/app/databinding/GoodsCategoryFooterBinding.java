/*
 * Wraps the LinearLayout root of layout_add_goods_category_footer without data binding. inflate
 * builds the view and adds it to the parent only if asked; bind then checks and casts it into a
 * binding whose only member is that root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilator.bgw.merchant.R;

import java.util.Objects;

public final class GoodsCategoryFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private GoodsCategoryFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsCategoryFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsCategoryFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which the cast in bind needs. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_add_goods_category_footer, parent, false);
    // Adding the view here, rather than through the inflater, keeps the returned view the footer
    // itself; it becomes the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsCategoryFooterBinding bind(@NonNull View rootView) {
    // A null view fails here with a message naming rootView. A view that is not a LinearLayout
    // fails at the cast below.
    Objects.requireNonNull(rootView, "rootView");
    return new GoodsCategoryFooterBinding((LinearLayout) rootView);
  }
}
