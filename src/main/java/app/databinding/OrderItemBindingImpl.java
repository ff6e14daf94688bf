/*
 * Shows one order Value in a card: its no, number, userName and statusName as text, and its
 * commodityList in a goods view whose visibility follows the fold flag. setValue stores the value,
 * sets dirty bit 0x1 and asks for a rebind, and invalidateAll sets bit 0x2. Either bit makes
 * executeBindings reread every property of the value and push it to all the views. mDirtyFlags is
 * read and written under synchronized(this), and executeBindings clears it as it takes it.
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
import com.prilator.bgw.merchant.data.order.Value;
import ui.binding.BindingAdapters;

import java.util.List;

public class OrderItemBindingImpl extends OrderDetailItemBinding {

    /**
     * This layout has no included layouts, so mapBindings is given null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 6 to 8 are found by ID. Slots 1 to 5, which carry bound expressions, are located
     * through their layout tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.v_left_top, 6);
        sViewsWithIds.put(R.id.tv_print, 7);
        sViewsWithIds.put(R.id.tv_stock_up, 8);
    }

    @NonNull
    private final CardView mboundView0;

    public OrderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 sizes the bindings array, with the CardView root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OrderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields are watched, consistent with onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.prilator.bgw.merchant.widget.goods.OrderGoodsView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            );
        // Clears the tags that mapBindings used to locate the bound views.
        this.goodsView.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.fourthText.setTag(null);
        this.sixthText.setTag(null);
        // Stores this binding on the root so that the root can later be mapped back to this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The constructor's call replaces the all-ones starting flags with 0x2, so the
                // first pass binds every view.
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
        // 20 is the variable ID for value. Any other ID returns false and changes nothing.
        if (20 == variableId) {
            setValue((Value) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setValue(@Nullable Value Value) {
        // The field is assigned before the flag, so the pass that follows sees the new value.
        this.mValue = Value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports property 20 to listeners, then schedules executeBindings.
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
            // The flags are copied and reset atomically, so a setValue during the pass triggers a
            // new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        java.lang.String valueStatusName = null;
        boolean valueFold = false;
        java.lang.String valueNo = null;
        boolean valueFoldBooleanFalseValueFoldJavaLangObjectNullBooleanFalse = false;
        java.lang.String valueUserName = null;
        java.lang.String valueNumber = null;
        List<Order.ChildOrder> valueCommodityList = null;
        // value
        Value value = mValue;
        // value != null
        boolean valueJavaLangObjectNull = false;
        // !value.fold
        boolean valueFoldBooleanFalse = false;


        // When value is null, every string and the list stay null, and valueJavaLangObjectNull
        // stays false for the visibility choice below.
        if ((dirtyFlags & 0x3L) != 0) {
            valueJavaLangObjectNull = (value) != (null);
            if (valueJavaLangObjectNull) {


                // read value.statusName
                valueStatusName = value.getStatusName();
                // read value.fold
                valueFold = value.getFold();
                // read value.no
                valueNo = value.getNo();
                // read value.userName
                valueUserName = value.getUserName();
                // read value.number
                valueNumber = value.getNumber();
                // read value.commodityList
                valueCommodityList = value.getCommodityList();


                // read !value.fold
                valueFoldBooleanFalse = (valueFold) == (false);
            }
        }
        // Worked cases: a null value gives true, fold false gives true, and fold true gives false.
        if ((dirtyFlags & 0x3L) != 0) {



                // value != null ? !value.fold : true
            valueFoldBooleanFalseValueFoldJavaLangObjectNullBooleanFalse = ((valueJavaLangObjectNull) ? (valueFoldBooleanFalse) : (true));
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // value.commodityList
            this.goodsView.setData(valueCommodityList);
                // goods are shown while the value is not folded
            BindingAdapters.bindVisibleGone(this.goodsView, valueFoldBooleanFalseValueFoldJavaLangObjectNullBooleanFalse);
                // value.no
            TextViewBindingAdapter.setText(this.secondText, valueNo);
                // R.string.number_format
            java.lang.String valueFirstTextAndroidStringNumberFormatJavaLangObjectNumber = firstText.getResources().getString(R.string.number_format, valueNumber);
                // value.userName
            TextViewBindingAdapter.setText(this.sixthText, valueUserName);
                // value.fold
            this.fourthText.setSelected(valueFoldBooleanFalseValueFoldJavaLangObjectNullBooleanFalse);
            TextViewBindingAdapter.setText(this.fourthText, valueStatusName);
            TextViewBindingAdapter.setText(this.firstText, valueFirstTextAndroidStringNumberFormatJavaLangObjectNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
