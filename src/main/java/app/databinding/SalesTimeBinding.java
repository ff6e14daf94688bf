/*
 * Concrete SetSalesTimeBinding for a layout with a NestedScrollView root and eight tagged views.
 * mapBindings fills a nine-slot array indexed by sViewsWithIds, and the private constructor casts
 * each slot into the base constructor's parameter order. With no variables or expressions, binding
 * only toggles a dirty flag: invalidateAll sets it and requests a rebind, and executeBindings
 * clears it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilator.bgw.merchant.R;

public class SalesTimeBinding extends SetSalesTimeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the bindings[] indexes cast below. Slot 0 is the scroll root.
        sViewsWithIds.put(R.id.rg_type, 1);
        sViewsWithIds.put(R.id.rb_all_time, 2);
        sViewsWithIds.put(R.id.rb_custom_time, 3);
        sViewsWithIds.put(R.id.tv_saleable_time, 4);
        sViewsWithIds.put(R.id.times, 5);
        sViewsWithIds.put(R.id.time_barrier, 6);
        sViewsWithIds.put(R.id.tv_add_time_slot, 7);
        sViewsWithIds.put(R.id.group_custom, 8);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;

    public SalesTimeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SalesTimeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. For example, group_custom
        // from slot 8 comes first and rg_type from slot 1 comes fourth.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (com.prilator.bgw.merchant.widget.goods.SalesTimeListView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // Drops the layout's tag on the root before setRootTag attaches this binding to it.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Starts with everything dirty so the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns true for any id and keeps nothing, since no variables exist.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The only binding work is clearing the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
