/*
 * Holds the views of the activity_white_list layout as public final fields: two InfoItem rows,
 * three TextViews and a plain View. The inflate overloads converge on
 * ViewDataBinding.inflateInternal with R.layout.activity_white_list, and bind wraps a view already
 * inflated from that layout. Both fall back to DataBindingUtil's default component when none is
 * given. No bindable variables are declared, so the class only offers typed view access.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;
import com.lambda.widget.InfoItem;

public abstract class ActivityWhiteListBinding extends ViewDataBinding {
  @NonNull
  public final InfoItem infoFirst;

  @NonNull
  public final InfoItem infoSecond;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final View divider;

  /**
   * Hands the component, root and observed-field count to ViewDataBinding, then assigns the
   * supplied views in parameter order.
   */
  public ActivityWhiteListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InfoItem infoFirst, InfoItem infoSecond, TextView labelOne, TextView labelTwo,
      TextView labelThree, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoFirst = infoFirst;
    this.infoSecond = infoSecond;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.divider = divider;
  }

  @NonNull
  public static ActivityWhiteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWhiteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default component and delegates. With attachToParent true the root is added to
    // parent; with false, parent only informs inflation.
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWhiteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_white_list, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWhiteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_white_list, null, false, component);
  }

  public static ActivityWhiteListBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWhiteListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for the view using the activity_white_list layout id and
    // narrows it to this type.
    return (ActivityWhiteListBinding)bind(component, view, R.layout.activity_white_list);
  }
}
