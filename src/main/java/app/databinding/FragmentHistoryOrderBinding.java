/*
 * Wraps the fragment_history_order layout, whose root is a ConstraintLayout. It exposes five child
 * views: an anchor view, a frame container, a date filter spinner, a title text view and a top
 * view. The inflate methods funnel into bind. bind resolves the children in a fixed order and
 * either returns a fully populated binding or throws an exception that names the first id it could
 * not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prilator.bgw.merchant.R;
import com.lambda.widget.SpinnerEx;

public final class FragmentHistoryOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View anchor;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final SpinnerEx filterDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vTop;

  /**
   * Private, so each instance comes from bind with all five views already checked as non-null.
   */
  private FragmentHistoryOrderBinding(@NonNull ConstraintLayout rootView, @NonNull View anchor,
      @NonNull FrameLayout container, @NonNull SpinnerEx filterDate, @NonNull TextView tvTitle,
      @NonNull View vTop) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.container = container;
    this.filterDate = filterDate;
    this.tvTitle = tvTitle;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the optional parent only provides layout params.
    // attachToParent true therefore needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_history_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryOrderBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be named in the exception.
    int id;
    // Lookups stop at the first missing view, so id names only that view even if later ones are
    // also absent.
    missingId: {
      id = R.id.anchor;
      View anchor = rootView.findViewById(id);
      if (anchor == null) {
        break missingId;
      }

      // The container id comes from the widget library's R class rather than the app's R class.
      // The layout must use that same id, or the lookup returns null.
      id = com.lambda.widget.R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.filter_date;
      SpinnerEx filterDate = rootView.findViewById(id);
      if (filterDate == null) {
        break missingId;
      }

      // The tvTitle field is filled from the view whose id is tv_1.
      id = R.id.tv_1;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a layout with a different root type
      // fails here with a ClassCastException.
      return new FragmentHistoryOrderBinding((ConstraintLayout) rootView, anchor, container,
          filterDate, tvTitle, vTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
