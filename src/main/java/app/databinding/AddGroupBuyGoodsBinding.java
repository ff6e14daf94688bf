/*
 * Holds typed references to the views of the activity_add_group_buy_goods layout (the goods edit
 * fields, the picture grid and the time, category and remark labels) plus a bindable
 * GoodsViewModel. Every bind and inflate overload passes that one layout id to
 * ViewDataBinding.bind or inflateInternal and casts the result to this type, so the layout and
 * this class must stay paired. A caller first gets an instance from bind or inflate, then hands it
 * a model through setGoods, which a concrete subclass implements. getGoods only reads the field
 * back.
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
import com.lambda.widget.GridPicView;

public abstract class AddGroupBuyGoodsBinding extends ViewDataBinding {
  @NonNull
  public final GoodsDetailView detailView;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText priceEdit;

  @NonNull
  public final EditText stockEdit;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final EditText weightEdit;

  @NonNull
  public final EditText barcodeEdit;

  @NonNull
  public final GridPicView gpv;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView unitView;

  @NonNull
  public final TextView tvClassify;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView remarkView;

  @NonNull
  public final TextView tvPicRequirement;

  @NonNull
  public final TextView tvSaleableTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView footerView;

  /**
   * The concrete subclass stores the model here in setGoods. The field is null until a model is
   * set, and getGoods returns it unchanged.
   */
  @Bindable
  public GoodsViewModel mGoods;

  /**
   * Views arrive in this parameter order and each is stored as given. Apart from the detail view
   * and the picture grid, every argument is a plain EditText or TextView, so swapping two of them
   * still compiles but wires the wrong view.
   */
  public AddGroupBuyGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GoodsDetailView detailView, EditText nameEdit, EditText priceEdit, EditText stockEdit,
      EditText codeEdit, EditText weightEdit, EditText barcodeEdit, GridPicView gpv,
      TextView titleView, TextView unitView, TextView tvClassify, TextView tvEndTime,
      TextView subtitleView, TextView remarkView, TextView tvPicRequirement, TextView tvSaleableTime,
      TextView tvStartTime, TextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailView = detailView;
    this.nameEdit = nameEdit;
    this.priceEdit = priceEdit;
    this.stockEdit = stockEdit;
    this.codeEdit = codeEdit;
    this.weightEdit = weightEdit;
    this.barcodeEdit = barcodeEdit;
    this.gpv = gpv;
    this.titleView = titleView;
    this.unitView = unitView;
    this.tvClassify = tvClassify;
    this.tvEndTime = tvEndTime;
    this.subtitleView = subtitleView;
    this.remarkView = remarkView;
    this.tvPicRequirement = tvPicRequirement;
    this.tvSaleableTime = tvSaleableTime;
    this.tvStartTime = tvStartTime;
    this.footerView = footerView;
  }

  /**
   * Supplies the default binding component; the overload below does the lookup and the cast.
   */
  public static AddGroupBuyGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddGroupBuyGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    return (AddGroupBuyGoodsBinding)bind(component, view, R.layout.activity_add_group_buy_goods);
  }

  @NonNull
  public static AddGroupBuyGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout params, and the returned binding's root is
   * not yet part of the hierarchy.
   */
  @NonNull
  public static AddGroupBuyGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddGroupBuyGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AddGroupBuyGoodsBinding)inflateInternal(inflater, R.layout.activity_add_group_buy_goods,
                  root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attach, so the root gets no container layout params and
   * placing it is left to the caller.
   */
  @Deprecated
  @NonNull
  public static AddGroupBuyGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AddGroupBuyGoodsBinding)inflateInternal(inflater, R.layout.activity_add_group_buy_goods,
                  null, false, component);
  }

  @Nullable
  public GoodsViewModel getGoods() {
    return mGoods;
  }

  public abstract void setGoods(@Nullable GoodsViewModel goods);
}
