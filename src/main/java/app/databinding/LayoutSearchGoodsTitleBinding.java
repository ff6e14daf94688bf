/*
 * Declares the data binding for layout_search_goods_title: a search EditTextEx, a clear ImageView
 * and a title TextView, with no bindable variable. The inflate overloads without a component fill
 * in DataBindingUtil.getDefaultComponent() and pass through to ViewDataBinding.inflateInternal
 * with this layout. The bind overloads do the same through ViewDataBinding.bind.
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

public abstract class LayoutSearchGoodsTitleBinding extends ViewDataBinding {
  @NonNull
  public final EditTextEx etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView tvTitle;

  public LayoutSearchGoodsTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditTextEx etSearch, ImageView ivClear, TextView tvTitle) {
    // The three view references are final, so the same widgets serve for the binding's whole life.
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutSearchGoodsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSearchGoodsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent only supplies layout params unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchGoodsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and creates its binding; the type argument fixes the
    // returned type.
    return ViewDataBinding.<LayoutSearchGoodsTitleBinding>inflateInternal(inflater, R.layout.layout_search_goods_title, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutSearchGoodsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSearchGoodsTitleBinding>inflateInternal(inflater, R.layout.layout_search_goods_title, null, false, component);
  }

  public static LayoutSearchGoodsTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchGoodsTitleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds by this layout's id and casts the result to this type.
    return (LayoutSearchGoodsTitleBinding)bind(component, view, R.layout.layout_search_goods_title);
  }
}
