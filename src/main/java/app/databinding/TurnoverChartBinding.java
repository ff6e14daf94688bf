/*
 * Binds the overview fragment that shows the turnover chart. A static table assigns twenty view
 * ids to slots 1 to 20, and the swipe layout at slot 0 is tagged rather than listed. mapBindings
 * fills a twenty-one-slot array, and the private constructor passes the slots to the parent class
 * in its parameter order. No variables or observed fields exist and no view properties are set
 * from expressions. Flags are only set and cleared, and hasPendingBindings reports whether a pass
 * is still due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TurnoverChartBinding extends FragmentOverviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps an id to a slot. For example, rg_type goes to slot 2 and rg_date to slot
        // 9, and the constructor passes them in the reverse order (slot 9 first) because that is
        // the parent's parameter order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.tv_today_realtime_title, 1);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.rg_type, 2);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.rb_turnover, 3);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.rb_order_count, 4);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.tv_cur_type, 5);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.v_type, 6);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.line_chart_data, 7);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.tv10, 8);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.rg_date, 9);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.rb_yesterday, 10);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.rb_latest_7days, 11);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.rb_latest_30days, 12);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.rb_more_date, 13);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.tv_start_time, 14);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.tv_to, 15);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.tv_end_time, 16);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.group_date, 17);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.v_divider, 18);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.tv_turnover, 19);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.tv_order_count, 20);
    }
    /**
     * With all bits set, a pass is pending from the start, and invalidateAll narrows this to 0x1
     * during construction.
     */
    private long mDirtyFlags = -1L;

    public TurnoverChartBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 21 covers slots 0 to 20, which is one more than the highest slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));

    }

    private TurnoverChartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields. The casts follow the parent constructor's
        // parameter order, not slot order: group_date at slot 17 is passed first, and the line
        // chart at slot 7 second.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (com.github.mikephil.charting.charts.LineChart) bindings[7]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioGroup) bindings[9]
            , (android.widget.RadioGroup) bindings[2]
            , (com.prilator.bgw.merchant.widget.SwipeRefreshLayoutEx) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[6]
            );
        // Only the swipe layout at slot 0 needs its tag cleared, since it is reached without an id
        // entry. The root is then tagged with this binding.
        this.swipe.setTag(null);
        setRootTag(root);
        // Schedules the first pass. That pass binds nothing, but it clears the flags so that
        // hasPendingBindings then returns false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Synchronizing on this pairs the write with the reads in hasPendingBindings and
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has cleared the flags, even though no bound property
            // depends on them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound from expressions, so a pass only resets the flags under the lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
