/*
 * Holds typed references to the search title layout: the search input, its clear icon and a cancel
 * text. Static factories either inflate the layout or bind to an existing view. The one-argument
 * and three-argument forms supply DataBindingUtil's default component and forward to deprecated
 * overloads. Those overloads call the shared inflateInternal or bind helpers with this layout's
 * id. Subclasses provide the three views through the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;
import com.lambda.widget.EditTextEx;

public abstract class SearchCommentTitleBinding extends ViewDataBinding {
  @NonNull
  public final EditTextEx searchInput;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final TextView cancelText;

  /**
   * Forwards the component, root and observed field count to the base class, then stores the three
   * views.
   */
  public SearchCommentTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditTextEx searchInput, ImageView clearIcon, TextView cancelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.clearIcon = clearIcon;
    this.cancelText = cancelText;
  }

  @NonNull
  public static SearchCommentTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchCommentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchCommentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id, attaching to root only when attachToRoot is true.
    return ViewDataBinding.<SearchCommentTitleBinding>inflateInternal(inflater, R.layout.layout_search_comment_title, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SearchCommentTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller is responsible for placing the returned root view.
    return ViewDataBinding.<SearchCommentTitleBinding>inflateInternal(inflater, R.layout.layout_search_comment_title, null, false, component);
  }

  public static SearchCommentTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchCommentTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The base helper finds or creates the binding for this layout id on the view, and the result
    // is cast to this type.
    return (SearchCommentTitleBinding)bind(component, view, R.layout.layout_search_comment_title);
  }
}
