/*
 * Binds the time_picker-style dialog layout whose views are located by id: a title, two
 * ImageViews, start and end labels, a "to" label, and six WheelViews inside a LinearLayout. No
 * variables or listeners are bound here. Construction maps seventeen view slots and passes them to
 * the parent type, then tags the root. After that, the binding's only job is to track and clear a
 * single dirty flag. Wiring the wheels is done by whatever code holds the binding fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.contrarywind.view.WheelView;

public class TimePickerBindingImpl extends TimePickerDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slots 1 to 16 are listed here; slot
        // 0 is the ConstraintLayout root, which is found without an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.tv_title, 1);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.iv_close, 2);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.iv_confirm, 3);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.space, 4);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.tv_start_time, 5);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.v_start, 6);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.tv_end_time, 7);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.v_end, 8);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.tv_to, 9);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.timepicker, 10);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.year, 11);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.month, 12);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.day, 13);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.hour, 14);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.min, 15);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.second, 16);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public TimePickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots: sixteen from the table plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private TimePickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not slot order. Slot 13
        // (day) comes first and slot 11 (year) last. Each cast must match the view type at that
        // slot, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (WheelView) bindings[13]
            , (WheelView) bindings[14]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (WheelView) bindings[15]
            , (WheelView) bindings[12]
            , (WheelView) bindings[16]
            , (Space) bindings[4]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[9]
            , (View) bindings[8]
            , (View) bindings[6]
            , (WheelView) bindings[11]
            );
        // The root is slot 0. Clearing its tag removes the marker used while mapping, and
        // setRootTag then records this binding on the root.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag. Setting it just makes hasPendingBindings report true until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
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
        // No variable is stored, and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // nothing is bound here; only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
