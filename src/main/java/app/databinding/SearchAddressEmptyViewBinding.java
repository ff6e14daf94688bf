/*
 * Binds layout_search_address_empty_view, a LinearLayout root holding a retry TextView, as a plain
 * view binding. inflate creates the view and hands it to bind, which finds the retry view by id or
 * throws with that id's resource name.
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

public final class SearchAddressEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView emptyRetryView;

  private SearchAddressEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView emptyRetryView) {
    this.rootView = rootView;
    this.container = container;
    this.emptyRetryView = emptyRetryView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchAddressEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchAddressEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the next step so that bind
    // receives the LinearLayout root.
    View root = inflater.inflate(R.layout.layout_search_address_empty_view, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchAddressEmptyViewBinding bind(@NonNull View rootView) {
    // The root view is also the container.
    int id;
    missingId: {
      // empty_retry_view is the only child looked up, so it is the only id that can appear in the
      // error.
      id = R.id.empty_retry_view;
      TextView emptyRetryView = rootView.findViewById(id);
      if (emptyRetryView == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      // The same LinearLayout fills both rootView and container, so getRoot() and container return
      // the same object.
      return new SearchAddressEmptyViewBinding(container, container, emptyRetryView);
    }
    // The numeric id becomes its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
