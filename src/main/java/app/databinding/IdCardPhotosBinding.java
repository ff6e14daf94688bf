/*
 * Concrete data binding that fills the views of RealNameActivityBinding from a Store, loading a
 * back and a front ID card image URL into two image views. The constructor collects the views into
 * a nine-slot array with mapBindings, hands them to the superclass and calls invalidateAll, so a
 * first executeBindings runs even before a store is set. setStore and invalidateAll set bits in
 * mDirtyFlags under synchronized(this). executeBindings takes and clears those bits under the same
 * lock, then passes the URLs to BindingAdapters.loadUrlWithDrawables with placeholder drawables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilator.bgw.merchant.R;

public class IdCardPhotosBinding extends RealNameActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots 3 to 8. Slots 0 to 2 (the root and both images) are found by
     * their binding tags, which the constructor clears after mapping.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.tv1, 3);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.tv2, 4);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.iv_del_front, 5);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.iv_del_back, 6);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.space_bottom, 7);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.tv_submit, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // bit 0: store changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    public IdCardPhotosBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, covering slots 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private IdCardPhotosBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing observable is tracked, which is why onFieldChange always
        // returns false. The slot casts must follow the superclass constructor's parameter order.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.Space) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        this.avatarImage.setTag(null);
        this.licenseImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the placeholders are set on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than OR-ing, which drops a pending bit 0. Nothing is lost,
                // because executeBindings treats either bit of the 0x3 mask the same.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 20 is the store variable's id, the same value sent to notifyPropertyChanged. Any other
        // id returns false.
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
        // Taking and clearing the flags under one lock means a setStore that arrives while binding
        // runs sets a new bit and requests another pass instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String storeBackIdCardImage = null;
        com.prilator.bgw.merchant.data.Store store = this.mStore;
        java.lang.String storeFrontIdCardImage = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null store both URLs stay null, for example right after construction when
                // dirtyFlags is 0x2. The adapter then gets null URLs plus the placeholder
                // drawables.
                if (store != null) {
                    // read store.backIdCardImage
                    storeBackIdCardImage = store.getBackIdCardImage();
                    // read store.frontIdCardImage
                    storeFrontIdCardImage = store.getFrontIdCardImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The back image URL goes to avatarImage and the front one to licenseImage, each with
            // the same drawable passed for both drawable arguments.
            ui.binding.BindingAdapters.loadUrlWithDrawables(this.avatarImage, storeBackIdCardImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.img_idphoto_verso), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.img_idphoto_verso));
            ui.binding.BindingAdapters.loadUrlWithDrawables(this.licenseImage, storeFrontIdCardImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.licenseImage.getContext(), R.drawable.img_idphoto_front), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.licenseImage.getContext(), R.drawable.img_idphoto_front));
        }
    }
}
