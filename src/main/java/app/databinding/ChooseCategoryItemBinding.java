/*
 * Wraps a list item layout that is a single CheckedTextView, which serves as both the root and the
 * only exposed view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilator.bgw.merchant.R;

public final class ChooseCategoryItemBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView root;

  @NonNull
  public final CheckedTextView categoryItem;

  private ChooseCategoryItemBinding(@NonNull CheckedTextView root,
      @NonNull CheckedTextView categoryItem) {
    this.root = root;
    this.categoryItem = categoryItem;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return root;
  }

  @NonNull
  public static ChooseCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_choose_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseCategoryItemBinding bind(@NonNull View rootView) {
    // Explicit null check, because there is no child lookup here that would fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is made: the root itself is the item, so a root of another type fails this cast.
    CheckedTextView categoryItem = (CheckedTextView) rootView;

    return new ChooseCategoryItemBinding((CheckedTextView) rootView, categoryItem);
  }
}
