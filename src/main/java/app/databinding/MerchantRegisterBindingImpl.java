/*
 * Connects three text inputs of the merchant register screen to an activity variable in both
 * directions. executeBindings copies the activity's invite code, phone and password into nameEdit,
 * codeEdit and emailEdit. The three InverseBindingListener fields copy user edits back through the
 * matching setters. mDirtyFlags, guarded by synchronized(this), records what must be rebound: bit
 * 0x1 after setActivity and bit 0x2 after invalidateAll. requestRebind schedules executeBindings,
 * which reads the flags and clears them.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.ui.merchant.settled.MerchantRegisterActivity;

public class MerchantRegisterBindingImpl extends ActivityMerchantRegisterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slots 4 to 8 of the bindings array. The bound views in slots 1 to 3 have no
     * entry here and are located by their layout tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_code, 4);
        sViewsWithIds.put(R.id.tv_get_code, 5);
        sViewsWithIds.put(R.id.til_pwd, 6);
        sViewsWithIds.put(R.id.tv_confirm, 7);
        sViewsWithIds.put(R.id.tv_to_login, 8);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Reads nameEdit's current text and stores it as the activity's invite code. An edit made
     * while mActivity is null is dropped.
     */
    private InverseBindingListener accountListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activity.getInviteCode()
            //         is activity.setInviteCode((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(nameEdit);
            // activity
            MerchantRegisterActivity activity = mActivity;
            // activity != null
            boolean activityJavaLangObjectNull = false;



            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {




                activity.setInviteCode(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Copies codeEdit's text into setPhone. This mirrors executeBindings, which fills codeEdit
     * from getPhone.
     */
    private InverseBindingListener codeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activity.getPhone()
            //         is activity.setPhone((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(codeEdit);
            // activity
            MerchantRegisterActivity activity = mActivity;
            // activity != null
            boolean activityJavaLangObjectNull = false;



            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {




                activity.setPhone(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Copies emailEdit's text into setPassword. This mirrors executeBindings, which fills
     * emailEdit from getPassword.
     */
    private InverseBindingListener passwordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activity.getPassword()
            //         is activity.setPassword((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(emailEdit);
            // activity
            MerchantRegisterActivity activity = mActivity;
            // activity != null
            boolean activityJavaLangObjectNull = false;



            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {




                activity.setPassword(((java.lang.String) callbackArg_0));
            }
        }
    };

    public MerchantRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array. Slot 0 is the root LinearLayout, slots 1 to 3 are
        // the bound edit views, and slots 4 to 8 are the IDs listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MerchantRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.lambda.widget.StateTextView) bindings[7]
            , (com.lambda.widget.TimerTextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the view tags that mapBindings read while locating these views.
        this.nameEdit.setTag(null);
        this.codeEdit.setTag(null);
        this.emailEdit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that a later lookup of the binding for that root
        // finds this instance.
        setRootTag(root);
        // Forces the first full pass, which both fills the text and installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so it drops a pending 0x1. That is harmless,
                // because 0x2 alone already makes executeBindings reread the activity and set the
                // text.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the variable ID for activity. Any other ID returns false and leaves the binding
        // unchanged.
        if (1 == variableId) {
            setActivity((com.prilator.bgw.merchant.ui.merchant.settled.MerchantRegisterActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.prilator.bgw.merchant.ui.merchant.settled.MerchantRegisterActivity Activity) {
        // The field is written before the flag is set, so the pass that follows reads the new
        // activity.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports property 1 to registered callbacks and then asks for executeBindings to run.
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
            // The flags are taken and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        java.lang.String activityInviteCode = null;
        java.lang.String activityPassword = null;
        java.lang.String activityPhone = null;
        // activity
        MerchantRegisterActivity activity = mActivity;
        // activity != null

        boolean activityJavaLangObjectNull = false;
        // The mask 0x3 matches either bit. With a null activity the three strings stay null, so
        // the edit views are given null text.
        if ((dirtyFlags & 0x3L) != 0) {
            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {


                // read activity.inviteCode
                activityInviteCode = activity.getInviteCode();
                // read activity.password
                activityPassword = activity.getPassword();
                // read activity.phone
                activityPhone = activity.getPhone();
            }
        }
        // Runs on either bit. For example, after setActivity alone (flags 0x1), the text is
        // refreshed from the new activity.
        if ((dirtyFlags & 0x3L) != 0) {
                // activity.inviteCode
            TextViewBindingAdapter.setText(this.nameEdit, activityInviteCode);
                // activity.phone
            TextViewBindingAdapter.setText(this.codeEdit, activityPhone);
                // activity.password
            TextViewBindingAdapter.setText(this.emailEdit, activityPassword);
        }
        // Watchers are attached only on a full pass (0x2). So setActivity alone never attaches
        // them again, and setTextWatcher replaces a watcher it set earlier on the same view
        // instead of stacking another one.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, accountListener);
            TextViewBindingAdapter.setTextWatcher(this.codeEdit, null, null, null, codeListener);
            TextViewBindingAdapter.setTextWatcher(this.emailEdit, null, null, null, passwordListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
