/*
 * Exposes the tab strip and view pager of the pending orders fragment as fields. Subclasses pass
 * both views to the constructor. The static helpers inflate the fragment_pending_order layout or
 * bind an existing view to it, each time through ViewDataBinding. The helpers without a component
 * argument use DataBindingUtil's default component and forward to the deprecated overloads.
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
import com.lambda.widget.HackyProblematicViewPager;
import com.lambda.widget.TabLayoutEx;

public abstract class FragmentPendingOrderBinding extends ViewDataBinding {
  @NonNull
  public final TabLayoutEx tabLayout;

  @NonNull
  public final HackyProblematicViewPager vpOrder;

  /**
   * The two views are stored as given. _localFieldCount goes on to ViewDataBinding.
   */
  public FragmentPendingOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayoutEx tabLayout, HackyProblematicViewPager vpOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.vpOrder = vpOrder;
  }

  @NonNull
  public static FragmentPendingOrderBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Inflates detached, with the default component.
    return inflateLayoutNoParent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPendingOrderBinding inflateLayoutIntoGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parentGroup, boolean toGroup) {
    // Forwards with the default component. toGroup controls whether the tree is added to
    // parentGroup.
    return inflateLayoutWithComponent(inflater, parentGroup, toGroup, DataBindingUtil
        .getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPendingOrderBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parentGroup, boolean toGroup,
      @Nullable Object component) {
    // The cast relies on the fragment_pending_order layout producing a subclass of this type.
    return (FragmentPendingOrderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pending_order, parentGroup, toGroup, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPendingOrderBinding inflateLayoutNoParent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (FragmentPendingOrderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pending_order, null, false, component);
  }

  /**
   * Binds the given view as this layout through ViewDataBinding.bind, using the default component.
   */
  public static FragmentPendingOrderBinding findBinding(@NonNull View view) {
    return findBindingWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPendingOrderBinding findBindingWithComponent(@NonNull View view,
      @Nullable Object component) {
    // component may be null. The layout id selects the binding class.
    return (FragmentPendingOrderBinding)ViewDataBinding.bind(component,view,R.layout.fragment_pending_order);
  }
}
