/*
 * Concrete binding for a layout with more than one top-level view, so it is built from an array of
 * roots and hands the first of them to GoodsDetailViewBinding as the root. All nine bound views
 * come from binding tags, since no id map is given, and each tag is cleared after use. No
 * variables exist, so the dirty-flag cycle only sets and clears one bit.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemGridPicBinding extends GoodsDetailViewBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemGridPicBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings walks every root and fills nine slots from the views' binding tags.
        this(bindingComponent, roots, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, roots, 9, sIncludes, sViewsWithIds));
    }
    private ItemGridPicBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slots go in the superclass's parameter order, not slot order; for example, slot 0 is the
        // seventh argument, tvDesc.
        super(bindingComponent, roots[0], 0
            , (com.lambda.widget.GridPicView) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            );
        this.gridPicView.setTag(null);
        this.groupImages.setTag(null);
        this.groupDetail.setTag(null);
        this.recyclerView.setTag(null);
        this.tvName.setTag(null);
        this.tvPrice.setTag(null);
        this.tvDesc.setTag(null);
        this.tvSpec.setTag(null);
        this.divider.setTag(null);
        // Records this binding on each root, not only on roots[0].
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag; executeBindings clears it.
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
