/*
 * Data binding for an order card. The public constructor has mapBindings collect 25 slots. The
 * private one passes 24 of them to ItemNormalOrderBinding in its parameter order, keeps the
 * CardView root, clears the tags of the bound views and schedules a first bind. The Order arrives
 * through setVariable with id 33 or through setOrder, which store it, set dirty bit 0x1 and
 * request a rebind. executeBindings snapshots and clears mDirtyFlags under the binding's lock. If
 * bit 0x1 or 0x2 was set, it reads the order's getters into locals, derives format strings plus
 * status and emptiness flags, and writes them into the views. mOrder and mDirtyFlags are the only
 * shared state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.data.order.Order;
import com.prilator.bgw.merchant.widget.goods.OrderGoodsView;

import ui.binding.BindingAdapters;

/**
 * Binding for an order card layout. It fills the view fields declared by ItemNormalOrderBinding
 * from a single Order variable.
 */
public class ItemNormalOrderBindingImpl extends ItemNormalOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids with no binding expression to their slots in the bindings array. Slots 0 to 17
     * hold the root and the bound views, so these start at 18.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top_space, 18);
        sViewsWithIds.put(R.id.tv_expect_income_title, 19);
        sViewsWithIds.put(R.id.income_space, 20);
        sViewsWithIds.put(R.id.print_space, 21);
        sViewsWithIds.put(R.id.tv_copy_order_no, 22);
        sViewsWithIds.put(R.id.tv_service, 23);
        sViewsWithIds.put(R.id.tv_print, 24);
    }
    /**
     * Slot 0, the root. No other field holds it.
     */
    @NonNull
    private final CardView mboundView0;

    public ItemNormalOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the size of the bindings array. It has to exceed the highest slot, 24, used here
        // and in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ItemNormalOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent constructor's parameter order. Each index is a slot
        // filled by mapBindings, not a position in the layout.
        super(bindingComponent, root, 0
            , (OrderGoodsView) bindings[8]
            , (android.widget.Space) bindings[20]
            , (android.widget.Space) bindings[21]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the layout tags mapBindings used to locate the bound views, now that the views
        // are stored in fields.
        this.goodsView.setTag(null);
        // The root cast is made after super returns, because the superclass takes no root view
        // parameter.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvOrderNo.setTag(null);
        this.tvShopName.setTag(null);
        this.tvStatus.setTag(null);
        this.tvPayType.setTag(null);
        this.tvRemark.setTag(null);
        this.tvName.setTag(null);
        this.tvPhone.setTag(null);
        this.tvAddress.setTag(null);
        this.tvDelivery.setTag(null);
        this.tvFreight.setTag(null);
        this.tvCoupon.setTag(null);
        this.tvTotal.setTag(null);
        this.tvTip.setTag(null);
        this.tvBuyer.setTag(null);
        this.tvAmount.setTag(null);
        this.tvCount.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Schedules a first bind, so the views are filled even if setOrder is never called.
        invalidateAll();
    }
    // bit 0x1: order changed, bit 0x2: full rebind
    private long mDirtyFlags = -1L;
    /**
     * Sets the full-rebind bit and drops any pending order bit. executeBindings tests the mask
     * 0x3, so either bit causes the same full pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Because the flags start at -1, this returns true until the first executeBindings clears
     * them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 33 is the id of the order variable. Other ids are left alone and reported with false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (33 == variableId) {
            // A non-null value that is not an Order throws ClassCastException. A null is stored
            // and binds like an empty order.
            setOrder((Order) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrder(@Nullable Order Order) {
        // The field is assigned before the lock is taken. Only the flag update below is
        // synchronized.
        this.mOrder = Order;
        synchronized(this) {
            // OR rather than assignment, so a pending full rebind survives: 0x2 becomes 0x3, and
            // executeBindings treats both alike.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the order property are notified before the rebind is requested.
        notifyPropertyChanged(33);
        // Only schedules the work. The views change when executeBindings later runs.
        super.requestRebind();
    }

    /**
     * No observable fields are bound, so a field change never triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The snapshot and the clear happen in one locked step. A setOrder that arrives during the
        // pass therefore sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals are declared outside both blocks because the read block fills them and the
        // write block consumes them.
        java.lang.String orderRemark = null;
        java.lang.String orderOrderTime = null;
        java.lang.String orderStatus = null;
        java.lang.String orderUserName = null;
        java.lang.String orderTotalPrice = null;
        java.lang.String orderOrderId = null;
        java.lang.String orderGoodsCount = null;
        java.lang.String orderCustomRealPay = null;
        java.lang.String orderOrderNo = null;
        java.lang.String orderStatusName = null;
        java.util.List<Order.ChildOrder> orderOrders = null;
        java.lang.String orderUserPhoneTail = null;
        // mOrder is read once into a local, so every getter below reads the same Order even if
        // setOrder runs meanwhile.
        Order order = mOrder;
        java.lang.String stringOrderTimeFormatInTvAddressAndroidStringOrderTimeFormatOrderOrderTime = null;
        java.lang.String stringOrderNoFormatInTvNameAndroidStringOrderNoFormatOrderOrderId = null;
        java.lang.String orderReminderInfo = null;
        boolean orderRemarkEmpty = false;
        boolean orderReminderInfoEmpty = false;
        boolean statusPayedEqualsOrderStatus = false;
        boolean statusRefundingEqualsOrderStatus = false;
        boolean statusDeliveryEqualsOrderStatus = false;
        boolean orderRemarkVisible = false;
        boolean orderReminderInfoVisible = false;

        // With a null order every string stays null and every status flag stays false.
        if ((dirtyFlags & 0x3L) != 0) {

                // All thirteen getters are read together, so a pass never mixes values from two
                // orders.
                if (order != null) {
                    // read order.remark
                    orderRemark = order.getRemark();
                    // read order.orderTime
                    orderOrderTime = order.getOrderTime();
                    // read order.status
                    orderStatus = order.getStatus();
                    // read order.userName
                    orderUserName = order.getUserName();
                    // read order.totalPrice
                    orderTotalPrice = order.getTotalPrice();
                    // read order.orderId
                    orderOrderId = order.getOrderId();
                    // read order.goodsCount
                    orderGoodsCount = order.getGoodsCount();
                    // read order.customRealPay
                    orderCustomRealPay = order.getCustomRealPay();
                    // read order.orderNo
                    orderOrderNo = order.getOrderNo();
                    // read order.statusName
                    orderStatusName = order.getStatusName();
                    // read order.orders
                    orderOrders = order.getOrders();
                    // read order.userPhoneTail
                    orderUserPhoneTail = order.getUserPhoneTail();
                    // read order.reminderInfo
                    orderReminderInfo = order.getReminderInfo();
                }

                // read TextUtils.isEmpty(order.remark)
                orderRemarkEmpty = android.text.TextUtils.isEmpty(orderRemark);
                // read @string/order_time_format
                stringOrderTimeFormatInTvAddressAndroidStringOrderTimeFormatOrderOrderTime = tvAddress.getResources().getString(R.string.order_time_format, orderOrderTime);
                // read TextUtils.equals(order.status, "STATUS_PAYED")
                statusPayedEqualsOrderStatus = android.text.TextUtils.equals(orderStatus, "STATUS_PAYED");
                // read TextUtils.equals(order.status, "REFUNDING")
                statusRefundingEqualsOrderStatus = android.text.TextUtils.equals(orderStatus, "REFUNDING");
                // read TextUtils.equals(order.status, "STATUS_DELIVERY")
                statusDeliveryEqualsOrderStatus = android.text.TextUtils.equals(orderStatus, "STATUS_DELIVERY");
                // read @string/order_no_format
                stringOrderNoFormatInTvNameAndroidStringOrderNoFormatOrderOrderId = this.tvName.getResources().getString(R.string.order_no_format, orderOrderId);
                // read TextUtils.isEmpty(order.reminderInfo)
                orderReminderInfoEmpty = android.text.TextUtils.isEmpty(orderReminderInfo);
                // TextUtils.isEmpty is true for null as well as for "". A null order therefore
                // hides the remark and reminder views.
                orderRemarkVisible = !orderRemarkEmpty;
                // TextUtils.isEmpty is false for whitespace, so a reminder of " " still makes
                // tvTip visible while null or "" hides it.
                orderReminderInfoVisible = !orderReminderInfoEmpty;
        }

        // Same mask as the read step, so views are written on every pass that reads the order.
        if ((dirtyFlags & 0x3L) != 0) {

            // setData receives null whenever the order is null.
            this.goodsView.setData(orderOrders);
            // TextUtils.equals accepts null, so a null status shows none of these views. Only an
            // exact status match makes them visible.
            BindingAdapters.bindVisibleGone(this.tvOrderNo, statusPayedEqualsOrderStatus);
            // tvOrderNo and tvShopName share the STATUS_PAYED flag, so they always show or hide
            // together. For status "REFUNDING", both get false while tvStatus and tvCoupon get
            // true.
            BindingAdapters.bindVisibleGone(this.tvShopName, statusPayedEqualsOrderStatus);
            // tvStatus and tvCoupon follow the same REFUNDING flag.
            BindingAdapters.bindVisibleGone(this.tvStatus, statusRefundingEqualsOrderStatus);
            // Views are filled by value, whatever their field names: tvPayType shows goodsCount,
            // tvRemark totalPrice, tvPhone orderNo, tvDelivery userPhoneTail and tvFreight
            // customRealPay.
            TextViewBindingAdapter.setText(this.tvPayType, orderGoodsCount);
            TextViewBindingAdapter.setText(this.tvRemark, orderTotalPrice);
            // tvName gets order_no_format filled with orderId, while tvPhone on the next line gets
            // the raw orderNo.
            TextViewBindingAdapter.setText(this.tvName, stringOrderNoFormatInTvNameAndroidStringOrderNoFormatOrderOrderId);
            TextViewBindingAdapter.setText(this.tvPhone, orderOrderNo);
            // The order_time_format text was resolved through tvAddress's own resources in the
            // read step.
            TextViewBindingAdapter.setText(this.tvAddress, stringOrderTimeFormatInTvAddressAndroidStringOrderTimeFormatOrderOrderTime);
            TextViewBindingAdapter.setText(this.tvDelivery, orderUserPhoneTail);
            TextViewBindingAdapter.setText(this.tvFreight, orderCustomRealPay);
            BindingAdapters.bindVisibleGone(this.tvCoupon, statusRefundingEqualsOrderStatus);
            // Visibility is set before the text. An empty remark leaves the view gone, holding
            // null text.
            BindingAdapters.bindVisibleGone(this.tvTotal, orderRemarkVisible);
            TextViewBindingAdapter.setText(this.tvTotal, orderRemark);
            BindingAdapters.bindVisibleGone(this.tvTip, orderReminderInfoVisible);
            TextViewBindingAdapter.setText(this.tvTip, orderReminderInfo);
            // tvBuyer shows statusName, the display text beside the raw status compared above.
            TextViewBindingAdapter.setText(this.tvBuyer, orderStatusName);
            // tvAmount is the only view tied to the STATUS_DELIVERY comparison.
            BindingAdapters.bindVisibleGone(this.tvAmount, statusDeliveryEqualsOrderStatus);
            // tvCount shows userName. It is the last write of the pass.
            TextViewBindingAdapter.setText(this.tvCount, orderUserName);
        }
    }
}
