/*
 * Gives typed access to layout_hdivider_1px, which declares no id'd views or variables, so the
 * binding carries only its root. The inflate and bindView overloads fill in DataBindingUtil's
 * default component and call ViewDataBinding.inflateInternal or bind with that layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;

public abstract class LayoutHdividerBinding extends ViewDataBinding {

  /**
   * There are no fields to set, so construction is only the base class setup with the given local
   * field count.
   */
  public LayoutHdividerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutHdividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHdividerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHdividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHdividerBinding>inflateInternal(inflater, R.layout.layout_hdivider_1px, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutHdividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutHdividerBinding>inflateInternal(inflater, R.layout.layout_hdivider_1px, null, false, component);
  }

  public static LayoutHdividerBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHdividerBinding bindView(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from layout_hdivider_1px.
    return (LayoutHdividerBinding)bind(component, view, R.layout.layout_hdivider_1px);
  }
}
