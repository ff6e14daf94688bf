/*
 * Binds a Store both ways. The store's introduce text fills etIntroduce and its introduce image
 * list goes to gpv through BindingAdapters.bindUrls, while text typed into etIntroduce is written
 * back with setIntroduce. setStore, or setVariable with id 20, sets dirty bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings takes and clears those bits, refreshes both views
 * when either bit is set, and installs the text watcher that drives introduceListener only on a
 * 0x2 pass. Fields inside Store are not observed, so other changes to it appear only after another
 * setStore or invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.data.Store;

public class StoreIntroduceBindingImpl extends ShopIntroduceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no expressions get fixed slots 3 to 5. Slot 0 (root), 1 (etIntroduce)
        // and 2 (gpv) are found through layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv1, 3);
        sViewsWithIds.put(R.id.space_bottom, 4);
        sViewsWithIds.put(R.id.tv_submit, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener introduceListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of store.introduce
            String storeIntroduce = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etIntroduce);
            // store is not null
            Store javaLangObjectNull = mStore;
            if (javaLangObjectNull != null) {
                // store.setIntroduce(String)
                javaLangObjectNull.setIntroduce(storeIntroduce);
            }
        }
    };
    // End Listeners

    public StoreIntroduceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are mapped: 0 root, 1 etIntroduce, 2 gpv, and 3 to 5 from the id table. Slot 4
        // (the Space) is passed before slot 3, so the parent constructor's parameter order
        // governs, not the slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private StoreIntroduceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (com.lambda.widget.GridPicView) bindings[2]
            , (android.widget.Space) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.etIntroduce.setTag(null);
        this.gpv.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The first pass fills the views and, through bit 0x2, installs the text watcher.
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
        // Any id other than 20 is refused with false, and the store is left unchanged.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are taken and cleared together under the lock, so bits set during the pass
            // wait for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String storeIntroduce = null;
        com.prilator.bgw.merchant.data.Store store = mStore;
        java.util.List<java.lang.String> storeIntroduceImages = null;

        // Mask 0x3 catches both bits. A null store leaves the text and the image list null, so
        // etIntroduce gets null text and bindUrls receives null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (store != null) {
                    // read store.introduce
                    storeIntroduce = store.getIntroduce();
                    // read store.introduceImages
                    storeIntroduceImages = store.getIntroduceImages();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etIntroduce, storeIntroduce);
            ui.binding.BindingAdapters.bindUrls(this.gpv, storeIntroduceImages);
        }
        // Only invalidateAll sets 0x2, so the watcher is installed on the first pass and again
        // after each full invalidation, not on every setStore.
        if ((dirtyFlags & 0x2L) != 0) {

            // With no before, on or after handlers given, each text change only calls
            // introduceListener.onChange.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etIntroduce, null, null, null, introduceListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): store
        flag 1 (0x2L): null
    flag mapping end*/
}
