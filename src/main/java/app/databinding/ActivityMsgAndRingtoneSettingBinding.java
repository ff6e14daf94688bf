/*
 * Abstract data-binding holder for the message and ringtone settings screen: nine InfoItem rows,
 * one SettingItem, a SeekBar, two TextViews and five plain divider Views, all final and assigned
 * once by the constructor. A concrete subclass locates the views and passes them up. Callers reach
 * it through the static inflate and bind methods, which pass
 * R.layout.activity_msg_and_ringtone_setting to ViewDataBinding and cast the result. The overloads
 * without a binding component fill in DataBindingUtil.getDefaultComponent(), so a component
 * registered there applies to every binding made through them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;
import com.lambda.widget.InfoItem;
import com.lambda.widget.SettingItem;

public abstract class ActivityMsgAndRingtoneSettingBinding extends ViewDataBinding {
  /**
   * Fields are final and set only in the constructor, so a binding cannot be re-pointed at other
   * views; a newly inflated layout needs a new binding.
   */
  @NonNull
  public final InfoItem itemAutoOrder;

  @NonNull
  public final InfoItem itemNewOrder;

  @NonNull
  public final InfoItem itemOrderCanceledByUser;

  @NonNull
  public final InfoItem itemOrderDeliveryException;

  @NonNull
  public final InfoItem itemOtherDeviceReceive;

  @NonNull
  public final InfoItem itemSixth;

  @NonNull
  public final InfoItem itemReminders;

  @NonNull
  public final InfoItem itemReservationIsComing;

  @NonNull
  public final InfoItem itemUserRequireRefund;

  @NonNull
  public final SettingItem settingItem;

  /**
   * Held as a plain SeekBar; nothing in this class attaches a listener or sets its range.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView summaryText;

  /**
   * The five dividers are typed as bare View, so they offer visibility and layout calls but no
   * widget-specific API.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  /**
   * Subclasses must pass the views in exactly this parameter order. Swapping two arguments of the
   * same type still compiles but wires the wrong row, for example itemOrderCanceledByUser in place of
   * itemOrderDeliveryException.
   */
  public ActivityMsgAndRingtoneSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, InfoItem itemAutoOrder, InfoItem itemNewOrder, InfoItem itemOrderCanceledByUser,
      InfoItem itemOrderDeliveryException, InfoItem itemOtherDeviceReceive, InfoItem itemSixth, InfoItem itemReminders,
      InfoItem itemReservationIsComing, InfoItem itemUserRequireRefund, SettingItem settingItem, SeekBar seekBar,
      TextView titleText, TextView summaryText, View divider1, View divider2, View divider3,
      View divider4, View divider5) {
    // Must run before the fields are stored; the base class keeps the root and the binding
    // component.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAutoOrder = itemAutoOrder;
    this.itemNewOrder = itemNewOrder;
    this.itemOrderCanceledByUser = itemOrderCanceledByUser;
    this.itemOrderDeliveryException = itemOrderDeliveryException;
    this.itemOtherDeviceReceive = itemOtherDeviceReceive;
    this.itemSixth = itemSixth;
    this.itemReminders = itemReminders;
    this.itemReservationIsComing = itemReservationIsComing;
    this.itemUserRequireRefund = itemUserRequireRefund;
    this.settingItem = settingItem;
    this.seekBar = seekBar;
    this.titleText = titleText;
    this.summaryText = summaryText;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
  }

  @NonNull
  public static ActivityMsgAndRingtoneSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMsgAndRingtoneSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the inflated root has no layout params from a container until the
    // caller adds it to one.
    return (ActivityMsgAndRingtoneSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_msg_and_ringtone_setting, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityMsgAndRingtoneSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMsgAndRingtoneSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root, when not null, supplies the layout params; it receives the view only when attachToRoot
    // is true.
    return (ActivityMsgAndRingtoneSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_msg_and_ringtone_setting, root, attachToRoot, bindingComponent);
  }

  public static ActivityMsgAndRingtoneSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMsgAndRingtoneSettingBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps a view already inflated from this layout; the layout id makes DataBindingUtil build
    // the matching subclass.
    return (ActivityMsgAndRingtoneSettingBinding)bind(bindingComponent, view, R.layout.activity_msg_and_ringtone_setting);
  }
}
