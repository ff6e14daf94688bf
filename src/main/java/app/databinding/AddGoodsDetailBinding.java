/*
 * Gives typed access to the views of the activity_add_goods_detail layout and one bindable Detail
 * variable, built on ViewDataBinding. The static inflate overloads create the view tree through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to an existing tree through the
 * base bind; both use the activity_add_goods_detail id. Variants without a component argument
 * supply DataBindingUtil.getDefaultComponent(). Writing the Detail is left to a concrete subclass
 * through setDetail, while getDetail reads the stored field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.data.goods.Detail;
import com.lambda.widget.GridPicView;

public abstract class AddGoodsDetailBinding extends ViewDataBinding {
  @NonNull
  public final EditText etDetailName;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final GridPicView gpv;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RecyclerView rvDetails;

  @NonNull
  public final TextView addButton;

  @NonNull
  public final View divider;

  /**
   * Backs getDetail and stays null until something assigns it, because neither the constructor nor
   * this class sets it.
   */
  @Bindable
  public Detail mDetail;

  public AddGoodsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etDetailName, EditText etDesc, GridPicView gpv, LinearLayout contentLayout,
      LinearLayout footerLayout, RecyclerView rvDetails, TextView addButton, View divider) {
    // Views arrive already cast from a subclass in this parameter order. The three LinearLayout
    // and View arguments are easy to swap without a compile error.
    super(_bindingComponent, _root, _localFieldCount);
    this.etDetailName = etDetailName;
    this.etDesc = etDesc;
    this.gpv = gpv;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.rvDetails = rvDetails;
    this.addButton = addButton;
    this.divider = divider;
  }

  public abstract void setDetail(@Nullable Detail detail);

  @Nullable
  public Detail getDetail() {
    return mDetail;
  }

  @Deprecated
  @NonNull
  public static AddGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root and attach flag go to the base helper unchanged, so whether the view is added to root
    // follows attachToRoot.
    return ViewDataBinding.<AddGoodsDetailBinding>inflateInternal(inflater, R.layout.activity_add_goods_detail, root, attachToRoot, component);
  }

  @NonNull
  public static AddGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults to no parent and no attach, via the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddGoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached. With a null parent, the root's own layout params from the XML are not
    // applied.
    return ViewDataBinding.<AddGoodsDetailBinding>inflateInternal(inflater, R.layout.activity_add_goods_detail, null, false, component);
  }

  public static AddGoodsDetailBinding bind(@NonNull View root) {
    // Binds an existing tree with the default component.
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddGoodsDetailBinding bind(@NonNull View root, @Nullable Object component) {
    // The cast assumes root came from activity_add_goods_detail, the id passed to the base bind.
    return (AddGoodsDetailBinding)bind(component, root, R.layout.activity_add_goods_detail);
  }
}
