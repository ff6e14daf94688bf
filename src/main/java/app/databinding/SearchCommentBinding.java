/*
 * Exposes a results list, a state container and a comment-count text view from the
 * activity_search_comment layout as final fields of an abstract data-binding class. Callers either
 * inflate the layout with an inflate overload or wrap an existing root with bind. Each path
 * reaches ViewDataBinding, which chooses the concrete subclass from the layout id and passes the
 * located views to the constructor. Overloads without a component use DataBindingUtil's default
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilator.bgw.merchant.R;
import com.lambda.state.StateLayout;

public abstract class SearchCommentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvResults;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView tvCommentCount;

  /**
   * The three views arrive already resolved and are only kept here, so the parameter order must
   * match what a concrete subclass passes in.
   */
  public SearchCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvResults, StateLayout stateLayout, TextView tvCommentCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvResults = rvResults;
    this.stateLayout = stateLayout;
    this.tvCommentCount = tvCommentCount;
  }

  @NonNull
  public static SearchCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchCommentBinding>inflateInternal(inflater, R.layout.activity_search_comment, null, false, component);
  }

  @NonNull
  public static SearchCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass straight to the library inflater, so attaching and layout params
    // follow LayoutInflater.inflate.
    return ViewDataBinding.<SearchCommentBinding>inflateInternal(inflater, R.layout.activity_search_comment, root, attachToRoot, component);
  }

  public static SearchCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchCommentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SearchCommentBinding)bind(component, view, R.layout.activity_search_comment);
  }
}
