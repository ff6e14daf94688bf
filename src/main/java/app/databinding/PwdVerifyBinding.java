/*
 * Concrete binding that hands ActivitySetPayPwdBinding three RelativeLayout sections, each with a
 * LinearLayout and a KeyboardViewEx, plus two SafePwdView inputs and a VerifyCodeView, and binds
 * two String variables to text. password drives titleText and confirmPassword drives a private
 * TextView at slot 2. Each setter stores its value, sets its own dirty bit, notifies observers and
 * schedules a rebind. executeBindings copies and clears the flags under the lock, then writes only
 * the texts whose bit or the invalidate-all bit was set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilator.bgw.merchant.R;

public class PwdVerifyBinding extends ActivitySetPayPwdBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 2 are absent: the root, titleText and the second TextView are found by
        // binding tags, which is why exactly those three have their tags cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_first, 3);
        sViewsWithIds.put(R.id.ll_top, 4);
        sViewsWithIds.put(R.id.pwd_first, 5);
        sViewsWithIds.put(R.id.keyboard_first, 6);
        sViewsWithIds.put(R.id.rl_second, 7);
        sViewsWithIds.put(R.id.ll_top1, 8);
        sViewsWithIds.put(R.id.pwd_second, 9);
        sViewsWithIds.put(R.id.keyboard_second, 10);
        sViewsWithIds.put(R.id.rl_sms_code, 11);
        sViewsWithIds.put(R.id.ll_top2, 12);
        sViewsWithIds.put(R.id.pwd_sms_code, 13);
        sViewsWithIds.put(R.id.tv_sms_tip, 14);
        sViewsWithIds.put(R.id.keyboard_sms_code, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public PwdVerifyBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private PwdVerifyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order; the three KeyboardViewEx and two
        // SafePwdView slots share types, so a swap compiles and wires the wrong section.
        super(bindingComponent, root, 0
            , (com.lambda.widget.KeyboardViewEx) bindings[6]
            , (com.lambda.widget.KeyboardViewEx) bindings[10]
            , (com.lambda.widget.KeyboardViewEx) bindings[15]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (com.lambda.widget.SafePwdView) bindings[5]
            , (com.lambda.widget.SafePwdView) bindings[9]
            , (com.lambda.widget.VerifyCodeView) bindings[13]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit above the two variable bits, so the next
                // executeBindings writes both texts.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged. A non-String value
        // throws ClassCastException, and an unknown id returns false without any change.
        if (39 == variableId) {
            setConfirmPassword((java.lang.String) variable);
        }
        else if (50 == variableId) {
            setPassword((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfirmPassword(@Nullable java.lang.String ConfirmPassword) {
        this.confirmPassword = ConfirmPassword;
        synchronized(this) {
            // Flags change only under this lock, so a setter running while executeBindings copies
            // and clears them keeps its bit for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setPassword(@Nullable java.lang.String Password) {
        this.password = Password;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read after the flags are cleared, so a value set during this pass is at worst
        // written now and again on the rebind its setter requested.
        java.lang.String confirmPassword = this.confirmPassword;
        java.lang.String password = this.password;
        // 0x5 is confirmPassword's bit plus invalidate-all; after only setPassword the flags are
        // 0x2, and since 0x2 & 0x5 is 0 this text is left alone while 0x2 & 0x6 updates titleText.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, confirmPassword);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, password);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): confirmPassword
        flag 1 (0x2L): password
        flag mapping end*/
}
