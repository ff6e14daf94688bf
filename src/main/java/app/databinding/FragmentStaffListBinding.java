/*
 * Inflates or binds the fragment_staff_list layout and exposes its RecyclerView and its
 * SwipeRefreshLayoutEx root. Both inflate overloads end in bind, which looks the list up by id. If
 * the list is absent, bind fails at once with that id's resource name.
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
import com.prilator.bgw.merchant.widget.SwipeRefreshLayoutEx;

/**
 * The root of fragment_staff_list is itself the swipe layout, so rootView and swipe are the
 * same object.
 */
public final class FragmentStaffListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayoutEx rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipeRefreshLayoutEx swipe;

  private FragmentStaffListBinding(@NonNull SwipeRefreshLayoutEx rootView,
      @NonNull RecyclerView rvContent, @NonNull SwipeRefreshLayoutEx swipe) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public SwipeRefreshLayoutEx getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStaffListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStaffListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachment is left to addView, so a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_staff_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStaffListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves id naming the missing view for the exception
    // message below.
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      // swipe needs no lookup because it is the root itself, cast to SwipeRefreshLayoutEx. A root
      // of another type throws ClassCastException.
      SwipeRefreshLayoutEx swipe = (SwipeRefreshLayoutEx) rootView;

      return new FragmentStaffListBinding((SwipeRefreshLayoutEx) rootView, rvContent,
          swipe);
    }
    // Reached only through the break. getResourceName turns the numeric id into a readable
    // resource name such as one ending in id/rv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
