/*
 * Data binding for a form inside a ScrollView: a radio group with three buttons, a LimitEditText,
 * a picture count, a GridPicView and a StateTextView. The public constructor has mapBindings fill
 * a nine-slot array. The private constructor passes eight slots to FeedbackBinding, keeps the
 * root, records the binding on it and calls invalidateAll. With nothing to bind, mDirtyFlags only
 * records whether a pass is pending. invalidateAll sets it, executeBindings clears it, and both do
 * so under the binding's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;
import com.lambda.widget.GridPicView;
import com.lambda.widget.LimitEditText;
import com.lambda.widget.StateTextView;

/**
 * A binding with no variables and no expressions. Every view in slots 1 to 8 comes from the id
 * table, and slot 0 is the root.
 */
public class FeedbackBindingImpl extends FeedbackBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The 9 passed to mapBindings covers slot 0 plus these eight ids. A new id needs a new
        // slot and a larger count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rg_type, 1);
        sViewsWithIds.put(R.id.rb_function_exception, 2);
        sViewsWithIds.put(R.id.rb_product_advice, 3);
        sViewsWithIds.put(R.id.rb_other_problem, 4);
        sViewsWithIds.put(R.id.et_feedback, 5);
        sViewsWithIds.put(R.id.tv_pic_count, 6);
        sViewsWithIds.put(R.id.gpv, 7);
        sViewsWithIds.put(R.id.tv_submit, 8);
    }

    @NonNull
    private final ScrollView scrollRoot;
    /**
     * -1 keeps the binding pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array comes back indexed by slot, and the private constructor picks views out of it
        // by those indices.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds)
        );
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing under the lock pairs with the locked read in hasPendingBindings, so a value
            // written on another thread is seen there.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The long is read inside the lock, so a write from another thread is never seen half
            // done.
            return (this.mDirtyFlags != 0L);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses.
            this.mDirtyFlags = 1L;
        }
        // The rebind request is made outside the lock.
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change can need a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and never stores the value.
        return true;
    }

    private FeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order differs from slot order. Slot 5 is passed first and the radio group
        // in slot 1 is sixth, so any change to that constructor means reordering these casts.
        super(
                bindingComponent, root, 0, (LimitEditText) bindings[5], (GridPicView) bindings[7],
                (RadioButton) bindings[2], (RadioButton) bindings[4], (RadioButton) bindings[3],
                (RadioGroup) bindings[1], (TextView) bindings[6], (StateTextView) bindings[8]
        );
        // The ScrollView in slot 0 is kept here; the superclass does not receive it.
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.setRootTag(root);

        // Called last, so the rebind it requests runs against a binding whose fields are all set.
        this.invalidateAll();
    }
}
