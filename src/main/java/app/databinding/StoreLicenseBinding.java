/*
 * Binds a license-image layout to a Store by handing the store's list of license image URLs to the
 * grid view through BindingAdapters.bindUrls. setStore and invalidateAll set bits in pendingFlags
 * and request a rebind. executeBindings swaps those bits out under the lock and redoes the image
 * binding when either bit is present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;

import ui.binding.BindingAdapters;

public class StoreLicenseBinding extends BusinessLicenseBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no binding tags, mapped to slots 2 to 5 of the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv1, 2);
        sViewsWithIds.put(R.id.tv2, 3);
        sViewsWithIds.put(R.id.space_bottom, 4);
        sViewsWithIds.put(R.id.tv_submit, 5);
    }
    
    
    private final ConstraintLayout rootLayout;
    private long pendingFlags;

    public StoreLicenseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root ConstraintLayout, 1 is the grid view, and 2 to 5 come from the
        // id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private StoreLicenseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0 ,
            (com.lambda.widget.GridPicView) bindings[1]
            , (android.widget.Space) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Overwritten by invalidateAll at the end of this constructor.
        this.pendingFlags = -1;
        gpv.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment drops a pending 0x1 bit. Nothing is lost, since 0x2 alone
                // triggers the only binding work.
                pendingFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 20 is the store; the same number is the property id notified in setStore.
        if (20 == variableId) {
            setStore((com.prilator.bgw.merchant.data.Store) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStore(@Nullable com.prilator.bgw.merchant.data.Store Store) {
        this.mStore = Store;
        synchronized(this) {
            // 0x1 marks the store as changed.
            pendingFlags |= 0x1L;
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
            // The bits are taken and cleared together, so a setStore during this pass triggers
            // another rebind instead of being lost.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        com.prilator.bgw.merchant.data.Store Store = this.mStore;
        java.util.List<String> storeGetLicenseImages = null;
        if ((dirtyFlags & 0x3L) != 0) {
                // A null store leaves the list null, and bindUrls still receives that null below.
                if (Store != null) {
                    // read store.licenseImages
                    storeGetLicenseImages = Store.getLicenseImages();
                }
        }
        // Both bits lead to the same work: dirtyFlags 0x1 and 0x2 each give a nonzero result
        // against 0x3.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindUrls(this.gpv, storeGetLicenseImages);
        }
    }
    /* flag mapping
        flag 0 (0x1L): store
        flag 1 (0x2L): null
    flag mapping end*/
}
