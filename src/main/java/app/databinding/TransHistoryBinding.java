/*
 * Shows one TransHistory record: the amount goes into textFirst with a leading minus sign, and
 * balance, cash id, create time and show text go into the tips of four InfoItem views.
 * setTransHistory stores the record and sets a dirty bit, and executeBindings later reads all five
 * values in one pass, writes them to the views and then runs the included divider binding.
 * Invalidation, pending checks and the lifecycle owner are also passed on to that divider binding
 * so both stay in step.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.prilator.bgw.merchant.data.wallet.TransHistory;

public class TransHistoryBinding extends TransDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root, slot 0, holds one include of layout_hdivider_1px whose binding lands in slot 6
        // of the eight-slot bindings array; slot 7 comes from the tv_money_title id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_hdivider_1px"},
            new int[] {6},
            new int[] {com.prilator.bgw.merchant.R.layout.layout_hdivider_1px});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.tv_money_title, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mRoot;
    @NonNull
    private final com.lambda.widget.InfoItem balanceItem;
    @NonNull
    private final com.lambda.widget.InfoItem cashIdItem;
    @NonNull
    private final com.lambda.widget.InfoItem createTimeItem;
    @Nullable
    private final app.databinding.LayoutHdividerBinding mIncludedLayout;
    @NonNull
    private final com.lambda.widget.InfoItem showTextItem;

    public TransHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TransHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        this.balanceItem = (com.lambda.widget.InfoItem) bindings[5];
        this.balanceItem.setTag(null);
        this.cashIdItem = (com.lambda.widget.InfoItem) bindings[4];
        this.cashIdItem.setTag(null);
        this.createTimeItem = (com.lambda.widget.InfoItem) bindings[3];
        this.createTimeItem.setTag(null);
        this.mIncludedLayout = (app.databinding.LayoutHdividerBinding) bindings[6];
        setContainedBinding(this.mIncludedLayout);
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.showTextItem = (com.lambda.widget.InfoItem) bindings[2];
        this.showTextItem.setTag(null);
        this.textFirst.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included divider keeps its own dirty flags, so a full refresh invalidates it as well
        // as this binding.
        mIncludedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included divider counts as pending here too, even when this
        // binding's own flags are all clear.
        if (mIncludedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this one variable id is handled; any other returns false and changes nothing.
        if (25 == variableId) {
            setTransHistory((com.prilator.bgw.merchant.data.wallet.TransHistory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTransHistory(@Nullable TransHistory TransHistory) {
        this.mTransHistory = TransHistory;
        synchronized(this) {
            // Bit 0x1 marks the record as changed; together with the 0x2 catch-all bit it makes up
            // the 0x3 mask that executeBindings tests.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included divider binding the same lifecycle owner as this one.
        mIncludedLayout.setLifecycleOwner(lifecycleOwner);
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
        java.lang.String transHistoryAmount = null;
        java.lang.String transHistoryShowText = null;
        com.prilator.bgw.merchant.data.wallet.TransHistory transHistory = this.mTransHistory;
        java.lang.String transHistoryCashId = null;
        java.lang.String transHistoryCreateTime = null;
        java.lang.String transHistoryBalance = null;

        // Both tests use 0x3, so any new record or full invalidate rewrites all five views; there
        // is no per-property tracking, because onFieldChange always returns false.
        if ((dirtyFlags & 0x3L) != 0) {
                // When transHistory is null the tip and amount values stay null, so every field is
                // cleared instead of keeping the previous record.
                if (transHistory != null) {
                    // read transHistory.amount
                    transHistoryAmount = transHistory.getAmount();
                    // read transHistory.showText
                    transHistoryShowText = transHistory.getShowText();
                    // read transHistory.cashId
                    transHistoryCashId = transHistory.getCashId();
                    // read transHistory.createTime
                    transHistoryCreateTime = transHistory.getCreateTime();
                    // read transHistory.balance
                    transHistoryBalance = transHistory.getBalance();
                    // read "-" + transHistory.amount
                    transHistoryAmount = "-" + transHistoryAmount;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.balanceItem.setTip(transHistoryBalance);
            this.cashIdItem.setTip(transHistoryCashId);
            this.createTimeItem.setTip(transHistoryCreateTime);
            this.showTextItem.setTip(transHistoryShowText);
            // The amount gets a minus sign in front of it in the read block above, so an amount of
            // "12.50" is shown as "-12.50"; with no record the text is set to null.
            TextViewBindingAdapter.setText(this.textFirst, transHistoryAmount);
        }
        // Runs the divider's pending bindings after this binding's own, so a single
        // executeBindings call updates the whole layout.
        executeBindingsOn(mIncludedLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): transHistory
        flag 1 (0x2L): null
    flag mapping end*/
}
