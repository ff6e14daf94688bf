/*
 * Typed access to the views of layout_alert_content: a divider, a cancel text, a confirm text and
 * a FitTextView for the content. The final fields are set once by the constructor. The static bind
 * and inflate overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads. Those hand the layout id to ViewDataBinding, which inflates or binds the
 * layout and returns the concrete binding.
 */
package com.lambda.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lambda.widget.FitTextView;
import com.lambda.widget.R;

public abstract class LayoutAlertContentBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final FitTextView tvContent;

  /**
   * The component, root and local field count go to ViewDataBinding; the four views are stored
   * as-is in the public final fields.
   */
  public LayoutAlertContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView tvCancel, TextView tvConfirm, FitTextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  @NonNull
  public static LayoutAlertContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAlertContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAlertContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the inflated root is added to root follows attachToRoot; root may be null.
    return ViewDataBinding.<LayoutAlertContentBinding>inflateInternal(inflater, R.layout.layout_alert_content, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAlertContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAlertContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload never attaches: it inflates with a null root and attachToRoot false, so the
    // caller adds the returned root itself.
    return ViewDataBinding.<LayoutAlertContentBinding>inflateInternal(inflater, R.layout.layout_alert_content, null, false, component);
  }

  @Deprecated
  @Nullable
  public static LayoutAlertContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Marked nullable, so callers should check the result before using the view fields.
    return (LayoutAlertContentBinding)bind(component, view, R.layout.layout_alert_content);
  }
}
