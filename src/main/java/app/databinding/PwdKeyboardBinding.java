/*
 * Connects the views of a PayPwdInputBinding layout to a PayPwdDialogFragment: setting the
 * fragment marks the binding dirty, and the next executeBindings pass routes clicks on imageView
 * and titleText to the fragment's onClick through one reused PresenterClickListener. The
 * constructor maps seven views from the root, slots 0 to 2 by tag and 3 to 6 by the ids in
 * sViewsWithIds, into the base class fields, then schedules a first full bind. mDirtyFlags is the
 * shared state: the setter and invalidateAll change it under the object's lock, and
 * executeBindings reads and clears it in one locked step. onFieldChange always returns false, so
 * only the setter and invalidateAll cause a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.ui.common.PayPwdDialogFragment;

public class PwdKeyboardBinding extends PayPwdInputBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each view id to its slot in the seven-slot bindings array that the private
        // constructor unpacks; the root, imageView and titleText fill slots 0 to 2 and are cleared
        // of their tags in the constructor.
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.tv_title, 3);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.tv_tip, 4);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.safe_pwd, 5);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.keyboard, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mRoot;
    // variables
    @Nullable
    private PwdKeyboardBinding.PresenterClickListener mPresenterOnClickAndroidViewViewOnClickListener;

    public PwdKeyboardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PwdKeyboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.lambda.widget.KeyboardViewEx) bindings[6]
            , (com.lambda.widget.SafePwdView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.imageView.setTag(null);
        this.mRoot = (android.widget.FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the catch-all flag, so a full invalidate satisfies executeBindings'
                // 0x3 mask even when no presenter has been set.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false, which tells the caller this binding has no such variable.
        if (24 == variableId) {
            setViewModel((app.ui.common.PayPwdDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PayPwdDialogFragment Presenter) {
        this.mViewModel = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener presenterOnClickAndroidViewViewOnClickListener = null;
        PayPwdDialogFragment presenter = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // When presenter is null this branch is skipped and the local stays null, so the
            // setOnClickListener calls below clear both listeners; otherwise the cached
            // PresenterClickListener is pointed at the new presenter instead of allocating a new
            // one for each bind.
            if (presenter != null) {
                // read presenter::onClick
                presenterOnClickAndroidViewViewOnClickListener = (((mPresenterOnClickAndroidViewViewOnClickListener == null) ? (mPresenterOnClickAndroidViewViewOnClickListener = new PwdKeyboardBinding.PresenterClickListener()) : mPresenterOnClickAndroidViewViewOnClickListener).setValue(presenter));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.imageView.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            this.titleText.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class PresenterClickListener implements android.view.View.OnClickListener{
        private PayPwdDialogFragment value;
        /**
         * Returns this only when a target is set, so the result can be passed straight to
         * setOnClickListener, as null or as a working listener.
         */
        public PwdKeyboardBinding.PresenterClickListener setValue(PayPwdDialogFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
