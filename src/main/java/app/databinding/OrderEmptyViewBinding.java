/*
 * Wraps the empty-list layout: a NestedScrollView root holding a retry text view. bind looks up
 * the retry view, reports its resource name if it is absent, and exposes the root twice, as root
 * and as scrollView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.prilator.bgw.merchant.R;

public final class OrderEmptyViewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final TextView emptyRetryView;

  /**
   * Same instance as root.
   */
  @NonNull
  public final NestedScrollView scrollView;

  private OrderEmptyViewBinding(@NonNull NestedScrollView root, @NonNull TextView emptyRetryView,
      @NonNull NestedScrollView scrollView) {
    this.root = root;
    this.emptyRetryView = emptyRetryView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static OrderEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns this layout's root even when a parent is given. The root is then added
    // to the parent explicitly, which throws if attachToParent is true and the parent is null.
    View root = inflater.inflate(R.layout.layout_order_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderEmptyViewBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.empty_retry_view;
      TextView emptyRetryView = rootView.findViewById(id);
      if (emptyRetryView == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a missing retry view is reported before a wrong root
      // type would be.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new OrderEmptyViewBinding((NestedScrollView) rootView, emptyRetryView, scrollView);
    }
    // There is only one lookup, so this message can only name empty_retry_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
