/*
 * Typed view holder for the add-bank-card screen. It exposes that layout's widgets as final fields
 * and carries two bindable variables, a BankCardViewModel and an AddBankCardActivity. An instance
 * comes either from one of the static inflate overloads, which inflate
 * R.layout.activity_add_bank_card, or from bind on a view already inflated from that layout. The
 * shorter overloads pass DataBindingUtil's default component and delegate to the longer ones.
 * Concrete subclasses implement setViewModel and setActivity, so the getters return only what a
 * subclass has stored in the m-fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.ui.wallet.AddBankCardActivity;
import com.lambda.widget.EditTextEx;
import com.lambda.widget.InfoItem;
import com.lambda.widget.StateTextView;
import com.lambda.widget.TimerTextView;

import app.ui.listener2.BankCardViewModel;

public abstract class ActivityAddBankCardBinding extends ViewDataBinding {
  @NonNull
  public final TimerTextView codeTimer;

  @NonNull
  public final CheckBox cbWithdraw;

  @NonNull
  public final EditTextEx cardNumberEdit;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final InfoItem itemBank;

  @NonNull
  public final InfoItem itemIdCard;

  @NonNull
  public final InfoItem itemName;

  @NonNull
  public final InfoItem itemPhone;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final StateTextView submitButton;

  @NonNull
  public final TextView titleText;

  /**
   * Returned by getViewModel. Nothing in this class assigns it, so it stays null until a
   * subclass's setViewModel stores a value.
   */
  @Bindable
  public BankCardViewModel mViewModel;

  @Bindable
  public AddBankCardActivity mActivity;

  /**
   * Widget references are stored exactly as passed. The base constructor takes the binding
   * component, the root view and the count of locally observed fields.
   */
  public ActivityAddBankCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TimerTextView codeTimer, CheckBox cbWithdraw, EditTextEx cardNumberEdit,
      EditText phoneEdit, InfoItem itemBank, InfoItem itemIdCard, InfoItem itemName,
      InfoItem itemPhone, LinearLayout layoutBack, LinearLayout layoutContent,
      StateTextView submitButton, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeTimer = codeTimer;
    this.cbWithdraw = cbWithdraw;
    this.cardNumberEdit = cardNumberEdit;
    this.phoneEdit = phoneEdit;
    this.itemBank = itemBank;
    this.itemIdCard = itemIdCard;
    this.itemName = itemName;
    this.itemPhone = itemPhone;
    this.layoutBack = layoutBack;
    this.layoutContent = layoutContent;
    this.submitButton = submitButton;
    this.titleText = titleText;
  }

  /**
   * Implemented by subclasses, which decide whether storing the model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable BankCardViewModel viewModel);

  @Nullable
  public BankCardViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setActivity(@Nullable AddBankCardActivity activity);

  @Nullable
  public AddBankCardActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the (inflater, component) overload, which inflates with no parent and does not
    // attach.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under the given parent and returns its binding. With
    // attachToRoot true, the new view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_bank_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_bank_card, null, false, component);
  }

  public static ActivityAddBankCardBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddBankCardBinding bind(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding for the view from the activity_add_bank_card layout id. The cast
    // assumes the view was inflated from that layout.
    return (ActivityAddBankCardBinding)bind(component, view, R.layout.activity_add_bank_card);
  }
}
