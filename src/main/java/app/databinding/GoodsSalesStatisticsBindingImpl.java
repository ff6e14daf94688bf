/*
 * Supplies the data-binding implementation for a layout that has views but no variables or
 * expressions. The constructor has mapBindings collect twelve views, the root plus the eleven
 * listed in sViewsWithIds, hands them to the superclass, and marks the binding dirty. Because
 * nothing is bound, executeBindings only clears the dirty state. hasPendingBindings is therefore
 * true only between an invalidation and the next execution.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.widget.SwipeRefreshLayoutEx;
import com.lambda.widget.SpinnerEx;

public class GoodsSalesStatisticsBindingImpl extends FragmentGoodsStatisticsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * slots 1 to 11 are used here and the array size passed below is 12.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_by_sales_amount, 1);
        sViewsWithIds.put(R.id.tv_by_sales_count, 2);
        sViewsWithIds.put(R.id.tv_date_filter, 3);
        sViewsWithIds.put(R.id.anchor, 4);
        sViewsWithIds.put(R.id.tv_goods_name, 5);
        sViewsWithIds.put(R.id.tv_sale_amount, 6);
        sViewsWithIds.put(R.id.tv_sale_count, 7);
        sViewsWithIds.put(R.id.tv_ave_price, 8);
        sViewsWithIds.put(R.id.v_divider, 9);
        sViewsWithIds.put(R.id.swipe, 10);
        sViewsWithIds.put(R.id.rv_content, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout rootView;
    // dirty flag
    private long dirtyFlags = -1L;

    public GoodsSalesStatisticsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private GoodsSalesStatisticsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields. The arguments follow the superclass's parameter
        // order, not slot order: slot 4 comes first and slot 11 second.
        super(bindingComponent, root, 0
                , (View) bindings[4]
                , (RecyclerView) bindings[11]
                , (SwipeRefreshLayoutEx) bindings[10]
                , (TextView) bindings[8]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (SpinnerEx) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (View) bindings[9]
        );
        this.rootView = (ConstraintLayout) bindings[0];
        // Clears the root's tag; setRootTag then records this binding on root, and invalidateAll
        // schedules the first pass.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed: 0x1 is the only flag this class uses.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variableId without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so the only effect is clearing the pending
            // state.
            this.dirtyFlags = 0;
        }
    }
}
