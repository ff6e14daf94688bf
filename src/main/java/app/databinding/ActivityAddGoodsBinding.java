/*
 * Exposes the views of the add-goods layout as typed fields and holds one bindable GoodsViewModel
 * variable. A caller gets an instance either by inflating R.layout.activity_add_goods through an
 * inflate overload or by wrapping a view that is already inflated through bind. Every overload
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that same layout id. Once
 * built, the views are read straight from the final fields and the model is handed over through
 * setGoods.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.goods.GoodsViewModel;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.widget.goods.GoodsDetailView;
import com.prilator.bgw.merchant.widget.goods.GoodsPropertyView;
import com.prilator.bgw.merchant.widget.goods.GoodsSpecView;
import com.lambda.widget.GridPicView;

public abstract class ActivityAddGoodsBinding extends ViewDataBinding {
  @NonNull
  public final GoodsDetailView detailView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final GridPicView gpv;

  @NonNull
  public final GoodsPropertyView propertyView;

  @NonNull
  public final GoodsSpecView specView;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView stockLabel;

  @NonNull
  public final TextView tvPicRequirement;

  @NonNull
  public final TextView categoryLabel;

  @NonNull
  public final TextView weightLabel;

  @NonNull
  public final TextView tvSaleableTime;

  @NonNull
  public final TextView tvClassify;

  @NonNull
  public final TextView saveButtonText;

  /**
   * getGoods returns this field as it stands, so it is null until something assigns a model.
   */
  @Bindable
  public GoodsViewModel mGoods;

  /**
   * Each view argument is stored in the field of the same name, by position. Nine of them are
   * TextViews, so a swapped argument still compiles but fills the wrong field, for example
   * priceLabel with the stock view.
   */
  public ActivityAddGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GoodsDetailView detailView, EditText editText, GridPicView gpv,
      GoodsPropertyView propertyView, GoodsSpecView specView, TextView priceLabel,
      TextView stockLabel, TextView tvPicRequirement, TextView categoryLabel, TextView weightLabel,
      TextView tvSaleableTime, TextView tvClassify, TextView saveButtonText) {
    // The binding component, root view and local field count go to ViewDataBinding unchanged; the
    // view fields are set only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.detailView = detailView;
    this.editText = editText;
    this.gpv = gpv;
    this.propertyView = propertyView;
    this.specView = specView;
    this.priceLabel = priceLabel;
    this.stockLabel = stockLabel;
    this.tvPicRequirement = tvPicRequirement;
    this.categoryLabel = categoryLabel;
    this.weightLabel = weightLabel;
    this.tvSaleableTime = tvSaleableTime;
    this.tvClassify = tvClassify;
    this.saveButtonText = saveButtonText;
  }

  /**
   * Abstract, so what happens to the model and to the views comes from a concrete subclass; null
   * is an allowed argument.
   */
  public abstract void setGoods(@Nullable GoodsViewModel goods);

  @Nullable
  public GoodsViewModel getGoods() {
    return mGoods;
  }

  @NonNull
  public static ActivityAddGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and goes through the two-argument overload, which
    // inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root lets the inflater build layout params for the new view; attachToRoot decides
    // whether the view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the return type; the object that comes back must be a subclass of
    // this binding built for activity_add_goods.
    return ViewDataBinding.<ActivityAddGoodsBinding>inflateInternal(inflater, R.layout.activity_add_goods, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAddGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddGoodsBinding>inflateInternal(inflater, R.layout.activity_add_goods, null, false, component);
  }

  public static ActivityAddGoodsBinding bind(@NonNull View view) {
    // Use this for a view that already came from activity_add_goods; it is bound with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind is cast, so a view from another layout fails here rather than
    // later.
    return (ActivityAddGoodsBinding)bind(component, view, R.layout.activity_add_goods);
  }
}
