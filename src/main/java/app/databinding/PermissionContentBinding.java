/*
 * Exposes four views of a prompt layout as final fields of an abstract data-binding class: a
 * content container and title, subtitle and action text views. Instances come either from
 * inflating layout_permission_content through the inflate overloads or from bind on a view already
 * created from it. In both cases ViewDataBinding selects the concrete subclass by layout id and
 * fills the fields through the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;

public abstract class PermissionContentBinding extends ViewDataBinding {
  @NonNull
  public final View contentView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView actionView;

  public PermissionContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View contentView, TextView titleView, TextView subtitleView, TextView actionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.actionView = actionView;
  }

  @NonNull
  public static PermissionContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with DataBindingUtil's default component; the two-argument form then inflates with
    // no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PermissionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PermissionContentBinding>inflateInternal(inflater, R.layout.layout_permission_content, null, false, component);
  }

  @NonNull
  public static PermissionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; it then supplies no layout params and the view is not attached anywhere.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PermissionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PermissionContentBinding>inflateInternal(inflater, R.layout.layout_permission_content, root, attachToRoot, component);
  }

  public static PermissionContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PermissionContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Succeeds only for a view inflated from layout_permission_content, because the binding class
    // is chosen by that layout id.
    return (PermissionContentBinding)bind(component, view, R.layout.layout_permission_content);
  }
}
