/*
 * Binds the login screen's layout to a LoginActivity. The constructor locates the views once.
 * executeBindings pushes the activity's three string fields into three text inputs and installs
 * one shared click handler on six views, and that handler forwards every click to the activity.
 * Setting the activity, or invalidating, records bits in pendingFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and applies only the work they
 * call for. Typing flows the other way through three inverse listeners: each writes its input's
 * text into the same activity field that executeBindings reads into that input, but only while an
 * activity is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.ui.login.LoginActivity;

public class ActivityLoginBinding extends LoginBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding tag, keyed by id to their slot in the bindings array;
     * here they fill slots 10 to 14.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_input, 10);
        sViewsWithIds.put(R.id.ll_code, 11);
        sViewsWithIds.put(R.id.tv_get_code, 12);
        sViewsWithIds.put(R.id.til_pwd, 13);
        sViewsWithIds.put(R.id.cb_agree, 14);
    }
    
    
    /**
     * Created on the first bind that has a non-null activity and reused afterwards, so a rebind
     * does not allocate a new listener.
     */
    private LoginClickHandler clickHandler;
    private final LinearLayout rootLayout;
    /**
     * Dirty bits, guarded by synchronized(this): 0x1 means the activity changed, and 0x2 means a
     * full invalidation.
     */
    private long pendingFlags;

    public ActivityLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 15-slot array from the inflated tree. Slot 0 is the root layout, and
        // the id table supplies slots 10 to 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0 ,
            (android.widget.CheckBox) bindings[14]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (com.lambda.widget.TimerTextView) bindings[12]
            , (com.lambda.widget.StateTextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Every bit starts set, but invalidateAll at the end of this constructor overwrites the
        // value with 0x2.
        this.pendingFlags = -1;
        // The tags are cleared once the views are held in fields.
        this.phoneInput.setTag(null);
        this.passwordInput.setTag(null);
        this.codeInput.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.registerText.setTag(null);
        this.loginButton.setTag(null);
        this.forgetText.setTag(null);
        this.agreementText.setTag(null);
        this.privacyText.setTag(null);
        this.hintText.setTag(null);
        // Marks the root view with this binding so the binding can be retrieved from the view
        // later.
        setRootTag(root);
        // Schedules the first bind, so the inputs, listeners and text watchers are applied even if
        // no activity is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so a pending 0x1 bit is replaced. That is
                // harmless, because 0x2 alone already passes every mask test in executeBindings.
                pendingFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this layout accepts. Any other id returns false so the caller
        // knows nothing was applied.
        if (1 == variableId) {
            setActivity((com.prilator.bgw.merchant.ui.login.LoginActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.prilator.bgw.merchant.ui.login.LoginActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Only the activity bit is set. The next executeBindings therefore refreshes the texts
            // and click listeners but does not reattach the text watchers, which need 0x2.
            pendingFlags |= 0x1L;
        }
        // Announces property id 1 to observers before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared together, so a change made during this pass schedules
            // a fresh rebind instead of being lost.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        java.lang.String activityVerifyCode = null;
        java.lang.String activityPhoneNumber = null;
        java.lang.String activityPassword = null;
        com.prilator.bgw.merchant.ui.login.LoginActivity activity = this.activity;
        LoginClickHandler activityClickHandler = null;

        // Mask 0x3 matches either a new activity or a full invalidation. With a null activity, the
        // three strings and the handler stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (activity != null) {
                    // read activity.verifyCode
                    activityVerifyCode = activity.verifyCode;
                    // read activity.phoneNumber
                    activityPhoneNumber = activity.phoneNumber;
                    // read activity.password
                    activityPassword = activity.password;


                    // one click handler is reused for all clickable views
                    if (clickHandler == null) {
                        clickHandler = new LoginClickHandler();
                    }
                    // For a non-null activity, setActivity returns the handler itself, so this
                    // value is non-null here.
                    activityClickHandler = clickHandler.setActivity(activity);
                }
        }
        // Runs on the same bits. When the activity is null, the inputs get null text and all six
        // views lose their click listener.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, activityVerifyCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, activityPhoneNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeInput, activityPassword);
            this.registerText.setOnClickListener(activityClickHandler);
            this.loginButton.setOnClickListener(activityClickHandler);
            this.forgetText.setOnClickListener(activityClickHandler);
            this.agreementText.setOnClickListener(activityClickHandler);
            this.privacyText.setOnClickListener(activityClickHandler);
            this.hintText.setOnClickListener(activityClickHandler);
        }
        // Watchers are attached only on a full invalidation. For example, dirtyFlags 0x1 from
        // setActivity alone skips this block, since 0x1 & 0x2 is 0.
        if ((dirtyFlags & 0x2L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)usernameListener);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)codeListener);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)passwordListener);
        }
    }
    // Listener Stub Implementations
    private InverseBindingListener usernameListener = new InverseBindingListener() {
        // Called through the text watcher installed in executeBindings when phoneInput changes; it
        // copies the current text back to the activity.
        @Override
        public void onChange() {
            // Inverse of activity.verifyCode
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
            // activity != null
            boolean activityJavaLangObjectNull = false;
            // activity
            com.prilator.bgw.merchant.ui.login.LoginActivity activity = ActivityLoginBinding.this.activity;



            // Without an activity, the typed text is dropped rather than stored.
            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {




                activity.verifyCode = callbackArg_0;
            }
        }
    };
    /**
     * Watches passwordInput and writes its text into the activity field that executeBindings reads
     * into that input.
     */
    private InverseBindingListener codeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activity.phoneNumber
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            // activity != null
            boolean activityJavaLangObjectNull = false;
            // activity
            com.prilator.bgw.merchant.ui.login.LoginActivity activity = ActivityLoginBinding.this.activity;



            // A null activity means the text change is ignored.
            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {




                activity.phoneNumber = callbackArg_0;
            }
        }
    };
    /**
     * Watches codeInput and writes its text back into the field that executeBindings reads into
     * it.
     */
    private InverseBindingListener passwordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activity.password
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeInput);
            // activity
            com.prilator.bgw.merchant.ui.login.LoginActivity activity = ActivityLoginBinding.this.activity;
            // activity != null
            boolean activityJavaLangObjectNull = false;



            // As in the other listeners, nothing is stored while no activity is bound.
            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {




                activity.password = callbackArg_0;
            }
        }
    };
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
    public static class LoginClickHandler implements View.OnClickListener {
        /**
         * Target of every click forwarded by onClick.
         */
        private LoginActivity loginActivity;

        /**
         * Returns null for a null activity, so the caller installs no listener. Otherwise it
         * returns this, so one instance serves all six views.
         */
        public LoginClickHandler setActivity(LoginActivity activity) {
            loginActivity = activity;
            if (activity == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View v) {
            // Passes the clicked view along, so the activity can tell which of the six views was
            // pressed.
            loginActivity.onClick(v);
        }
    }

}
