/*
 * Finds the two views of the search-address layout: a StateLayout that is the root itself, and the
 * RecyclerView with id content_view inside it. inflate creates the tree and hands it to bind, and
 * only bind does the lookup and the null check. Both entry points therefore fail the same way on a
 * malformed layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prilator.bgw.merchant.R;
import com.lambda.state.StateLayout;

/**
 * Viewbinding for R.layout.activity_search_address.
 */
public final class ActivitySearchAddressBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final RecyclerView contentView;

  @NonNull
  public final StateLayout stateLayout;

  private ActivitySearchAddressBinding(@NonNull StateLayout rootView,
      @NonNull RecyclerView contentView, @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters and attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_view;
      RecyclerView contentView = (RecyclerView) rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      // rootView itself is the StateLayout, so getRoot and stateLayout return the same object; a
      // root of any other type throws ClassCastException.
      StateLayout stateLayout = (StateLayout) rootView;

      return new ActivitySearchAddressBinding((StateLayout) rootView, contentView, stateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
