/*
 * Holds typed references to the views of the activity_my_bank_card layout plus one bindable
 * view-model variable, on top of the data-binding ViewDataBinding base. Every static inflate and
 * bind overload ends in either ViewDataBinding.inflateInternal or the base bind, always passing
 * the activity_my_bank_card layout id. Overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent(). A concrete subclass must implement setBankCard;
 * getBankCard simply reads the field back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.widget.SwipeRefreshLayoutEx;
import com.google.android.material.appbar.AppBarLayout;

import app.ui.listener2.BoundCardViewModel;

public abstract class ActivityMyBankCardBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SwipeRefreshLayoutEx swipe;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  public BoundCardViewModel bankCard;

  public ActivityMyBankCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, LinearLayout contentLayout, LinearLayout bottomLayout,
      RecyclerView rvContent, SwipeRefreshLayoutEx swipe, Toolbar toolbar) {
    // The base takes the component, the root and the count of observed local fields. The view
    // fields are final, so they are fixed here for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.bottomLayout = bottomLayout;
    this.rvContent = rvContent;
    this.swipe = swipe;
    this.toolbar = toolbar;
  }

  public abstract void setBankCard(@Nullable BoundCardViewModel bankCard);

  @Nullable
  public BoundCardViewModel getBankCard() {
    return bankCard;
  }

  @Deprecated
  @NonNull
  public static ActivityMyBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The caller's root and attach flag are handed on unchanged, so attachment and layout params
    // follow LayoutInflater's usual rules for those two arguments.
    return ViewDataBinding.<ActivityMyBankCardBinding>inflateInternal(inflater, R.layout.activity_my_bank_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Simplest entry point: it delegates to the two-argument overload, which inflates with no
    // parent, does not attach, and uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false means no parent layout params are applied to the root of
    // activity_my_bank_card.
    return ViewDataBinding.<ActivityMyBankCardBinding>inflateInternal(inflater, R.layout.activity_my_bank_card, null, false, component);
  }

  public static ActivityMyBankCardBinding bind(@NonNull View root) {
    // Binds an already inflated tree using the default component.
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyBankCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyBankCardBinding bind(@NonNull View root, @Nullable Object component) {
    // The cast holds only when root was inflated from activity_my_bank_card, since that layout id
    // is what the base bind is given.
    return (ActivityMyBankCardBinding)bind(component, root, R.layout.activity_my_bank_card);
  }
}
