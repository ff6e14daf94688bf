/*
 * Maps the change-phone layout's views into the ChangePhoneBinding fields and tracks whether a
 * rebind is pending. The public constructor runs mapBindings over 11 slots: slot 0 is the root
 * ConstraintLayout and slots 1 to 10 come from the sViewsWithIds table. The casts are then passed
 * to the superclass. setActivity only stores the activity, and executeBindings clears the dirty
 * flags without touching any view, so setting the activity changes nothing on screen.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilator.bgw.merchant.R;

public class ChangePhoneBindingImpl extends ChangePhoneBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its slot in the bindings array that mapBindings fills. The
        // private constructor reads the slots back by these indices, so a number changed here must
        // change there too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_verify, 1);
        sViewsWithIds.put(R.id.tv_cur_phone, 2);
        sViewsWithIds.put(R.id.et_phone, 3);
        sViewsWithIds.put(R.id.ll_code, 4);
        sViewsWithIds.put(R.id.et_code, 5);
        sViewsWithIds.put(R.id.tv_get_code, 6);
        sViewsWithIds.put(R.id.tv_confirm_bind, 7);
        sViewsWithIds.put(R.id.ll_success, 8);
        sViewsWithIds.put(R.id.tv_new_phone, 9);
        sViewsWithIds.put(R.id.tv_confirm_success, 10);
    }

    /**
     * Starts with every bit set, so the binding reports pending work until invalidateAll replaces
     * the value with 0x2.
     */
    private long dirtyFlags = -1L;
    public ChangePhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ChangePhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (com.lambda.widget.StateTextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (com.lambda.widget.TimerTextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        // The root's mapping tag is no longer needed once the views are found. setRootTag then
        // stores this binding on root so it can be retrieved from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setActivity((com.prilator.bgw.merchant.ui.mine.setting.ChangePhoneActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.prilator.bgw.merchant.ui.mine.setting.ChangePhoneActivity Activity) {
        this.mActivity = Activity;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
