/*
 * Holds typed references to the views of the add-goods-category layout: two text inputs, four text
 * views and a divider. Static factories either inflate that layout or bind to a view that is
 * already inflated. The one-argument inflate and the three-argument inflate fill in the default
 * binding component from DataBindingUtil and forward to the deprecated overloads. Those overloads
 * call the shared inflateInternal or bind helpers with the layout id. Concrete subclasses supply
 * the view references through the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;
import com.lambda.widget.LimitEditText;

public abstract class AddGoodsCategoryBinding extends ViewDataBinding {
  @NonNull
  public final LimitEditText etDesc;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final View divider;

  /**
   * The base constructor takes the binding component, the root view and the count of observed
   * local fields, and each view argument is stored in its matching final field.
   */
  public AddGoodsCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LimitEditText etDesc, EditText etName, TextView firstText, TextView secondText,
      TextView thirdText, TextView fourthText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDesc = etDesc;
    this.etName = etName;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.divider = divider;
  }

  @NonNull
  public static AddGoodsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddGoodsCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddGoodsCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding created for it, attaching
    // to root only when attachToRoot is true.
    return ViewDataBinding.<AddGoodsCategoryBinding>inflateInternal(inflater, R.layout.activity_add_goods_category, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AddGoodsCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddGoodsCategoryBinding>inflateInternal(inflater, R.layout.activity_add_goods_category, null, false, component);
  }

  public static AddGoodsCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddGoodsCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind helper finds or creates the binding for this layout id on the view, and the
    // result is cast to this type.
    return (AddGoodsCategoryBinding)bind(component, view, R.layout.activity_add_goods_category);
  }
}
