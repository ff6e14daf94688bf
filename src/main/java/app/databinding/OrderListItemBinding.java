/*
 * Binds one order to a card in a list item. setOrder stores the order and marks it dirty, and
 * executeBindings later copies the order's status, totals, shop details, child orders and fold
 * state into the inherited view fields. The two methods share mDirtyFlags, guarded by
 * synchronized(this): setters and invalidateAll write bits into it, and executeBindings takes them
 * and clears it in one step. The constructor resolves all seventeen view slots through mapBindings
 * and then calls invalidateAll, so a first pass runs even before any order is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilator.bgw.merchant.R;

public class OrderListItemBinding extends GroupBuyOrderItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions go to fixed slots, for example top_space
        // at 11 and tv_delivery_end at 16; slots 0 to 10 are the views whose tags the constructor
        // clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_space, 11);
        sViewsWithIds.put(R.id.tv_shopowner_title, 12);
        sViewsWithIds.put(R.id.tv_expect_income_title, 13);
        sViewsWithIds.put(R.id.income_space, 14);
        sViewsWithIds.put(R.id.tv_stock_up_now, 15);
        sViewsWithIds.put(R.id.tv_delivery_end, 16);
    }
    // views
    @NonNull
    private final CardView rootCard;

    public OrderListItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private OrderListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the slots to the parent constructor in its parameter order, with 0 local
        // observable fields because the order is read once per pass and not observed; each cast
        // requires its slot to hold that view type.
        super(bindingComponent, root, 0
            , (com.prilator.bgw.merchant.widget.goods.OrderGoodsView) bindings[9]
            , (android.widget.Space) bindings[14]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Each tagged view's tag is cleared once its slot has been read; setRootTag then stores
        // this binding on the root so it can be found from the view.
        this.goodsView.setTag(null);
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        this.tvFold.setTag(null);
        this.priceText.setTag(null);
        this.countText.setTag(null);
        this.orderNoText.setTag(null);
        this.addressText.setTag(null);
        this.tvPhone.setTag(null);
        this.statusText.setTag(null);
        this.courierText.setTag(null);
        this.shopNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x2 means a full rebind and bit 0x1 means the order changed; assigning rather than
        // OR-ing drops the all-ones starting value of the field.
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
        // 33 is the variable id this binding accepts for the order, the same id setOrder passes to
        // notifyPropertyChanged; any other id is reported as not set by returning false.
        if (33 == variableId) {
            setOrder((com.prilator.bgw.merchant.data.order.Order) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrder(@Nullable com.prilator.bgw.merchant.data.order.Order Order) {
        this.mOrder = Order;
        synchronized(this) {
            // The order is marked dirty before the rebind is requested, so the scheduled
            // executeBindings sees bit 0x1 and refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so changes inside the same Order object appear only after
        // setOrder or invalidateAll.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so bits set by a setter while the views
        // are being updated stay for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String statusTextGetStatusName = null;
        boolean orderFold = false;
        java.lang.String orderCourierInfo = null;
        java.util.List<com.prilator.bgw.merchant.data.order.Order.ChildOrder> orderGetOrders = null;
        java.lang.String orderTotalPrice = null;
        java.lang.String orderShopAddress2 = null;
        com.prilator.bgw.merchant.data.order.Order order = mOrder;
        java.lang.String orderShopContacts = null;
        java.lang.String foldTextAndroidStringFold = null;
        java.lang.String orderShopName = null;
        java.lang.String orderShopAddress = null;
        java.lang.String orderNoText = null;
        boolean orderFoldJavaLangObjectNull = false;
        java.lang.String orderOrderCountInfo = null;

        // Either bit selects this block, so setOrder (0x1) and invalidateAll (0x2) alike reread
        // every getter; with a null order every string stays null and orderFold stays false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (order != null) {
                    // read order.statusName
                    statusTextGetStatusName = order.getStatusName();
                    // read Order.orders
                    orderGetOrders = order.getOrders();
                    // read Order.fold
                    orderFold = order.getFold();
                    // read Order.courierInfo
                    orderCourierInfo = order.getCourierInfo();
                    // read Order.totalPrice
                    orderTotalPrice = order.getTotalPrice();
                    // read Order.shopAddress
                    orderShopAddress2 = order.getShopAddress();
                    // read Order.shopContacts
                    orderShopContacts = order.getShopContacts();
                    // read Order.shopName
                    orderShopName = order.getShopName();
                    // read Order.orderNo
                    orderNoText = order.getOrderNo();
                    // read Order.orderCountInfo
                    orderOrderCountInfo = order.getOrderCountInfo();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(orderFold) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read !Order.fold
                orderFoldJavaLangObjectNull = !orderFold;


                // read (Order.fold) ? @string/unfold : @string/fold
                foldTextAndroidStringFold = orderFold ? this.tvFold.getResources().getString(R.string.unfold) : this.tvFold.getResources().getString(R.string.fold);
                // read ("地址：") + (Order.shopAddress)
                orderShopAddress = ("地址：") + (orderShopAddress2);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With fold true, goodsView's visibility flag and tvFold's selected state get false
            // and tvFold shows R.string.unfold; with fold false, both get true and it shows
            // R.string.fold.
            ui.binding.BindingAdapters.bindVisibleGone(this.goodsView, orderFoldJavaLangObjectNull);
            this.goodsView.setData(orderGetOrders);
            TextViewBindingAdapter.setText(this.tvFold, foldTextAndroidStringFold);
            this.tvFold.setSelected(orderFoldJavaLangObjectNull);
            TextViewBindingAdapter.setText(this.priceText, orderTotalPrice);
            TextViewBindingAdapter.setText(this.countText, orderOrderCountInfo);
            TextViewBindingAdapter.setText(this.orderNoText, orderNoText);
            // addressText gets a fixed prefix joined to the shop address by string concatenation,
            // so a null address becomes the prefix followed by the text null.
            TextViewBindingAdapter.setText(this.addressText, orderShopAddress);
            TextViewBindingAdapter.setText(this.tvPhone, orderShopContacts);
            TextViewBindingAdapter.setText(this.statusText, statusTextGetStatusName);
            TextViewBindingAdapter.setText(this.courierText, orderCourierInfo);
            TextViewBindingAdapter.setText(this.shopNameText, orderShopName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
