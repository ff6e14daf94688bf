/*
 * Exposes the keyword history views of layout_search_keywords_view together with one bindable
 * SearchCommentActivity reference, and provides inflate and bind entry points for that layout.
 * Each convenience overload adds DataBindingUtil's default component and forwards to a form that
 * calls ViewDataBinding and casts the result to this type. The activity reference is read through
 * getComment and written through the abstract setComment. The three view fields are set once in
 * the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.ui.comment.SearchCommentActivity;
import com.lambda.widget.SimpleFlowLayout2;

public abstract class SearchKeywordsViewBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final SimpleFlowLayout2 keywordsFlow;

  @NonNull
  public final TextView tvHistory;

  /**
   * Holds the activity object itself, so that activity stays reachable for as long as this binding
   * keeps the reference. It starts as null.
   */
  @Bindable
  public SearchCommentActivity mComment;
  public SearchKeywordsViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llHistory, SimpleFlowLayout2 keywordsFlow, TextView tvHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llHistory = llHistory;
    this.keywordsFlow = keywordsFlow;
    this.tvHistory = tvHistory;
  }

  public abstract void setComment(@Nullable SearchCommentActivity comment);

  @Nullable
  public SearchCommentActivity getComment() {
    // Returns null until a value has been assigned.
    return mComment;
  }

  @NonNull
  public static SearchKeywordsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and without attaching.
    return SearchKeywordsViewBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchKeywordsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return SearchKeywordsViewBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchKeywordsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the layout resolves to another binding type.
    return (SearchKeywordsViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_search_keywords_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SearchKeywordsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (SearchKeywordsViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_search_keywords_view, null, false, component);
  }

  public static SearchKeywordsViewBinding bind(@NonNull View view) {
    return SearchKeywordsViewBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchKeywordsViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view instead of inflating a new one.
    return (SearchKeywordsViewBinding)bind(component, view, R.layout.layout_search_keywords_view);
  }
}
