/*
 * Abstract data-binding holder for the bank-card chooser layout, exposing its one RecyclerView.
 * Every static entry point ends in ViewDataBinding.inflateInternal or the protected bind with
 * R.layout.activity_choose_bank_card, which builds the concrete subclass that is then cast to this
 * type. The overloads without a binding component only fill in
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilator.bgw.merchant.R;

public abstract class ActivityChooseBankCardBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvContent;

  /**
   * Called by the concrete subclass with the view it located; the first three arguments go
   * straight to ViewDataBinding.
   */
  public ActivityChooseBankCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
  }

  @NonNull
  public static ActivityChooseBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChooseBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityChooseBankCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_choose_bank_card, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityChooseBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChooseBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When root is non-null, it supplies the layout params; the view is added to it only when
    // attachToRoot is true.
    return (ActivityChooseBankCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_choose_bank_card, root, attachToRoot, bindingComponent);
  }

  public static ActivityChooseBankCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseBankCardBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps a view already inflated from this layout; the layout id makes DataBindingUtil build
    // the matching subclass.
    return (ActivityChooseBankCardBinding)bind(bindingComponent, view, R.layout.activity_choose_bank_card);
  }
}
