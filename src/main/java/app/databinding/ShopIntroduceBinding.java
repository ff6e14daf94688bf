/*
 * Declares the data binding for the activity_shop_introduce layout: an introduction EditText, a
 * GridPicView, a bottom Space, two TextViews and a bindable Store whose setter a subclass
 * supplies. Each inflate overload reaches ViewDataBinding.inflateInternal with that layout, and
 * each bind overload reaches ViewDataBinding.bind. DataBindingUtil.getDefaultComponent() is used
 * whenever no component is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.data.Store;
import com.lambda.widget.GridPicView;

public abstract class ShopIntroduceBinding extends ViewDataBinding {
  @NonNull
  public final EditText etIntroduce;

  @NonNull
  public final GridPicView gpv;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTip;

  /**
   * Set only through the subclass's setStore. getStore returns it unchanged, and it may be null.
   */
  @Bindable
  public Store mStore;

  public ShopIntroduceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etIntroduce, GridPicView gpv, Space spaceBottom, TextView tvCount,
      TextView tvTip) {
    // The five views come from the inflated layout and are stored in final fields once the base
    // class has been set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.etIntroduce = etIntroduce;
    this.gpv = gpv;
    this.spaceBottom = spaceBottom;
    this.tvCount = tvCount;
    this.tvTip = tvTip;
  }

  public abstract void setStore(@Nullable Store store);

  @Nullable
  public Store getStore() {
    return mStore;
  }

  @NonNull
  public static ShopIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Despite the class name, the layout used is activity_shop_introduce. Changing this id also
    // changes what the other inflate and bind overloads expect.
    return ViewDataBinding.<ShopIntroduceBinding>inflateInternal(inflater, R.layout.activity_shop_introduce, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ShopIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ShopIntroduceBinding>inflateInternal(inflater, R.layout.activity_shop_introduce, null, false, component);
  }

  public static ShopIntroduceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopIntroduceBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the same layout id as the inflate overloads and casts the result to this type.
    return (ShopIntroduceBinding)bind(component, view, R.layout.activity_shop_introduce);
  }
}
