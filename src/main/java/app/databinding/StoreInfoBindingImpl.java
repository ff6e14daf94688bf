/*
 * Connects a Store object to a form through two-way data binding. setStore, or setVariable with id
 * 20, records the store and raises flag 0x1; invalidateAll sets flag 0x2. executeBindings
 * snapshots and clears those flags, then reads eight store properties and pushes them into two
 * edit texts, four InfoItem views and two picture grids. Only when 0x2 was set does it also attach
 * the six inverse listeners. Each listener copies text from its view back into the store through a
 * setter, and skips the write while no store is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.data.Store;
import com.prilator.bgw.merchant.widget.AddImageView;
import com.lambda.widget.GridPicView;
import com.lambda.widget.InfoItem;
import ui.binding.BindingAdapters;

import java.util.List;

public class StoreInfoBindingImpl extends ImproveShopInfoBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the IDs of views that only need a lookup to slots 9 to 33. Slots 1 to 8 hold the views
     * that carry bindings, and slot 0 holds the root scroll view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_face, 9);
        sViewsWithIds.put(R.id.tv_face, 10);
        sViewsWithIds.put(R.id.gpv_face, 11);
        sViewsWithIds.put(R.id.divider_name, 12);
        sViewsWithIds.put(R.id.space, 13);
        sViewsWithIds.put(R.id.tv_door_num, 14);
        sViewsWithIds.put(R.id.tv_not_required, 15);
        sViewsWithIds.put(R.id.divider_address, 16);
        sViewsWithIds.put(R.id.v_introduce, 17);
        sViewsWithIds.put(R.id.tv1, 18);
        sViewsWithIds.put(R.id.space_introduce_bottom, 19);
        sViewsWithIds.put(R.id.v_real_name, 20);
        sViewsWithIds.put(R.id.tv10, 21);
        sViewsWithIds.put(R.id.tv2, 22);
        sViewsWithIds.put(R.id.iv_id_card_front, 23);
        sViewsWithIds.put(R.id.iv_id_card_back, 24);
        sViewsWithIds.put(R.id.space_real_name, 25);
        sViewsWithIds.put(R.id.divider_real_name, 26);
        sViewsWithIds.put(R.id.v_license, 27);
        sViewsWithIds.put(R.id.tv100, 28);
        sViewsWithIds.put(R.id.tv20, 29);
        sViewsWithIds.put(R.id.space_license_bottom, 30);
        sViewsWithIds.put(R.id.tv_agree, 31);
        sViewsWithIds.put(R.id.tv_protocol, 32);
        sViewsWithIds.put(R.id.tv_confirm, 33);
    }
    // views
    @NonNull
    private final ScrollView scrollView;
    // listeners
    private InverseBindingListener doorNoListener = new InverseBindingListener() {
        // Called by the watcher attached in executeBindings whenever shopNameInput's text changes;
        // it writes that text to the store's doorNo. The text is read from the view at call time,
        // so it is always the current text.
        @Override
        public void onChange() {
            // Inverse of Store.doorNo
            //         is Store.setDoorNo((java.lang.String) newValue)
            java.lang.String newValue = TextViewBindingAdapter.getTextString(shopNameInput);
            // Store != null
            boolean storeJavaLangObjectNull = false;
            // Store
            Store store = StoreInfoBindingImpl.this.store;

            // The store may be null before setStore is called or after setStore(null); the write
            // is then skipped instead of throwing.
            storeJavaLangObjectNull = (store) != (null);
            if (storeJavaLangObjectNull) {


                store.setDoorNo(((java.lang.String) (newValue)));
            }
        }
    };
    /**
     * Same pattern: the text of shopPhoneInput is written to the store's introduce.
     */
    private InverseBindingListener introduceListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Store.introduce
            //         is Store.setIntroduce((java.lang.String) newValue)
            java.lang.String newValue = TextViewBindingAdapter.getTextString(shopPhoneInput);
            // Store != null
            boolean storeJavaLangObjectNull = false;
            // Store
            Store store = StoreInfoBindingImpl.this.store;

            storeJavaLangObjectNull = (store) != (null);
            if (storeJavaLangObjectNull) {


                store.setIntroduce(((java.lang.String) (newValue)));
            }
        }
    };
    /**
     * Reads categoryItem's tip through InfoItem.getTip and writes it to the store's storeAddress,
     * skipping a null store.
     */
    private InverseBindingListener storeAddressListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Store.storeAddress
            //         is Store.setStoreAddress((java.lang.String) newValue)
            java.lang.String newValue = InfoItem.getTip(categoryItem);
            // Store != null
            boolean storeJavaLangObjectNull = false;
            // Store
            Store store = StoreInfoBindingImpl.this.store;

            storeJavaLangObjectNull = (store) != (null);
            if (storeJavaLangObjectNull) {


                store.setStoreAddress(((java.lang.String) (newValue)));
            }
        }
    };
    /**
     * addressItem's tip goes to the store's phoneNum.
     */
    private InverseBindingListener phoneNumListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Store.phoneNum
            //         is Store.setPhoneNum((java.lang.String) newValue)
            java.lang.String newValue = InfoItem.getTip(addressItem);
            // Store != null
            boolean storeJavaLangObjectNull = false;
            // Store
            Store store = StoreInfoBindingImpl.this.store;

            storeJavaLangObjectNull = (store) != (null);
            if (storeJavaLangObjectNull) {


                store.setPhoneNum(((java.lang.String) (newValue)));
            }
        }
    };
    /**
     * hoursItem's tip goes to the store's storeName.
     */
    private InverseBindingListener storeNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Store.storeName
            //         is Store.setStoreName((java.lang.String) newValue)
            java.lang.String newValue = InfoItem.getTip(hoursItem);
            // Store != null
            boolean storeJavaLangObjectNull = false;
            // Store
            Store store = StoreInfoBindingImpl.this.store;

            storeJavaLangObjectNull = (store) != (null);
            if (storeJavaLangObjectNull) {


                store.setStoreName(((java.lang.String) (newValue)));
            }
        }
    };
    /**
     * areaItem's tip goes to the store's managerName.
     */
    private InverseBindingListener managerNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Store.managerName
            //         is Store.setManagerName((java.lang.String) newValue)
            java.lang.String newValue = InfoItem.getTip(areaItem);
            // Store != null
            boolean storeJavaLangObjectNull = false;
            // Store
            Store store = StoreInfoBindingImpl.this.store;

            storeJavaLangObjectNull = (store) != (null);
            if (storeJavaLangObjectNull) {


                store.setManagerName(((java.lang.String) (newValue)));
            }
        }
    };

    public StoreInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 slots: the root at 0, eight bound views at 1 to 8, and the 25 views listed in
        // sViewsWithIds at 9 to 33.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private StoreInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields; none are registered, and onFieldChange simply
        // returns false.
        super(bindingComponent, root, 0
            , (View) bindings[16]
            , (View) bindings[12]
            , (View) bindings[26]
            , (EditText) bindings[3]
            , (EditText) bindings[4]
            , (GridPicView) bindings[11]
            , (GridPicView) bindings[5]
            , (GridPicView) bindings[8]
            , (InfoItem) bindings[2]
            , (InfoItem) bindings[7]
            , (InfoItem) bindings[1]
            , (InfoItem) bindings[6]
            , (AddImageView) bindings[24]
            , (AddImageView) bindings[23]
            , (View) bindings[13]
            , (Space) bindings[19]
            , (Space) bindings[30]
            , (Space) bindings[25]
            , (TextView) bindings[18]
            , (TextView) bindings[21]
            , (TextView) bindings[28]
            , (TextView) bindings[22]
            , (TextView) bindings[29]
            , (CheckBox) bindings[31]
            , (TextView) bindings[33]
            , (TextView) bindings[14]
            , (TextView) bindings[10]
            , (TextView) bindings[15]
            , (TextView) bindings[32]
            , (View) bindings[9]
            , (View) bindings[17]
            , (View) bindings[27]
            , (View) bindings[20]
            );
        // Clears the tags that mapBindings used to find the eight bound views; slot 0, the scroll
        // view, is cleared just below.
        this.shopNameInput.setTag(null);
        this.shopPhoneInput.setTag(null);
        this.gpvIntroduce.setTag(null);
        this.gpvLicense.setTag(null);
        this.categoryItem.setTag(null);
        this.addressItem.setTag(null);
        this.hoursItem.setTag(null);
        this.areaItem.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        // Records this binding on root. invalidateAll then schedules the first executeBindings,
        // which is the pass that attaches the inverse listeners.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x2 alone is enough because both the value push
                // (mask 0x3) and the listener attachment (mask 0x2) in executeBindings test it.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 20 is the only variable id this binding accepts, and setStore notifies with the same id.
        // Any other id leaves the binding unchanged and returns false, so the caller knows it was
        // not used.
        if (20 == variableId) {
            setStore((com.prilator.bgw.merchant.data.Store) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStore(@Nullable Store Store) {
        // The store is assigned before the flag is raised, so the rebind requested below reads the
        // new store.
        this.store = Store;
        synchronized(this) {
            // OR keeps 0x2 if an invalidation is still pending, so a pending listener attachment
            // is not lost.
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of property 20, then asks the superclass to schedule a rebind.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes and clears the flags under the lock. A setStore that arrives while this pass runs
        // raises a fresh flag and causes another pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String storeAddress = null;
        java.lang.String storeDoorNo = null;
        java.lang.String storeStoreName = null;
        List<String> storeLicenseImages = null;
        com.prilator.bgw.merchant.data.Store store = this.store;
        java.lang.String storePhoneNum = null;
        java.lang.String storeIntroduce = null;
        java.lang.String storeManagerName = null;
        List<String> storeIntroduceImages = null;

        // Either flag triggers a full reread; with a null store all eight locals stay null and the
        // views below are given nulls. Example: after setStore(s), dirtyFlags is 0x1, so 0x1 & 0x3
        // is nonzero and the values are pushed, but 0x1 & 0x2 is zero and the listeners are not
        // attached again.
        if ((dirtyFlags & 0x3L) != 0) {



                if (store != null) {
                    // read Store.storeAddress
                    storeAddress = store.getStoreAddress();
                    // read Store.doorNo
                    storeDoorNo = store.getDoorNo();
                    // read Store.storeName
                    storeStoreName = store.getStoreName();
                    // read Store.licenseImages
                    storeLicenseImages = store.getLicenseImages();
                    // read Store.phoneNum
                    storePhoneNum = store.getPhoneNum();
                    // read Store.introduce
                    storeIntroduce = store.getIntroduce();
                    // read Store.managerName
                    storeManagerName = store.getManagerName();
                    // read Store.introduceImages
                    storeIntroduceImages = store.getIntroduceImages();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when its text already matches.
            // A value that a listener just wrote back to the store therefore does not reset the
            // edit text.
            TextViewBindingAdapter.setText(this.shopNameInput, storeDoorNo);
            TextViewBindingAdapter.setText(this.shopPhoneInput, storeIntroduce);
            BindingAdapters.bindUrls(this.gpvIntroduce, storeIntroduceImages);
            BindingAdapters.bindUrls(this.gpvLicense, storeLicenseImages);
                // The four InfoItem views show store values as their tip: categoryItem the
                // address, addressItem the phone number, hoursItem the store name and areaItem the
                // manager name. These match what their listeners write back.
                this.categoryItem.setTip(storeAddress);
                this.addressItem.setTip(storePhoneNum);
                this.hoursItem.setTip(storeStoreName);
                this.areaItem.setTip(storeManagerName);
        }
        // Listener attachment runs only on passes after invalidateAll. setStore alone never
        // reattaches them, and the same six listener objects serve every store.
        if ((dirtyFlags & 0x2L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.shopNameInput, null, null, null, doorNoListener);
            TextViewBindingAdapter.setTextWatcher(this.shopPhoneInput, null, null, null, introduceListener);
            com.lambda.widget.InfoItem.setTextWatcher(this.categoryItem, null, null, null, storeAddressListener);
            com.lambda.widget.InfoItem.setTextWatcher(this.addressItem, null, null, null, phoneNumListener);
            com.lambda.widget.InfoItem.setTextWatcher(this.hoursItem, null, null, null, storeNameListener);
            com.lambda.widget.InfoItem.setTextWatcher(this.areaItem, null, null, null, managerNameListener);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): store
        flag 1 (0x2L): null
    flag mapping end*/
}
