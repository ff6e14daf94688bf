/*
 * Holds typed references to the views of the activity_change_phone layout and one bindable
 * activity reference, for a data-binding subclass to fill. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload casts what
 * ViewDataBinding.bind returns for the same id. The concrete subclass that these calls produce
 * implements setActivity, and getActivity reads the stored field back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.ui.mine.setting.ChangePhoneActivity;
import com.lambda.widget.StateTextView;
import com.lambda.widget.TimerTextView;

public abstract class ChangePhoneBinding extends ViewDataBinding {
  @NonNull
  public final StateTextView btnSubmit;
  @NonNull
  public final EditText etCode;
  @NonNull
  public final LinearLayout layoutCode;
  @NonNull
  public final LinearLayout layoutNewPhone;
  @NonNull
  public final LinearLayout layoutPhone;
  @NonNull
  public final EditText etPhone;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final TimerTextView tvCountdown;
  @NonNull
  public final TextView tvConfirmSuccess;
  @NonNull
  public final TextView tvCurPhone;
  @NonNull
  public final TextView tvNewPhone;

  /**
   * Backing field for getActivity; it is null until something assigns it, so readers must handle
   * null.
   */
  @Bindable
  public ChangePhoneActivity mActivity;

  /**
   * Parameters arrive in a different order from the field declarations, and several share a type
   * (two EditTexts, three LinearLayouts, three TextViews), so swapping two of them still compiles
   * but silently binds the wrong view.
   */
  public ChangePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, EditText etCode, EditText etPhone, LinearLayout layoutCode,
      LinearLayout layoutNewPhone, LinearLayout layoutPhone, StateTextView btnSubmit,
      TextView tvConfirmSuccess, TextView tvCurPhone, TimerTextView tvCountdown, TextView tvNewPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etCode = etCode;
    this.layoutCode = layoutCode;
    this.layoutNewPhone = layoutNewPhone;
    this.layoutPhone = layoutPhone;
    this.etPhone = etPhone;
    this.rootLayout = rootLayout;
    this.tvCountdown = tvCountdown;
    this.tvConfirmSuccess = tvConfirmSuccess;
    this.tvCurPhone = tvCurPhone;
    this.tvNewPhone = tvNewPhone;
  }

  /**
   * Only declared here; the concrete generated subclass supplies the body, while this class just
   * exposes mActivity through getActivity.
   */
  public abstract void setActivity(@Nullable ChangePhoneActivity activity);

  @Nullable
  public ChangePhoneActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in DataBindingUtil's default component and delegates to the two-argument overload,
    // which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false it comes back detached
    // and the caller must place it.
    return ViewDataBinding.<ChangePhoneBinding>inflateInternal(inflater, R.layout.activity_change_phone, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChangePhoneBinding>inflateInternal(inflater, R.layout.activity_change_phone, null, false, component);
  }

  public static ChangePhoneBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated from this layout instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangePhoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChangePhoneBinding)bind(component, view, R.layout.activity_change_phone);
  }
}
