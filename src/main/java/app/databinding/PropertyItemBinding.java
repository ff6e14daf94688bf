/*
 * Shows one goods Property as two texts, its name and its detail, in a ConstraintLayout row.
 * setProperty or setVariable stores the property and marks it dirty, and requestRebind schedules
 * executeBindings. executeBindings snapshots the flags and copies the two strings into nameText
 * and valueText. Dirty bit 0x1 marks a new property and 0x2 a full invalidation, which the
 * constructor requests through invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilator.bgw.merchant.data.goods.Property;

public class PropertyItemBinding extends GoodsPropertyIndicatorBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There is no id table: mapBindings finds the row and its two texts and places them in three
     * slots, with the root at slot 0.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PropertyItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PropertyItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.valueText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only id 20 is accepted, the same id setProperty announces. Any other id returns false,
        // and a non-Property value for 20 fails the cast.
        if (20 == variableId) {
            setProperty((Property) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProperty(@Nullable Property property) {
        this.mProperty = property;
        synchronized(this) {
            // The OR keeps a pending invalidation bit. Taking the lock pairs with the snapshot in
            // executeBindings, so a bit set during a pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String propertyDetail = null;
        com.prilator.bgw.merchant.data.goods.Property property = this.mProperty;
        java.lang.String propertyName = null;

        // Mask 0x3 covers both bits, so either a new property or invalidateAll rewrites both
        // texts. For example, flags 0x1 after setProperty give 0x1 & 0x3 = 1. A null property
        // leaves both strings null, and both views are handed null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (property != null) {
                    // read property.detail
                    propertyDetail = property.getDetail();
                    // read property.name
                    propertyName = property.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, propertyDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, propertyName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
