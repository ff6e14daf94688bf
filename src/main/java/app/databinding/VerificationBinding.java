/*
 * Gives typed access to the activity_verification layout and a bindable VerificationActivity
 * variable. The layout holds a TimerTextView, an EditText, two InfoItem rows, a LinearLayout and a
 * StateTextView. The views are handed in once through the constructor and kept in final fields.
 * The activity is read through getActivity, while setActivity is left to a subclass. Every bind
 * and inflate overload resolves to ViewDataBinding.bind or inflateInternal with the
 * activity_verification layout ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.ui.wallet.VerificationActivity;
import com.lambda.widget.InfoItem;
import com.lambda.widget.StateTextView;
import com.lambda.widget.TimerTextView;

public abstract class VerificationBinding extends ViewDataBinding {

    @NonNull
    public final TimerTextView codeButton;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final InfoItem itemPayPwd;
    @NonNull
    public final InfoItem itemPhone;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final StateTextView submitButton;
    @Bindable
    public VerificationActivity activity;

    /**
     * Every view field is set here and never reassigned, while activity keeps its default of null.
     */
    public VerificationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TimerTextView codeButton, EditText phoneInput, InfoItem itemPayPwd, InfoItem itemPhone
        , LinearLayout contentLayout, StateTextView submitButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeButton = codeButton;
        this.phoneInput = phoneInput;
        this.itemPayPwd = itemPayPwd;
        this.itemPhone = itemPhone;
        this.contentLayout = contentLayout;
        this.submitButton = submitButton;
    }
    public static VerificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VerificationBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_verification.
        return (VerificationBinding)bind(component, view, R.layout.activity_verification);
    }

    @NonNull
    public static VerificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here or in the two-argument form, with the layout ID fixed.
        return (VerificationBinding)inflateInternal(inflater, R.layout.activity_verification, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static VerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (VerificationBinding)inflateInternal(inflater, R.layout.activity_verification, null, false, component);
    }
    /**
     * No implementation is given here, so how the field is written and whether a rebind follows
     * depend on the subclass.
     */
    public abstract void setActivity(@Nullable VerificationActivity verificationActivity);
    @Nullable
    public VerificationActivity getActivity() {
        return activity;
    }
}
