/*
 * Wraps the activity_imgs_view layout, whose FrameLayout root holds an indicator row and a pager.
 * inflate always inflates detached and adds the root to the parent by hand only when asked, so
 * bind always receives the layout's own root. bind finds the indicator layout and then the pager,
 * and throws NullPointerException with the resource name of the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilator.bgw.merchant.R;
import com.lambda.widget.HackyProblematicViewPager;

/**
 * A view binding class for the root layout.
 */
public final class ImgsViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final HackyProblematicViewPager pager;

  @NonNull
  private final FrameLayout rootView;

  private ImgsViewBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout indicatorLayout,
      @NonNull HackyProblematicViewPager pager) {
    this.rootView = rootView;
    this.indicatorLayout = indicatorLayout;
    this.pager = pager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller has to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's root instead of parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.activity_imgs_view, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgsViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ll_indicator first and then pager; the first null breaks out with id still
    // holding that view's id.
    missingId: {
      id = R.id.ll_indicator;
      LinearLayout indicatorLayout = rootView.findViewById(id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.pager;
      HackyProblematicViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException.
      return new ImgsViewBinding((FrameLayout) rootView, indicatorLayout, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
