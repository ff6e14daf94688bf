/*
 * Shows one Store on the shop setting screen. Seven InfoItems receive its text fields as tips, and
 * a RoundedImageView loads its cover through BindingAdapters. setStore, or setVariable with the
 * store's id, saves the store, sets flag 0, notifies the property change and requests a rebind.
 * executeBindings takes and clears the flags under the lock, then reads the store's getters and
 * writes every view when either of the two flags is set. The constructor ends with invalidateAll,
 * so the first pass runs even before a store is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilator.bgw.merchant.R;

import ui.binding.BindingAdapters;

/**
 * Binds a Store into info items and a rounded logo image. The binding is one-way: no listeners
 * write back into the store.
 */
public class ShopSettingBindingImpl extends ShopSettingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 8 are not listed here. mapBindings locates those views through the layout's tags,
     * which the constructor then clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views at slots 9 to 11. They have no expressions and keep their tags.
        sViewsWithIds.put(R.id.ll_face_cover, 9);
        sViewsWithIds.put(R.id.item_real_name, 10);
        sViewsWithIds.put(R.id.item_business_license, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootScrollView;

    public ShopSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root at 0, bound views 1 to 8, and id-only views 9 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ShopSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional. The index on each cast decides which slot fills which field,
        // so the order must match ShopSettingBinding's constructor.
        super(bindingComponent, root, 0
            , (com.lambda.widget.InfoItem) bindings[11]
            , (com.lambda.widget.InfoItem) bindings[8]
            , (com.lambda.widget.InfoItem) bindings[7]
            , (com.lambda.widget.InfoItem) bindings[5]
            , (com.lambda.widget.InfoItem) bindings[10]
            , (com.lambda.widget.InfoItem) bindings[3]
            , (com.lambda.widget.InfoItem) bindings[4]
            , (com.lambda.widget.InfoItem) bindings[1]
            , (com.lambda.widget.InfoItem) bindings[6]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            );
        // Each view that executeBindings writes has its mapping tag cleared before the first bind.
        this.addressItem.setTag(null);
        this.phoneItem.setTag(null);
        this.hoursItem.setTag(null);
        this.licenseItem.setTag(null);
        this.bankItem.setTag(null);
        this.ownerItem.setTag(null);
        this.idItem.setTag(null);
        this.logoImage.setTag(null);
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        setRootTag(root);
        // Called last, so the first pass sees every field assigned. With no store yet, it writes
        // null tips.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 alone still falls within the 0x3 mask, so invalidating rereads the store.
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
        // 48 is the generated id of the store variable; other ids return false.
        if (48 == variableId) {
            // A non-Store object here fails with ClassCastException. null is accepted and blanks
            // the views on the next pass.
            setStore((com.prilator.bgw.merchant.data.Store) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStore(@Nullable com.prilator.bgw.merchant.data.Store Store) {
        // Stored before the flag is set, so the rebind that follows reads the new store.
        this.mStore = Store;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Raises a property change for id 48 on this binding's own callbacks. The view update
        // follows through requestRebind.
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Store is not observed field by field, so edits inside the same Store object show only
        // after setStore or invalidateAll.
        return false;
    }



    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing happen in one locked block, so an update arriving after it sets
            // a fresh flag for the next pass and is not lost.
            mDirtyFlags = 0;
        }
        java.lang.String storeBusinessTime = null;
        java.lang.String storeNotice = null;
        java.lang.String storeIntroduce = null;
        java.lang.String storeBusinessStatusName = null;
        java.lang.String storeStoreName = null;
        java.lang.String storePhoneNum = null;
        java.lang.String storeStoreCover = null;
        java.lang.String storeAddress = null;
        // Read once into a local, so both blocks below use the same store even if setStore runs
        // meanwhile.
        com.prilator.bgw.merchant.data.Store store = this.mStore;

        // For example, after setStore alone dirtyFlags is 0x1, and 0x1 & 0x3 = 1, so the getters
        // run. With dirtyFlags 0, nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null store leaves every tip null and passes a null url for the image.
                if (store != null) {
                    // read Store.businessTime
                    storeBusinessTime = store.getBusinessTime();
                    // read Store.notice
                    storeNotice = store.getNotice();
                    // read Store.introduce
                    storeIntroduce = store.getIntroduce();
                    // read Store.businessStatusName
                    storeBusinessStatusName = store.getBusinessStatusName();
                    // read Store.storeName
                    storeStoreName = store.getStoreName();
                    // read Store.phoneNum
                    storePhoneNum = store.getPhoneNum();
                    // read Store.storeCover
                    storeStoreCover = store.getStoreCover();
                    // read Store.address
                    storeAddress = store.getAddress();
                }
        }
        // Same mask as the read block, so views are written only in a pass that read fresh values.
        if ((dirtyFlags & 0x3L) != 0) {

            // The pairings are fixed here. addressItem shows getBusinessStatusName, licenseItem
            // shows getAddress and ownerItem shows getStoreName. Changing which item shows which
            // value means changing these setTip calls.
            this.addressItem.setTip(storeBusinessStatusName);
            this.phoneItem.setTip(storeBusinessTime);
            this.hoursItem.setTip(storeNotice);
            this.licenseItem.setTip(storeAddress);
            this.bankItem.setTip(storeIntroduce);
            this.ownerItem.setTip(storeStoreName);
            this.idItem.setTip(storePhoneNum);
            // The same placeholder drawable is passed for both drawable arguments, and it is
            // resolved again each time bindings run.
            BindingAdapters.loadUrlWithDrawables(this.logoImage, storeStoreCover, androidx.appcompat.content.res.AppCompatResources.getDrawable(logoImage.getContext(), R.drawable.img_shop_placeholder), androidx.appcompat.content.res.AppCompatResources.getDrawable(logoImage.getContext(), R.drawable.img_shop_placeholder));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): store
        flag 1 (0x2L): null
    flag mapping end*/
}
