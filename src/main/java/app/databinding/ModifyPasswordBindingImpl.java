/*
 * Binds the modify-password layout to a ModifyPasswordActivity, showing or hiding two views
 * according to the activity's needSet field. setActivity stores the activity, marks bit 0x1 dirty,
 * notifies property 1 and requests a rebind. executeBindings later copies and clears the dirty
 * bits under the lock; when bit 0x1 or 0x2 is set, it reads needSet once and applies the resulting
 * visibility. needSet is read as a plain field with no observer, so changing it afterwards has no
 * effect until setActivity or invalidateAll runs again.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilator.bgw.merchant.R;

public class ModifyPasswordBindingImpl extends ModifyPasswordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 5 are located by id. Slots 1 and 2 are filled by mapBindings from binding
        // tags, and slot 0 is the root, which accounts for the 6 slots requested below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.modify_new_psw, 3);
        sViewsWithIds.put(R.id.modify_new_psw_confirm, 4);
        sViewsWithIds.put(R.id.modify_save, 5);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    private long dirtyFlags = -1L;
    public ModifyPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ModifyPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (com.lambda.widget.StateTextView) bindings[5]
            , (android.widget.EditText) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmPassword.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks everything invalid. executeBindings treats it like 0x1 through the 0x3
                // mask, so every dependent view is refreshed.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((com.prilator.bgw.merchant.ui.login.ModifyPasswordActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.prilator.bgw.merchant.ui.login.ModifyPasswordActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Defaults to 0, which equals View.VISIBLE, but it is only applied inside the same 0x3
        // check that assigns it.
        int activityNeedSetViewGONEViewVISIBLE = 0;
        com.prilator.bgw.merchant.ui.login.ModifyPasswordActivity activity = this.mActivity;
        boolean activityNeedSet = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null activity leaves activityNeedSet false, so both views end up VISIBLE.
                if (activity != null) {
                    // read activity.needSet
                    activityNeedSet = activity.needSet;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(activityNeedSet) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // For example, needSet true gives View.GONE for confirmPassword and tvTitle, and
                // false gives View.VISIBLE.
                activityNeedSetViewGONEViewVISIBLE = activityNeedSet ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.confirmPassword.setVisibility(activityNeedSetViewGONEViewVISIBLE);
            this.tvTitle.setVisibility(activityNeedSetViewGONEViewVISIBLE);
        }
    }
}
