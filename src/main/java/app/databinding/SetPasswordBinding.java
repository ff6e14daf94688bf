/*
 * Binds the set-password screen: a LinearLayout root holding two setting items. Each item is wired
 * through a SettingItemClickListener that carries an id (1 or 2) and calls back into onItemClicked
 * on this binding. onItemClicked routes id 1 to the activity's openPayPassword and id 2 to
 * openModifyPassword, and does nothing while no activity is set. The activity arrives through
 * setVariable or setActivity. The listeners are attached to the items only when flag 0x2, set by
 * invalidateAll, is dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.listener.SettingItemClickListener;

import com.prilator.bgw.merchant.ui.login.SetPwdActivity;
import com.lambda.widget.SettingItem;

public class SetPasswordBinding extends ActivitySetPwdBinding implements SettingItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final SettingItem mboundView1;
    @NonNull
    private final SettingItem mboundView2;
    @Nullable
    private final SettingItem.IOnItemClickListener mCallback3;
    @Nullable
    private final SettingItem.IOnItemClickListener mCallback4;
    /**
     * With all bits set, everything is pending until the first executeBindings, and invalidateAll
     * narrows this to 0x2 during construction.
     */
    private long mDirtyFlags = -1L;

    public SetPasswordBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots hold the root layout and the two items. Both lookup tables are null, so
        // mapBindings fills the slots without an id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));

    }

    private SetPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        this.mboundView0 = (LinearLayout) bindings[0];
        // Each bound view's tag is cleared after mapping, and then the root is tagged with this
        // binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (SettingItem) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (SettingItem) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback3 = new SettingItemClickListener(this, 1);
        this.mCallback4 = new SettingItemClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment replaces any pending bits. Dropping 0x1 loses nothing, because
                // executeBindings tests only 0x2.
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
        // Variable id 1 is the activity. Any other id returns false, which tells the caller the
        // variable was not taken.
        if (1 == variableId) {
            setActivity((SetPwdActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable SetPwdActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Flag 0x1 records the activity change, but executeBindings never tests it. The click
            // callbacks read mActivity at click time, so a new activity takes effect without the
            // listeners being re-attached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void onItemClicked(int id, View view) {
        // The id comes from the SettingItemClickListener created with 1 or 2, and any other id
        // falls through and does nothing.
        switch(id) {
            case (1) : {
                // activity != null
                boolean activityJavaLangObjectNull = false;



                // The null guard makes a click before setActivity, or after the activity is set to
                // null, do nothing.
                activityJavaLangObjectNull = (mActivity) != (null);
                if (activityJavaLangObjectNull) {




                    mActivity.openPayPassword();
                }
                break;
            }
            case (2) : {
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (mActivity) != (null);
                if (activityJavaLangObjectNull) {




                    mActivity.openModifyPassword();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners are attached only on a full invalidation (0x2). setActivity alone (0x1)
        // leaves them as they are, because they already point back at this binding.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnItemClickListener(mCallback3);
            this.mboundView2.setOnItemClickListener(mCallback4);
        }
    }

    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
