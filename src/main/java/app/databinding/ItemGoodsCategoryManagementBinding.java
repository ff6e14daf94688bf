/*
 * Describes the row for one goods category in the management list. The row has ten view fields and
 * an observable GoodsCategory variable that a subclass implements. Subclasses pass the views in
 * constructor order, and the class stores each of them once. setGoodsCategory is abstract, and
 * getGoodsCategory reads back mGoodsCategory. The static helpers inflate the
 * item_goods_category_management layout or bind an existing view to it. The helpers without a
 * component argument forward to the deprecated ones with DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.data.goods.GoodsCategory;

public abstract class ItemGoodsCategoryManagementBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final Group groupContent;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvParent;

  @NonNull
  public final TextView tvDesc;

  @Bindable
  public GoodsCategory mGoodsCategory;

  /**
   * The ten views arrive in a fixed order and are stored without checks. _localFieldCount goes to
   * ViewDataBinding.
   */
  public ItemGoodsCategoryManagementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, Group groupEmpty, Group groupContent, ImageView ivArrow,
      ImageView ivEdit, ImageView ivDelete, TextView tvName, TextView tvCount, TextView tvParent,
      TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.groupEmpty = groupEmpty;
    this.groupContent = groupContent;
    this.ivArrow = ivArrow;
    this.ivEdit = ivEdit;
    this.ivDelete = ivDelete;
    this.tvName = tvName;
    this.tvCount = tvCount;
    this.tvParent = tvParent;
    this.tvDesc = tvDesc;
  }

  /**
   * Left to the concrete subclass. The argument may be null.
   */
  public abstract void setGoodsCategory(@Nullable GoodsCategory goodsCategory);

  @Nullable
  public GoodsCategory getGoodsCategory() {
    return mGoodsCategory;
  }

  @NonNull
  public static ItemGoodsCategoryManagementBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Inflates detached, with the default component.
    return inflateLayoutNoParent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGoodsCategoryManagementBinding inflateLayoutIntoGroup(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parentGroup, boolean toGroup) {
    // Forwards with the default component. toGroup controls whether the row is added to
    // parentGroup.
    return inflateLayoutWithComponent(inflater, parentGroup, toGroup, DataBindingUtil
        .getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGoodsCategoryManagementBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parentGroup, boolean toGroup,
      @Nullable Object component) {
    // The cast relies on item_goods_category_management producing a subclass of this type.
    return (ItemGoodsCategoryManagementBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_goods_category_management, parentGroup, toGroup, component);
  }

  @Deprecated
  @NonNull
  public static ItemGoodsCategoryManagementBinding inflateLayoutNoParent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so container layout parameters are not applied here.
    return (ItemGoodsCategoryManagementBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_goods_category_management, null, false, component);
  }

  /**
   * Binds the given view as this row layout through ViewDataBinding.bind, using the default
   * component.
   */
  public static ItemGoodsCategoryManagementBinding findBinding(@NonNull View view) {
    return findBindingWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoodsCategoryManagementBinding findBindingWithComponent(@NonNull View view,
      @Nullable Object component) {
    // component may be null. The layout id picks which binding class is created.
    return (ItemGoodsCategoryManagementBinding)ViewDataBinding.bind(component,view,R.layout.item_goods_category_management);
  }
}
