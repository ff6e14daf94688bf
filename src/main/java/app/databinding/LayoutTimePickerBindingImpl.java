/*
 * Hands the time picker layout's title, close and confirm icons, picker container and six wheels
 * to the generated superclass, using an 11-slot array filled by mapBindings. The layout has no
 * variables, so after construction the binding's only work is the dirty-flag cycle. invalidateAll
 * marks flag 0 and requests a rebind, executeBindings clears it, and hasPendingBindings reports
 * whether it is still set. Every access to the flag is synchronized on the binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;

/**
 * Binding for the time picker layout with no variables. setVariable reports every id as accepted
 * but stores nothing, so executeBindings only clears the dirty flag.
 */
public class LayoutTimePickerBindingImpl extends LayoutTimePickerBinding  {

    /**
     * There are no included layouts, so null is passed through to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so ten ids need
        // 11 slots.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must agree with the bindings[] indices cast in the private
        // constructor.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.iv_confirm, 3);
        // Slot 4 is the picker container, cast to LinearLayout in the constructor. Slots 5 to 10
        // are the six wheels.
        sViewsWithIds.put(R.id.timepicker, 4);
        sViewsWithIds.put(R.id.year, 5);
        sViewsWithIds.put(R.id.month, 6);
        sViewsWithIds.put(R.id.day, 7);
        sViewsWithIds.put(R.id.hour, 8);
        sViewsWithIds.put(R.id.min, 9);
        sViewsWithIds.put(R.id.second, 10);
    }
    /**
     * The root ConstraintLayout from slot 0.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutTimePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 must stay one above the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutTimePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass constructor's parameter order, not the slot numbers. For
        // example, the first argument is slot 7, the day wheel.
        super(bindingComponent, root, 0
                , (com.contrarywind.view.WheelView) bindings[7]
                , (com.contrarywind.view.WheelView) bindings[8]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (com.contrarywind.view.WheelView) bindings[9]
                , (com.contrarywind.view.WheelView) bindings[6]
                , (com.contrarywind.view.WheelView) bindings[10]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (com.contrarywind.view.WheelView) bindings[5]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared once mapping has used it. setRootTag then records this binding
        // on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, because requestRebind may lead to executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag, and setting it forces one pass of executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Stays true from construction until the first executeBindings.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    // all bits set until the first invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never mark the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The old value is not read, since no view depends on which flag was set.
            mDirtyFlags = 0;
        }
    }
}
