/*
 * Wraps layout_loading_120dp, whose root is itself a NestedScrollView, so the binding exposes that
 * one view twice. inflate always inflates detached and adds the root to the parent only on
 * request. bind checks only that the view is non-null and casts it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.prilator.bgw.merchant.R;

/**
 * A view binding class for the root layout.
 */
public final class LoadingBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  private final NestedScrollView rootView;

  private LoadingBinding(@NonNull NestedScrollView rootView, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root, and attaching happens
    // below.
    View root = inflater.inflate(R.layout.layout_loading_120dp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    // There is no findViewById call to expose a null root, so this check reports it directly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the scroll view, so scrollView and rootView refer to the same object; a root of
    // any other type throws ClassCastException.
    NestedScrollView scrollView = (NestedScrollView) rootView;

    return new LoadingBinding((NestedScrollView) rootView, scrollView);
  }
}
