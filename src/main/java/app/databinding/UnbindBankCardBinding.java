/*
 * Exposes the views of a bank card screen as final fields and adds a bindable BoundCardViewModel
 * slot. The views include an app bar, toolbar, guideline, icon, content layout and several text
 * views. The class is abstract: ViewDataBinding creates the concrete subclass when
 * activity_unbind_bank_card is inflated or bound, and that subclass supplies setViewModel.
 * getViewModel only reads back the stored field, and the inflate and bind overloads without a
 * component forward with DataBindingUtil's default one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.listener2.BoundCardViewModel;
import com.prilator.bgw.merchant.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class UnbindBankCardBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CardView cv;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView bankIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView bankNameView;

  @NonNull
  public final TextView cardNumberView;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUnbind;

  /**
   * Read by getViewModel; it stays null until something assigns it.
   */
  @Bindable
  public BoundCardViewModel mViewModel;

  /**
   * All thirteen views are resolved before this constructor runs and are stored as given; the
   * model field is not set here.
   */
  public UnbindBankCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CardView cv, Guideline guideline, ImageView bankIcon,
      LinearLayout contentLayout, Toolbar toolbar, TextView titleView, TextView bankNameView,
      TextView cardNumberView, TextView tv4, TextView tvName, TextView tvType,
      TextView tvUnbind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.cv = cv;
    this.guideline = guideline;
    this.bankIcon = bankIcon;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.titleView = titleView;
    this.bankNameView = bankNameView;
    this.cardNumberView = cardNumberView;
    this.tv4 = tv4;
    this.tvName = tvName;
    this.tvType = tvType;
    this.tvUnbind = tvUnbind;
  }

  /**
   * Abstract, so the concrete binding decides how a new model is stored and when the views
   * refresh.
   */
  public abstract void setViewModel(@Nullable BoundCardViewModel viewModel);

  @Nullable
  public BoundCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UnbindBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with DataBindingUtil's default component, after which the layout is inflated with
    // no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnbindBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UnbindBankCardBinding>inflateInternal(inflater, R.layout.activity_unbind_bank_card, null, false, component);
  }

  @NonNull
  public static UnbindBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnbindBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass unchanged to the library inflater; a null root gives no parent
    // layout params.
    return ViewDataBinding.<UnbindBankCardBinding>inflateInternal(inflater, R.layout.activity_unbind_bank_card, root, attachToRoot, component);
  }

  public static UnbindBankCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UnbindBankCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views created from activity_unbind_bank_card, because the library
    // looks up the binding by that layout id.
    return (UnbindBankCardBinding)bind(component, view, R.layout.activity_unbind_bank_card);
  }
}
