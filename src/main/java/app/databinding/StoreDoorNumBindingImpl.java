package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilator.bgw.merchant.data.Store;
import com.lambda.widget.InfoItem;
import com.lambda.widget.StateTextView;

/**
 * Binds a Store. The door number is edited both ways in addressEdit; the store address is shown
 * one way in itemAddress.
 */
public class StoreDoorNumBindingImpl extends ShopAddressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views without expressions take slots 3 to 6. Slots 1 and 2 hold the bound views and slot
        // 0 the root.
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.space, 3);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.tv_door_num, 4);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.tv_not_required, 5);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.tv_submit, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Stores the typed text as the door number. It is dropped while mStore is null.
     */
    private InverseBindingListener doorNumListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of TextViewBindingAdapter.getTextString(addressEdit)
            //         is store.setDoorNo(text)
            String text = TextViewBindingAdapter.getTextString(addressEdit);
            // localize variables for thread safety
            Store store = mStore;
            if (store != null) {
                store.setDoorNo(text);
            }
        }
    };

    public StoreDoorNumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus six views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private StoreDoorNumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[2]
            , (InfoItem) bindings[1]
            , (View) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (StateTextView) bindings[6]
            );
        this.addressEdit.setTag(null);
        this.itemAddress.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full rebind. It passes the 0x3 value test and also attaches the text
                // watcher.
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
        // Id 20 selects mStore. Other ids return false.
        if (20 == variableId) {
            setStore((Store) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStore(@Nullable Store store) {
        this.mStore = store;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        Store store = mStore;
        String storeGetDoorNo = null;
        String storeGetStoreAddress = null;

        // With a null store both strings stay null, which clears the edit text and the tip.
        if ((dirtyFlags & 0x3L) != 0 && store != null) {
            storeGetStoreAddress = store.getStoreAddress();
            storeGetDoorNo = store.getDoorNo();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.addressEdit, storeGetDoorNo);
            this.itemAddress.setTip(storeGetStoreAddress);
        }
        // The watcher is attached only on a full invalidate. It reads mStore when it fires, so it
        // keeps working after the store is replaced.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.addressEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, doorNumListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mStore
        flag 1 (0x2L): null
    flag mapping end*/
}
