/*
 * Binds an Order to a card of order details. Text views receive the order's strings, several views
 * get a shown-or-hidden flag through BindingAdapters.bindVisibleGone, and the table-number view is
 * recolored by bag status. setOrder stores the order, sets dirty bit 0x1, notifies property 33 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings copies and clears the bits
 * under the lock; when either bit is set, it reads every Order getter once, derives the flags and
 * colors, then pushes them to the views in one pass. Because Order values are read as plain
 * values, later changes inside the same Order need setOrder or invalidateAll to appear.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilator.bgw.merchant.R;

public class OrderDetailBindingImpl extends DiancanOrderItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only slots 16 to 24 are found by id. Slots 1 to 15 come from binding tags on the views
        // that carry expressions, and slot 0 is the card root, which is why mapBindings below asks
        // for 25 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_order_num_title, 16);
        sViewsWithIds.put(R.id.top_space, 17);
        sViewsWithIds.put(R.id.tv_expect_income_title, 18);
        sViewsWithIds.put(R.id.income_space, 19);
        sViewsWithIds.put(R.id.print_space, 20);
        sViewsWithIds.put(R.id.tv_order_space, 21);
        sViewsWithIds.put(R.id.tv_copy_order_no, 22);
        sViewsWithIds.put(R.id.tv_service, 23);
        sViewsWithIds.put(R.id.tv_print, 24);
    }
    @NonNull
    private final androidx.cardview.widget.CardView cardRoot;

    /**
     * All bits are set at first, then narrowed to 0x2 by invalidateAll at the end of construction.
     */
    private long dirtyFlags = -1L;
    public OrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private OrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.prilator.bgw.merchant.widget.goods.OrderGoodsView) bindings[9]
            , (android.widget.Space) bindings[19]
            , (android.widget.Space) bindings[20]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.Space) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            );
        // The card root is held here rather than in the superclass. Its tag and the tags of the 15
        // expression views below are cleared once mapping has found them.
        this.cardRoot = (androidx.cardview.widget.CardView) bindings[0];
        this.cardRoot.setTag(null);
        this.goodsView.setTag(null);
        this.tvChange.setTag(null);
        this.tvCount.setTag(null);
        this.tvCustomerName.setTag(null);
        this.tvDiscount.setTag(null);
        this.tvOrderTime.setTag(null);
        this.tvPacking.setTag(null);
        this.tvPayAmount.setTag(null);
        this.tvPayType.setTag(null);
        this.tvReceived.setTag(null);
        this.tvRemark.setTag(null);
        this.tvService.setTag(null);
        this.tvSubtotal.setTag(null);
        this.tvTableNo.setTag(null);
        this.tvTax.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 33 is accepted, and it must carry an Order or the cast throws
        // ClassCastException. Any other id returns false without storing anything.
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
            // Bit 0x1 marks the order as changed. It is set under the same lock that
            // executeBindings uses to copy and clear the bits, so a change that arrives after that
            // copy is kept for the next pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Every derived value starts at its default. With a null order, the strings stay null,
        // orderBagStatus stays 0, and the booleans are computed from those nulls below.
        java.lang.String orderTime = null;
        java.lang.String tvCountTvResourcesGetStringROrderTimeFormatOrderTime = null;
        java.util.List<com.prilator.bgw.merchant.data.order.Order.ChildOrder> orderOrders = null;
        boolean orderRemarkIsEmpty = false;
        java.lang.String orderStatus = null;
        boolean orderStatusEqualsSTATUSDELIVERY = false;
        boolean tvRemarkTvResourcesGetStringRString = false;
        java.lang.String orderUserName = null;
        java.lang.String orderTotalPrice = null;
        java.lang.String orderOrderId = null;
        boolean tvOrderTimeVISIBLEViewGONERefunding = false;
        java.lang.String orderGoodsCount = null;
        boolean DataBindingUtilgetColorFromResourcetvTableNoColorPrimaryDataBindingUtilgetColorFromResourcetvTableNoColorLight_gray_f2TvTableNoIsEmpty = false;
        boolean orderBagStatusEQ1 = false;
        boolean BindingAdaptersVISIBLEViewGONETvTableNoIsEmpty = false;
        java.lang.String orderCustomRealPay = null;
        java.lang.String orderNo = null;
        int tvTableNoColorWhiteColorSecondTextColor = 0;
        int tvTableNoBackgroundColor = 0;
        java.lang.String orderStatusName = null;
        boolean tvPackingVISIBLEViewGONERemarkIsEmpty = false;
        java.lang.String tvRemarkTvResourcesGetStringROrderNoFormatOrderOrderId = null;
        com.prilator.bgw.merchant.data.order.Order order = this.mOrder;
        java.lang.String orderRemark = null;
        java.lang.String orderBagInfo = null;
        boolean tvReceivedbooleanfalsebooleantruePayTypeEQsPayed = false;
        boolean orderPayedOrDelivery = false;
        int orderBagStatus = 0;
        boolean tvPackingVISIBLEViewGONEPackingIsEmpty = false;
        java.lang.String orderReminderInfo = null;

        // Bits 0x1 and 0x2 both mean the order must be reread. The 0x3 mask catches either, and
        // when neither is set no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {



                if (order != null) {
                    // read order.orderTime
                    orderTime = order.getOrderTime();
                    // read order.remark
                    orderRemark = order.getRemark();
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
                    // read order.bagStatus
                    orderBagStatus = order.getBagStatus();
                    // read order.customRealPay
                    orderCustomRealPay = order.getCustomRealPay();
                    // read order.orderNo
                    orderNo = order.getOrderNo();
                    // read order.statusName
                    orderStatusName = order.getStatusName();
                    // read order.orders
                    orderOrders = order.getOrders();
                    // read order.bagInfo
                    orderBagInfo = order.getBagInfo();
                    // read order.reminderInfo
                    orderReminderInfo = order.getReminderInfo();
                }
            // getString is called even when orderTime is null, so tvCount always receives a
            // formatted string.
            tvCountTvResourcesGetStringROrderTimeFormatOrderTime = this.tvCount.getResources().getString(R.string.order_time_format_, orderTime);
            // TextUtils.isEmpty is true for null as well as for zero length, so both cases pass
            // false to bindVisibleGone for tvService.
            orderRemarkIsEmpty = android.text.TextUtils.isEmpty(orderRemark);
            // read order.status.equals("STATUS_PAYED")
            tvReceivedbooleanfalsebooleantruePayTypeEQsPayed = android.text.TextUtils.equals(orderStatus, "STATUS_PAYED");
            // read order.status.equals("REFUNDING")
            tvOrderTimeVISIBLEViewGONERefunding = android.text.TextUtils.equals(orderStatus, "REFUNDING");
            // tvRemark receives the order id through the order_no_format string, while orderNo
            // itself goes to tvCustomerName further down.
            tvRemarkTvResourcesGetStringROrderNoFormatOrderOrderId = this.tvRemark.getResources().getString(R.string.order_no_format, orderOrderId);
                // Only a bag status of exactly 1 selects the primary background and white text.
                // The 0 left by a null order, or any other value, falls back to light_gray_f2 and
                // secondTextColor.
                orderBagStatusEQ1 = (orderBagStatus == 1);
            // This holds whether bagInfo is null or zero length. Its negation decides whether
            // tvTableNo is passed true to bindVisibleGone.
            DataBindingUtilgetColorFromResourcetvTableNoColorPrimaryDataBindingUtilgetColorFromResourcetvTableNoColorLight_gray_f2TvTableNoIsEmpty = android.text.TextUtils.isEmpty(orderBagInfo);
            // True when reminderInfo is null or zero length; negated below to drive the flag
            // passed for tvPacking.
            BindingAdaptersVISIBLEViewGONETvTableNoIsEmpty = android.text.TextUtils.isEmpty(orderReminderInfo);
            if((dirtyFlags & 0x3L) != 0) {
                // Bit 0x40 is set only when the status is not STATUS_PAYED, and it gates the
                // STATUS_DELIVERY comparison below. That second check therefore runs only when the
                // first one fails.
                if(tvReceivedbooleanfalsebooleantruePayTypeEQsPayed) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(orderBagStatusEQ1) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
                tvRemarkTvResourcesGetStringRString = !orderRemarkIsEmpty;
            // colorPrimary, white and secondTextColor come from com.lambda.appupdate.R, while
            // light_gray_f2 comes from the app's R. getColorFromResource resolves each against
            // tvTableNo's context.
            tvTableNoBackgroundColor = orderBagStatusEQ1 ? androidx.databinding.ViewDataBinding.getColorFromResource(this.tvTableNo, com.lambda.appupdate.R.color.colorPrimary) : androidx.databinding.ViewDataBinding.getColorFromResource(this.tvTableNo, R.color.light_gray_f2);
                tvTableNoColorWhiteColorSecondTextColor = orderBagStatusEQ1 ? androidx.databinding.ViewDataBinding.getColorFromResource(this.tvTableNo, com.lambda.appupdate.R.color.white) : androidx.databinding.ViewDataBinding.getColorFromResource(this.tvTableNo, com.lambda.appupdate.R.color.secondTextColor);
            tvPackingVISIBLEViewGONEPackingIsEmpty = !DataBindingUtilgetColorFromResourcetvTableNoColorPrimaryDataBindingUtilgetColorFromResourcetvTableNoColorLight_gray_f2TvTableNoIsEmpty;
                tvPackingVISIBLEViewGONERemarkIsEmpty = !BindingAdaptersVISIBLEViewGONETvTableNoIsEmpty;
        }

        // Example: status STATUS_DELIVERY fails the STATUS_PAYED check, so 0x40 is set, this
        // comparison yields true and orderPayedOrDelivery becomes true. Status STATUS_PAYED skips
        // this block and still yields true, while REFUNDING yields false.
        if((dirtyFlags & 0x40L) != 0) {
            // read order.status.equals("STATUS_DELIVERY")
            orderStatusEqualsSTATUSDELIVERY = android.text.TextUtils.equals(orderStatus, "STATUS_DELIVERY");
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // shown when the order is paid or being delivered
            orderPayedOrDelivery = tvReceivedbooleanfalsebooleantruePayTypeEQsPayed ? true : orderStatusEqualsSTATUSDELIVERY;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // goodsView receives the order's child-order list, which is null when the order is
            // null.
            this.goodsView.setData(orderOrders);
            // tvTableNo is passed true when bagInfo has text. It then gets the background as a
            // color drawable, the bagInfo text and the bag-status text color.
            ui.binding.BindingAdapters.bindVisibleGone(this.tvTableNo, tvPackingVISIBLEViewGONEPackingIsEmpty);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvTableNo, androidx.databinding.adapters.Converters.convertColorToDrawable(tvTableNoBackgroundColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTableNo, orderBagInfo);
            this.tvTableNo.setTextColor(tvTableNoColorWhiteColorSecondTextColor);
            // The REFUNDING flag drives both tvOrderTime and tvTax, so the two are always passed
            // the same value.
            ui.binding.BindingAdapters.bindVisibleGone(this.tvOrderTime, tvOrderTimeVISIBLEViewGONERefunding);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, tvCountTvResourcesGetStringROrderTimeFormatOrderTime);
            // TextViewBindingAdapter.setText skips the update when the new text equals what the
            // view already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCustomerName, orderNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiscount, orderGoodsCount);
            ui.binding.BindingAdapters.bindVisibleGone(this.tvPacking, tvPackingVISIBLEViewGONERemarkIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPacking, orderReminderInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPayAmount, orderTotalPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPayType, orderStatusName);
            ui.binding.BindingAdapters.bindVisibleGone(this.tvReceived, orderPayedOrDelivery);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemark, tvRemarkTvResourcesGetStringROrderNoFormatOrderOrderId);
            ui.binding.BindingAdapters.bindVisibleGone(this.tvService, tvRemarkTvResourcesGetStringRString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvService, orderRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtotal, orderCustomRealPay);
            ui.binding.BindingAdapters.bindVisibleGone(this.tvTax, tvOrderTimeVISIBLEViewGONERefunding);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChange, orderUserName);
        }
    }
}
