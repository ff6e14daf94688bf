/*
 * Wraps the layout_no_network_120dp layout, whose root is a NestedScrollView holding a single
 * required text view with the id no_network_retry_view. The inflate overloads inflate the layout,
 * optionally add it to a parent, and pass the root to bind, which returns the binding or throws if
 * that text view is absent.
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

public final class LayoutNoNetwork120dpBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView noNetworkRetryView;

  private LayoutNoNetwork120dpBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView noNetworkRetryView) {
    // rootView is private and reached only through getRoot, while the retry text view is a public
    // final field set once here.
    this.rootView = rootView;
    this.noNetworkRetryView = noNetworkRetryView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoNetwork120dpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoNetwork120dpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true, the parent must be non-null because
    // it is added to explicitly.
    View root = inflater.inflate(R.layout.layout_no_network_120dp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoNetwork120dpBinding bind(@NonNull View rootView) {
    // Even with a single lookup, id is kept so the exception can give the resource name of the
    // missing view.
    int id;
    missingId: {
      id = R.id.no_network_retry_view;
      TextView noNetworkRetryView = rootView.findViewById(id);
      if (noNetworkRetryView == null) {
        break missingId;
      }

      // The root must be a NestedScrollView for this cast to succeed; otherwise a
      // ClassCastException replaces the missing-view path.
      return new LayoutNoNetwork120dpBinding((NestedScrollView) rootView, noNetworkRetryView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
