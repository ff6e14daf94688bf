/*
 * Data binding for a layout with no variables. The public constructor has mapBindings collect the
 * root and eight views found by id into a nine-slot array. The private constructor hands eight of
 * those slots to AutoOrderSettingBinding, keeps the root, records this binding on it and calls
 * invalidateAll. mDirtyFlags is the only mutable state, read and written under the binding's own
 * lock. invalidateAll sets it and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reports it. setVariable and onFieldChange never change anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;
import com.kyleduo.switchbutton.SwitchButton;
import com.lambda.widget.InfoItem;

/**
 * Binding for the auto-order settings layout with no variables or expressions. It only resolves
 * views, and executeBindings just clears the dirty flags.
 */
public class AutoOrderSettingBindingImpl extends AutoOrderSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 are found by id and slot 0 is the root. The array size of 9 in the
        // constructor must exceed the highest slot, 8.
        sViewsWithIds.put(R.id.v_top, 1);
        sViewsWithIds.put(R.id.tv_phone_auto_order, 2);
        sViewsWithIds.put(R.id.tv_tip, 3);
        sViewsWithIds.put(R.id.switch_auto_order, 4);
        sViewsWithIds.put(R.id.item_os_version_requirement, 5);
        sViewsWithIds.put(R.id.item_notice_requirement, 6);
        sViewsWithIds.put(R.id.item_ble_tooth_printer_requirement, 7);
        sViewsWithIds.put(R.id.item_lock_screen_requirement, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // Dirty Flag
    private  long mDirtyFlags = -1L;

    public AutoOrderSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root's view tree. Slot 0 ends up holding the root ConstraintLayout,
        // which the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AutoOrderSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the superclass parameter order, not slot order. Keep this
        // mapping in step with any change to that constructor.
        super(bindingComponent, root, 0
            , (InfoItem) bindings[7]
            , (InfoItem) bindings[8]
            , (InfoItem) bindings[6]
            , (InfoItem) bindings[5]
            , (SwitchButton) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (View) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared first so that setRootTag can then store this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, after every field is assigned, so the rebind it requests sees a
        // fully built binding.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag this binding uses.
                mDirtyFlags = 1L;
        }
        // requestRebind runs after the lock is released, so scheduling never holds this binding's
        // monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending. The initial -1 and the 1 set by invalidateAll
            // both do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for every id while storing nothing, so a caller never sees a variable
        // rejected.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass gets a local field count of 0, so no observable is ever registered and
        // there is nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind. Clearing the flags makes hasPendingBindings return false until
        // the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
