/*
 * Concrete binding for the child order list, a swipe-refresh root holding a StateLayout and a
 * RecyclerView. mapBindings fills a three-slot array, with the two id-mapped views at 1 and 2, and
 * the private constructor passes them to FragmentOrderListBinding in that class's parameter order
 * rather than slot order. With no variables, binding work is limited to setting and clearing a
 * single dirty bit.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilator.bgw.merchant.R;

/**
 * Binding whose root is the SwipeRefreshLayoutEx itself. It is passed as slot 0 and exposed as
 * refresh.
 */
public class ChildOrderListBinding extends FragmentOrderListBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Values are array slots; slot 0 is left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.msv_child_order, 1);
        sViewsWithIds.put(R.id.content_view, 2);
    }

    public ChildOrderListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ChildOrderListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ: slot 2 goes first as the RecyclerView; swapping
        // two of these casts would throw ClassCastException at construction.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.lambda.state.StateLayout) bindings[1]
            , (com.prilator.bgw.merchant.widget.SwipeRefreshLayoutEx) bindings[0]
            );
        // refresh is the root, so this clears the root's mapping tag.
        this.refresh.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, whose executeBindings here only clears
        // the flag.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
