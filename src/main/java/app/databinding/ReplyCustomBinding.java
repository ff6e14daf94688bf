/*
 * Exposes the views of layout_reply_custom as final fields set once by the constructor: a
 * ConstraintLayout container, a LimitEditText, a Space and a title TextView. All inflate overloads
 * end in ViewDataBinding.inflateInternal with R.layout.layout_reply_custom. bind looks up a
 * binding for a view inflated from that same layout. Overloads without a component use
 * DataBindingUtil.getDefaultComponent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;
import com.lambda.widget.LimitEditText;

public abstract class ReplyCustomBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final LimitEditText letContent;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final TextView titleText;

  /**
   * Passes the component, root and observed-field count to ViewDataBinding, then stores the four
   * views in the order given.
   */
  public ReplyCustomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintContainer, LimitEditText letContent, Space bottomSpace,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintContainer = constraintContainer;
    this.letContent = letContent;
    this.bottomSpace = bottomSpace;
    this.titleText = titleText;
  }

  @NonNull
  public static ReplyCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReplyCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default component; attachToParent decides whether the inflated root is added to
    // parent.
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReplyCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_reply_custom, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ReplyCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_reply_custom, null, false, component);
  }

  public static ReplyCustomBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReplyCustomBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the view against R.layout.layout_reply_custom and casts it to this
    // type.
    return (ReplyCustomBinding)bind(component, view, R.layout.layout_reply_custom);
  }
}
