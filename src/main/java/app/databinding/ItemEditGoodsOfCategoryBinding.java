/*
 * Abstract data-binding holder for one goods row in category editing: a check box, a rounded cover
 * image, two side images and five text views, plus the bindable Goods the row shows. The concrete
 * subclass implements setGoods, while getGoods returns mGoods as it stands, null until something
 * assigns it. Static inflate and bind methods pass R.layout.item_edit_goods_of_category to
 * ViewDataBinding and cast the result. The overloads lacking a component use
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.data.goods.Goods;
import com.lambda.widget.ThroughTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemEditGoodsOfCategoryBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final RoundedImageView cover;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final ThroughTextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView specText;

  @NonNull
  public final TextView remarkText;

  @Bindable
  public Goods mGoods;

  public ItemEditGoodsOfCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkBox, RoundedImageView cover, ImageView imageLeft,
      ImageView imageRight, ThroughTextView nameText, TextView priceText, TextView countText,
      TextView specText, TextView remarkText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.cover = cover;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.nameText = nameText;
    this.priceText = priceText;
    this.countText = countText;
    this.specText = specText;
    this.remarkText = remarkText;
  }

  public abstract void setGoods(@Nullable Goods goods);

  @Nullable
  public Goods getGoods() {
    return mGoods;
  }

  @NonNull
  public static ItemEditGoodsOfCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEditGoodsOfCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemEditGoodsOfCategoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_edit_goods_of_category, null, false, bindingComponent);
  }

  @NonNull
  public static ItemEditGoodsOfCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEditGoodsOfCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root, when non-null, supplies the layout params; the view is added to it only when
    // attachToRoot is true.
    return (ItemEditGoodsOfCategoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_edit_goods_of_category, root, attachToRoot, bindingComponent);
  }

  public static ItemEditGoodsOfCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEditGoodsOfCategoryBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id lets DataBindingUtil pick the subclass for a view inflated from this layout.
    return (ItemEditGoodsOfCategoryBinding)bind(bindingComponent, view, R.layout.item_edit_goods_of_category);
  }
}
