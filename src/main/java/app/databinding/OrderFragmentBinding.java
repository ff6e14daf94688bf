/*
 * Data-binding implementation for a layout with no variables or expressions. The constructor maps
 * the root and seven views by id and hands them to the superclass, which keeps the root as
 * rootLayout. The dirty flag is a single refresh bit that executeBindings clears without setting
 * any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;
import com.lambda.widget.HackyProblematicViewPager;
import com.lambda.widget.TabLayoutEx;

public class OrderFragmentBinding extends FragmentOrder2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 7; the root ConstraintLayout takes slot 0.
        sViewsWithIds.put(R.id.v_top, 1);
        sViewsWithIds.put(R.id.tv_pending_order, 2);
        sViewsWithIds.put(R.id.tv_finished_order, 3);
        sViewsWithIds.put(R.id.tv_search, 4);
        sViewsWithIds.put(R.id.iv_setting, 5);
        sViewsWithIds.put(R.id.tab_order, 6);
        sViewsWithIds.put(R.id.vp, 7);
    }

    // change flags
    private long mDirtyFlags = -1L;

    public OrderFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private OrderFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here must match the superclass constructor parameters, not the slot numbers;
        // the views arrive as slots 0, 5, 6, 3, 2, 4, 1, 7.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[5]
            , (TabLayoutEx) bindings[6]
            , (CheckedTextView) bindings[3]
            , (CheckedTextView) bindings[2]
            , (TextView) bindings[4]
            , (View) bindings[1]
            , (HackyProblematicViewPager) bindings[7]
            );
        // rootLayout is the field the superclass set from slot 0; its tag is cleared once mapping
        // is done.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the -1 of construction with the single refresh bit.
                mDirtyFlags = 1;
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
        // Stores nothing and reports true for every id.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the bit is the whole pass, so hasPendingBindings turns false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
