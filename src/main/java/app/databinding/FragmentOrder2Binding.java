/*
 * Abstract data binding holding eight views of fragment_order2: a root ConstraintLayout, an icon,
 * a TabLayoutEx with two CheckedTextView tabs, a title, a divider and a HackyProblematicViewPager.
 * The views are assigned once in the constructor and never change. Static helpers create
 * instances. Every inflate overload ends in inflateInternal with the fragment_order2 layout id,
 * and both bind overloads end in ViewDataBinding.bind. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). There are no variables, so the binding carries no state
 * beyond the view references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;
import com.lambda.widget.HackyProblematicViewPager;
import com.lambda.widget.TabLayoutEx;

/**
 * Holds the views of fragment_order2. The class name does not match the layout name, so search by
 * the layout id when changing either.
 */
public abstract class FragmentOrder2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TabLayoutEx tabLayout;

  @NonNull
  public final CheckedTextView firstTab;

  @NonNull
  public final CheckedTextView secondTab;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View divider;

  @NonNull
  public final HackyProblematicViewPager vp;

  /**
   * Views arrive by position. firstTab and secondTab share a type, so passing them swapped still
   * compiles and only shows up at runtime.
   */
  public FragmentOrder2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView icon, TabLayoutEx tabLayout, CheckedTextView firstTab,
      CheckedTextView secondTab, TextView titleView, View divider,
      HackyProblematicViewPager vp) {
    // ViewDataBinding receives only the component, root and local field count. The views are kept
    // in this class's final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.tabLayout = tabLayout;
    this.firstTab = firstTab;
    this.secondTab = secondTab;
    this.titleView = titleView;
    this.divider = divider;
    this.vp = vp;
  }

  @NonNull
  public static FragmentOrder2Binding inflate(@NonNull LayoutInflater inflater) {
    // Default component, no parent, not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrder2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The explicit type argument gives the result this type without a cast, unlike the bind
    // overload below.
    return ViewDataBinding.<FragmentOrder2Binding>inflateInternal(inflater, R.layout.fragment_order2, null, false, component);
  }

  @NonNull
  public static FragmentOrder2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new root is already a child of root. With false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrder2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload reaches this call with fragment_order2.
    return ViewDataBinding.<FragmentOrder2Binding>inflateInternal(inflater, R.layout.fragment_order2, root, attachToRoot, component);
  }

  public static FragmentOrder2Binding bind(@NonNull View view) {
    // Fetches the default component on each call and delegates to the deprecated overload, which
    // does the binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrder2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from fragment_order2 and casts the result to this type.
    return (FragmentOrder2Binding)bind(component, view, R.layout.fragment_order2);
  }
}
