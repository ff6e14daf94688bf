/*
 * Fills a status screen from a Store object. Its cover, business time, explanation, status name
 * and status tip go into an image view and four text views inherited from
 * ActivityBusinessStatusBinding. setStore records the store, marks it dirty and requests a rebind.
 * executeBindings later takes and clears the dirty bits under the lock, and when a store change or
 * a full invalidation is pending it reads the five values and applies them. A null store clears
 * all four texts and passes a null URL with the placeholder drawable for the cover.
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

public class ShopInfoBinding extends ActivityBusinessStatusBinding {
    @Nullable
    private static final ViewDataBinding
            .IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These two views are located by id into slots 6 and 7; the views whose tags are cleared
        // in the constructor fill slots 1 to 5, and slot 0 is the root.
        sViewsWithIds.put(R.id.tv_business_hours_title, 6);
        sViewsWithIds.put(R.id.tv_close_up, 7);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Bit 0x1 marks a new store and bit 0x2 a full invalidation; the initial -1 is replaced with
     * 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ShopInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ShopInfoBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Only the tagged views have their tags cleared below; the two id-mapped views in slots 6
        // and 7 are passed up but left untouched.
        super(bindingComponent, root, 0, (com.makeramen.roundedimageview.RoundedImageView) bindings[1], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[4]);
        this.storeCover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBusinessHours.setTag(null);
        this.tvAddress.setTag(null);
        this.tvHours.setTag(null);
        this.tvNotice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 20 is the id handled as store; any other id leaves the binding unchanged and returns
        // false.
        if (20 == variableId) {
            setStore((com.prilator.bgw.merchant.data.Store) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStore(@Nullable com.prilator.bgw.merchant.data.Store store) {
        this.mStore = store;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners to property 20 are told before the rebind is scheduled, so they see the change
        // before the views are updated.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String storeStatusTipName = null;
        java.lang.String storeStoreCover = null;
        java.lang.String storeBusinessStatusName = null;
        java.lang.String storeExplain = null;
        com.prilator.bgw.merchant.data.Store store = this.mStore;
        java.lang.String storeBusinessTime = null;

        // Either bit triggers a refresh: after setStore the flags include 0x1, after invalidateAll
        // they are 0x2, and 0x1 & 0x3 and 0x2 & 0x3 are both non-zero.
        if ((dirtyFlags & 0x3L) != 0) {
            if (store != null) {
                // read store.statusTipName
                storeStatusTipName = store.getStatusTipName();
                // read store.storeCover
                storeStoreCover = store.getStoreCover();
                // read store.businessStatusName
                storeBusinessStatusName = store.getBusinessStatusName();
                // read store.explain
                storeExplain = store.getExplain();
                // read store.businessTime
                storeBusinessTime = store.getBusinessTime();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same placeholder drawable is passed as both drawable arguments of
            // loadUrlWithDrawables.
            ui.binding.BindingAdapters.loadUrlWithDrawables(this.storeCover, storeStoreCover, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.storeCover.getContext(), R.drawable.img_shop_placeholder), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.storeCover.getContext(), R.drawable.img_shop_placeholder));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBusinessHours, storeBusinessTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, storeExplain);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHours, storeBusinessStatusName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNotice, storeStatusTipName);
        }
    }
}
/* flag mapping
    flag 0 (0x1L): store
    flag 1 (0x2L): null
    flag mapping end
*/
