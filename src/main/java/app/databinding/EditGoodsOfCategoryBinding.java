/*
 * Exposes the seven views of the goods-in-category editing screen to the activity that uses it.
 * The fields are assigned once in the constructor that subclasses call. The static helpers either
 * inflate the activity_edit_goods_of_category layout through ViewDataBinding.inflateInternal or
 * bind an existing view to that layout. The helpers without a component argument forward to the
 * deprecated component-taking ones, passing DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilator.bgw.merchant.R;

public abstract class EditGoodsOfCategoryBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbCheckAll;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewFooter;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding, and every view argument is stored as
   * given.
   */
  public EditGoodsOfCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbCheckAll, RecyclerView rvContent, TextView tvMore, TextView tvDesc,
      TextView tvEmpty, View viewDivider, View viewFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCheckAll = cbCheckAll;
    this.rvContent = rvContent;
    this.tvMore = tvMore;
    this.tvDesc = tvDesc;
    this.tvEmpty = tvEmpty;
    this.viewDivider = viewDivider;
    this.viewFooter = viewFooter;
  }

  @NonNull
  public static EditGoodsOfCategoryBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Forwards with the default component, no parent and no attach.
    return inflateLayoutNoParent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditGoodsOfCategoryBinding inflateLayoutIntoGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parentGroup, boolean toGroup) {
    // toGroup decides whether the new tree is added to parentGroup.
    return inflateLayoutWithComponent(inflater, parentGroup, toGroup, DataBindingUtil
        .getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditGoodsOfCategoryBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parentGroup, boolean toGroup,
      @Nullable Object component) {
    // The cast relies on this layout being bound by a subclass of this class.
    return (EditGoodsOfCategoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_goods_of_category, parentGroup, toGroup, component);
  }

  @Deprecated
  @NonNull
  public static EditGoodsOfCategoryBinding inflateLayoutNoParent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null as the parent with attach false means no container layout parameters are
    // applied.
    return (EditGoodsOfCategoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_goods_of_category, null, false, component);
  }

  /**
   * Goes through ViewDataBinding.bind with this layout id, which binds the given view as this
   * layout rather than only reading back a binding stored on it.
   */
  public static EditGoodsOfCategoryBinding findBinding(@NonNull View view) {
    return findBindingWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditGoodsOfCategoryBinding findBindingWithComponent(@NonNull View view,
      @Nullable Object component) {
    // component may be null. The layout id tells ViewDataBinding which binding class to build.
    return (EditGoodsOfCategoryBinding)ViewDataBinding.bind(component,view,R.layout.activity_edit_goods_of_category);
  }
}
