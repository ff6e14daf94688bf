/*
 * Binds a small layout made of a LinearLayout root, also exposed as container, and a TextView with
 * id empty_retry_view. inflate builds the tree and passes it to bind. bind performs the only
 * lookup and throws when that text view is absent.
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

/**
 * Viewbinding for R.layout.layout_order_no_login_view.
 */
public final class OrderNoLoginViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyRetryView;

  @NonNull
  public final LinearLayout container;

  private OrderNoLoginViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyRetryView, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.emptyRetryView = emptyRetryView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderNoLoginViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderNoLoginViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only; attachToParent true calls addView on it, so it must
    // then be non-null.
    View root = inflater.inflate(R.layout.layout_order_no_login_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderNoLoginViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_retry_view;
      TextView emptyRetryView = (TextView) rootView.findViewById(id);
      if (emptyRetryView == null) {
        break missingId;
      }

      // container is the root view itself, not a child, so container and getRoot return the same
      // object; a root that is not a LinearLayout throws ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      return new OrderNoLoginViewBinding((LinearLayout) rootView, emptyRetryView, container);
    }
    // empty_retry_view is the only id looked up, so this message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
