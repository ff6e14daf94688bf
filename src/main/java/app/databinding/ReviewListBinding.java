/*
 * Concrete binding for the review-list layout, built on SearchCommentBinding. mapBindings fills
 * three slots: the root StateLayout at slot 0, the comment-count text at slot 1 and the
 * RecyclerView at slot 2. These are passed to the superclass in its own parameter order. It binds
 * no variables, and executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;

import androidx.databinding.DataBindingComponent;

public class ReviewListBinding extends SearchCommentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here fix the array indexes read in the private constructor, so a change
        // to one must be made in both places.
        sViewsWithIds.put(R.id.tv_comment_count, 1);
        sViewsWithIds.put(R.id.rv_results, 2);
    }

    public ReviewListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: two mapped ids plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ReviewListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.lambda.state.StateLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // stateLayout is the superclass field that received bindings[0], the root.
        this.stateLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Reports success for every variable id while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
