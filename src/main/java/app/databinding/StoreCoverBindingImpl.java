/*
 * Fills a shop QR code layout from the store variable and leaves every other view untouched.
 * setStore raises dirty bit 0x1 and schedules a rebind. executeBindings reads and clears the bits
 * under the object lock and, whenever bit 0x1 or the invalidate-all bit 0x2 is set, reloads both
 * store values together. The remaining views are located by id or tag and handed to the base class
 * without being bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;
import ui.binding.BindingAdapters;

/**
 * Binds a Store to the shop QR code layout. The cover image goes into backgroundImage, the round
 * image at slot 1, and the store name into hoursText.
 */
public class StoreCoverBindingImpl extends ActivityShopQrCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids for slots 3 to 11 of the bindings array. Slot 0 is the ScrollView root, and slots 1
        // and 2 are views found through binding tags.
        sViewsWithIds.put(R.id.v_bg, 3);
        sViewsWithIds.put(R.id.v_top, 4);
        sViewsWithIds.put(R.id.tv_scan_title, 5);
        sViewsWithIds.put(R.id.tv_scan_tip, 6);
        sViewsWithIds.put(R.id.iv_qrcode, 7);
        sViewsWithIds.put(R.id.tv_tip2, 8);
        sViewsWithIds.put(R.id.iv_share_friends, 9);
        sViewsWithIds.put(R.id.iv_share_friends_circle, 10);
        sViewsWithIds.put(R.id.iv_share_save, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView scrollView;

    public StoreCoverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings builds 12 slots, one past the highest index, 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private StoreCoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 local fields nothing inside a Store is observed. A changed Store reaches the
        // views only through setStore or invalidateAll.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.backgroundImage.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.hoursText.setTag(null);
        setRootTag(root);
        // Schedules a first pass, so both views are bound once even before any Store is set, with
        // a null cover and a null name.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2, which falls inside the 0x3 mask that executeBindings
                // checks.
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
        // 48 is the only variable id accepted. Any other id returns false and changes nothing.
        if (48 == variableId) {
            setStore((com.prilator.bgw.merchant.data.Store) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStore(@Nullable com.prilator.bgw.merchant.data.Store store) {
        this.mStore = store;
        synchronized(this) {
            // Bit 0x1 marks the store dirty. The property-change notice and the scheduled rebind
            // follow.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this binding never asks for a rebind from a field change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a store set during this pass raises a new
            // bit rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String storeStoreName = null;
        java.lang.String storeStoreCover = null;
        com.prilator.bgw.merchant.data.Store store = mStore;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null store leaves both values null. The name text is then cleared, and
            // loadUrlWithDrawables receives a null URL.
            if (store != null) {
                // read Store.storeName
                storeStoreName = store.getStoreName();
                // read Store.storeCover
                storeStoreCover = store.getStoreCover();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same img_shop_placeholder drawable is passed for both drawable arguments, and
            // each is looked up from backgroundImage's context again on every pass.
            BindingAdapters.loadUrlWithDrawables(this.backgroundImage, storeStoreCover, AppCompatResources.getDrawable(backgroundImage.getContext(), R.drawable.img_shop_placeholder), AppCompatResources.getDrawable(backgroundImage.getContext(), R.drawable.img_shop_placeholder));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hoursText, storeStoreName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): store
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
