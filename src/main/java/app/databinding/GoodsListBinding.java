/*
 * Locates the layout's views once, hands them to ActivityGoodsManagementBinding and runs no
 * expressions, so a rebind pass only clears the dirty flags. The id table maps each view id to a
 * slot in the array that mapBindings fills, and the private constructor reads those slots back by
 * index.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilator.bgw.merchant.R;

public class GoodsListBinding extends ActivityGoodsManagementBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slot numbers 1 to 9. Slot 0 is the root, which is why mapBindings is asked for 10
     * slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.state, 1);
        sViewsWithIds.put(R.id.fl_label, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.goods, 4);
        sViewsWithIds.put(R.id.v_bottom_divider, 5);
        sViewsWithIds.put(R.id.v_bottom, 6);
        sViewsWithIds.put(R.id.tv_manage_category, 7);
        sViewsWithIds.put(R.id.tv_sort, 8);
        sViewsWithIds.put(R.id.tv_add_goods, 9);
    }

    public GoodsListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private GoodsListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // slot 3 (the divider id) comes first and slot 0 (the root swipe layout) comes fifth.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (com.prilator.bgw.merchant.widget.goods.GoodsLabelView) bindings[2]
            , (com.prilator.bgw.merchant.widget.goods.DefaultGoodsView) bindings[4]
            , (com.lambda.state.StateLayout) bindings[1]
            , (com.prilator.bgw.merchant.widget.SwipeRefreshLayoutEx) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            );
        // Clears the plain tag on the root; setRootTag then ties this binding to the root view so
        // it can be found from that view later.
        this.swipe.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero bit makes hasPendingBindings report true until executeBindings sets
                // the flags back to 0.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
