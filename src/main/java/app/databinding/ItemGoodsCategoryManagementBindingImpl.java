/*
 * Data binding for a goods-category list item with one variable. Construction fills an eleven-slot
 * array through mapBindings and passes ten slots to ItemGoodsCategoryManagementBinding in its
 * parameter order. It keeps the root ConstraintLayout, records the binding on it and calls
 * invalidateAll. setVariable routes id 20 to setGoodsCategory. mDirtyFlags is guarded by the
 * binding's lock, set by invalidateAll and cleared by executeBindings, and hasPendingBindings is
 * its only reader.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilator.bgw.merchant.R;

/**
 * This binding has one variable, the goods category. Its views are mapped but never written to in
 * executeBindings.
 */
public class ItemGoodsCategoryManagementBindingImpl extends ItemGoodsCategoryManagementBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ten ids fill slots 1 to 10, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_del, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_count, 3);
        sViewsWithIds.put(R.id.barrier_name, 4);
        sViewsWithIds.put(R.id.tv_edit, 5);
        sViewsWithIds.put(R.id.tv_add_goods, 6);
        sViewsWithIds.put(R.id.iv_goods_set, 7);
        sViewsWithIds.put(R.id.iv_press_move, 8);
        sViewsWithIds.put(R.id.group_normal, 9);
        sViewsWithIds.put(R.id.group_edit, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    public ItemGoodsCategoryManagementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root plus the ten mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemGoodsCategoryManagementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order. For example, slot 4
        // (the barrier) comes first and slot 2 (the name) comes last.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the root. It is the one view this class keeps in its own field.
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Runs after the views are stored, so the requested rebind finds every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending in hasPendingBindings.
                mDirtyFlags = 0x2L;
        }
        // requestRebind is called outside the lock.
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
        // 20 is the binding id of the goods category variable
        if (20 == variableId) {
            // A non-null value of another type throws ClassCastException here. A null is stored as
            // null.
            setGoodsCategory((com.prilator.bgw.merchant.data.goods.GoodsCategory) variable);
        } else {
            // Returning false tells the caller this binding did not take the variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGoodsCategory(@Nullable com.prilator.bgw.merchant.data.goods.GoodsCategory GoodsCategory) {
        // This only stores the value. No dirty bit is set and no rebind is requested, so the views
        // stay as they are.
        this.mGoodsCategory = GoodsCategory;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable is registered and no change needs
        // handling.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass. After it, hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
