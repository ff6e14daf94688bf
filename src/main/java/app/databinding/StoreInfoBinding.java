/*
 * Binds a Store to the store operations screen. Four text views show the now and day-before
 * turnover and order counts, and titleText shows the store balance; the remaining views are only
 * located and handed to StoreOperationsBinding. setStore or setVariable stores the model, sets a
 * dirty bit and requests a rebind. executeBindings later reads all five strings from the Store and
 * writes them to the views in one pass. Dirty bit 0x1 marks a new store and 0x2 a full
 * invalidation, which the constructor requests.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.data.Store;

public class StoreInfoBinding extends StoreOperationsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Ids start at slot 6. Slots 1 to 5 are text views without ids that mapBindings fills from
        // their binding tags, and slot 0 is the root swipe layout, giving 20 slots in all.
        sViewsWithIds.put(R.id.app_bar_layout, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 9);
        sViewsWithIds.put(R.id.nsv, 10);
        sViewsWithIds.put(R.id.guide_income, 11);
        sViewsWithIds.put(R.id.tv_withdraw, 12);
        sViewsWithIds.put(R.id.anchor2, 13);
        sViewsWithIds.put(R.id.tv_goods_manage, 14);
        sViewsWithIds.put(R.id.tv_bussiness_data, 15);
        sViewsWithIds.put(R.id.tv_customer_comment, 16);
        sViewsWithIds.put(R.id.staff_row, 17);
        sViewsWithIds.put(R.id.tv_staff_manage, 18);
        sViewsWithIds.put(R.id.tv_stock_list, 19);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public StoreInfoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private StoreInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.legacy.widget.Space) bindings[13]
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (android.widget.TableRow) bindings[17]
            , (com.prilator.bgw.merchant.widget.SwipeRefreshLayoutEx) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            );
        // Field numbering runs one behind the slot: mboundView1 holds slot 2, up to mboundView4
        // holding slot 5, while slot 1 goes to the parent constructor.
        this.mboundView1 = (android.widget.TextView) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[3];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[4];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[5];
        this.mboundView4.setTag(null);
        // Tags are also cleared on the root swipe layout and on titleText; setRootTag then
        // attaches this binding to the root view.
        this.swipe.setTag(null);
        this.titleText.setTag(null);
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
        // Id 48 is the one setStore announces. Any other id returns false, and a non-Store value
        // fails the cast.
        if (48 == variableId) {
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
            // Set under the lock so that a concurrent executeBindings either sees this bit in its
            // snapshot or leaves it for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the store variable changed; requestRebind then
        // schedules executeBindings instead of running it here.
        notifyPropertyChanged(48);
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
        java.lang.String storeNowOrderCount = null;
        com.prilator.bgw.merchant.data.Store store = this.mStore;
        java.lang.String storeNowTurnover = null;
        java.lang.String storeStoreBalance = null;
        java.lang.String storeDayBeforeOrderCount = null;
        java.lang.String storeDayBeforeTurnover = null;

        // Either dirty bit triggers a full read. After setStore the flags are 0x1, and 0x1 & 0x3 =
        // 1, so all five getters run. With a null store all five strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (store != null) {
                    // read store.nowOrderCount
                    storeNowOrderCount = store.getNowOrderCount();
                    // read store.nowTurnover
                    storeNowTurnover = store.getNowTurnover();
                    // read store.storeBalance
                    storeStoreBalance = store.getStoreBalance();
                    // read store.dayBeforeOrderCount
                    storeDayBeforeOrderCount = store.getDayBeforeOrderCount();
                    // read store.dayBeforeTurnover
                    storeDayBeforeTurnover = store.getDayBeforeTurnover();
                }
        }
        // mboundView1 to mboundView4 receive now turnover, day-before turnover, now order count
        // and day-before order count, in that order, and titleText receives the store balance.
        // With a null store every view is handed null text.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, storeNowTurnover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, storeDayBeforeTurnover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, storeNowOrderCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, storeDayBeforeOrderCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, storeStoreBalance);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
