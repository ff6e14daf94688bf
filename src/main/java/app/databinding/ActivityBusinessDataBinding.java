/*
 * Wraps the activity_business_data layout, whose root is a ConstraintLayout, and exposes its pager
 * and tab child views as typed fields. Both inflate methods end in bind, and callers that already
 * hold an inflated root can call bind directly. bind looks up each child by id and throws before
 * any instance is built if one is absent, so every field of a returned binding is non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prilator.bgw.merchant.R;
import com.lambda.widget.HackyProblematicViewPager;
import com.lambda.widget.TabLayoutEx;

public final class ActivityBusinessDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HackyProblematicViewPager pager;

  @NonNull
  public final TabLayoutEx tab;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has already
   * found.
   */
  private ActivityBusinessDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull HackyProblematicViewPager pager, @NonNull TabLayoutEx tab) {
    this.rootView = rootView;
    this.pager = pager;
    this.tab = tab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params, because the third argument is false; the
    // view is added by hand below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_business_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessDataBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be named in the exception.
    int id;
    // A failed lookup leaves this block at once, so id still holds the first missing id when the
    // exception is built. For example, if pager is found but tab is not, the message names
    // R.id.tab.
    missingId: {
      id = R.id.pager;
      HackyProblematicViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayoutEx tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException rather than the missing-view exception.
      return new ActivityBusinessDataBinding((ConstraintLayout) rootView, pager, tab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
