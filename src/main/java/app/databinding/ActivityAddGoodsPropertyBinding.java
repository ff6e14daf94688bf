/*
 * Holds typed references to the twelve views of the activity_add_goods_property layout, plus one
 * bindable Property. Every inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout. Every bind overload ends in ViewDataBinding.bind on a view that is already inflated. The
 * forms without a component argument pass DataBindingUtil's default component. Writing the
 * Property is left to the abstract setProperty, while getProperty only reads the field back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.data.goods.Property;
import com.prilator.bgw.merchant.widget.goods.GoodsOptionsFlow;

public abstract class ActivityAddGoodsPropertyBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCategory;

  @NonNull
  public final EditText etOptions;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final LinearLayout layoutCategory;

  @NonNull
  public final LinearLayout layoutTag;

  @NonNull
  public final LinearLayout layoutSpec;

  @NonNull
  public final GoodsOptionsFlow options;

  @NonNull
  public final RecyclerView rvProperties;

  @NonNull
  public final ImageView tvAddOptions;

  @NonNull
  public final TextView tvAddProperty;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewFooter;

  @Bindable
  public Property mProperty;

  /**
   * The views are matched to fields by position, not by type. Several share a type (three
   * EditText, three LinearLayout), so passing two of them in swapped order still compiles and
   * silently mislabels views.
   */
  public ActivityAddGoodsPropertyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCategory, EditText etOptions, EditText etPrice, LinearLayout layoutCategory,
      LinearLayout layoutTag, LinearLayout layoutSpec, GoodsOptionsFlow options,
      RecyclerView rvProperties, ImageView tvAddOptions, TextView tvAddProperty, View viewDivider,
      View viewFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCategory = etCategory;
    this.etOptions = etOptions;
    this.etPrice = etPrice;
    this.layoutCategory = layoutCategory;
    this.layoutTag = layoutTag;
    this.layoutSpec = layoutSpec;
    this.options = options;
    this.rvProperties = rvProperties;
    this.tvAddOptions = tvAddOptions;
    this.tvAddProperty = tvAddProperty;
    this.viewDivider = viewDivider;
    this.viewFooter = viewFooter;
  }

  /**
   * Abstract, so any concrete binding must decide how a new Property reaches mProperty and the
   * views.
   */
  public abstract void setProperty(@Nullable Property property);

  @Nullable
  public Property getProperty() {
    // Returns whatever was last stored in mProperty, or null if nothing has been set.
    return mProperty;
  }

  @NonNull
  public static ActivityAddGoodsPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the two-argument path, which passes a null root and attachToRoot false, so the
    // returned root has no parent until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddGoodsPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddGoodsPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are handed on unchanged, so they behave as in LayoutInflater.inflate.
    return ViewDataBinding.<ActivityAddGoodsPropertyBinding>inflateInternal(inflater, R.layout.activity_add_goods_property, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAddGoodsPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddGoodsPropertyBinding>inflateInternal(inflater, R.layout.activity_add_goods_property, null, false, component);
  }

  public static ActivityAddGoodsPropertyBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_add_goods_property layout, because the
    // lookup below is keyed by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddGoodsPropertyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAddGoodsPropertyBinding)bind(component, view, R.layout.activity_add_goods_property);
  }
}
