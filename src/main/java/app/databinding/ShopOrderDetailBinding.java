/*
 * Fills the shop section of an order-detail screen from an OrderDetail. setOrderDetail stores the
 * value, sets dirty bit 1, notifies property 20 and requests a rebind, and executeBindings writes
 * four of its strings into text views. No observables are registered, so the screen refreshes only
 * on a new OrderDetail or invalidateAll. The private constructor passes the views located by
 * mapBindings to OrderDetailBinding, with the root SwipeRefreshLayoutEx at slot 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.prilator.bgw.merchant.data.order.OrderDetail;
import com.prilator.bgw.merchant.widget.SwipeRefreshLayoutEx;
import com.prilator.bgw.merchant.R;

public class ShopOrderDetailBinding extends OrderDetailBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 5 to 10 come from id lookup; slots 0 to 4 are tagged views whose tags the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        // the content id resolves through the push library's resource class
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.v_top, 6);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.tv_shopowner_title, 7);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.rv_content, 8);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.tv_delivery_end, 9);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.iv_test, 10);
    }

    /**
     * Bit 1 marks a new OrderDetail and bit 2 a full invalidation; -1 makes the first pass apply
     * everything.
     */
    private long mDirtyFlags = -1L;

    public ShopOrderDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds)
        );
    }


    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String orderTime = null, orderStatus = null, shopAddress = null, shopshop = null;
        OrderDetail orderDetail = this.mOrderDetail;
        long dirtyFlagsx3 = dirtyFlags & 3L;
        if (dirtyFlagsx3 != 0L) {
            // A null OrderDetail leaves all four strings null, and those nulls are still written,
            // so the views are cleared rather than left showing old text.
            if (orderDetail != null) {
                shopshop = orderDetail.getShopName();
                shopAddress = orderDetail.getShopAddress();
                orderStatus = orderDetail.getShopContacts();
                orderTime = orderDetail.getOrderCount();
            }
        }
        if (dirtyFlagsx3 != 0L) {
            // Each view gets a fixed value: orderTimeTxt the order count, orderStatusTxt the shop
            // contacts, addressText the shop address and remarkText the shop name.
            TextViewBindingAdapter.setText(orderTimeTxt, orderTime);
            TextViewBindingAdapter.setText(this.orderStatusTxt, orderStatus);
            TextViewBindingAdapter.setText(this.addressText, shopAddress);
            TextViewBindingAdapter.setText(this.remarkText, shopshop);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.mDirtyFlags != 0L);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observable can report a change.
        return false;
    }

    @Override
    public void setOrderDetail(@Nullable OrderDetail orderDetail) {
        this.mOrderDetail = orderDetail;
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 1L;
        }
        this.notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean bVariableSet = true;
        // Only id 20 is accepted; other ids leave the binding unchanged and return false.
        if (20 == variableId) {
            this.setOrderDetail((OrderDetail) variable);
        } else {
            bVariableSet = false;
        }
        return bVariableSet;
    }

    private ShopOrderDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at its slot, and the superclass assigns them by
        // parameter position.
        super(
                bindingComponent, root, 0, (ConstraintLayout) bindings[5],
                (ImageView) bindings[10], (RecyclerView) bindings[8], (SwipeRefreshLayoutEx) bindings[0],
                (TextView) bindings[9], (TextView) bindings[4],
                (TextView) bindings[2], (TextView) bindings[7], (TextView) bindings[3],
                (TextView) bindings[1], (View) bindings[6]
        );
        this.swipe.setTag(null);
        this.orderTimeTxt.setTag(null);
        this.orderStatusTxt.setTag(null);
        this.addressText.setTag(null);
        this.remarkText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
