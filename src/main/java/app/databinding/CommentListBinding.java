/*
 * Concrete binding for the comment list screen. A static table assigns view ids to slots 2 to 14,
 * mapBindings fills a fifteen-slot array from the root view, and the private constructor passes
 * those slots to the parent class in its parameter order. Pending work is tracked in mDirtyFlags,
 * and every read and write of it is guarded by synchronizing on this. invalidateAll sets the
 * single flag and requests a rebind, and executeBindings consumes the flags and sets the first
 * image's level. No observable fields are tracked, so onFieldChange never marks anything dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CommentListBinding extends CustomerCommentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. Slot 0 (the swipe layout)
        // and slot 1 (the first image view) are not listed, and their tags are reset to null in
        // the constructor after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.app_bar_layout, 2);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.v_bar_top, 3);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.iv_shadow, 4);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.tv_overall_score, 5);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.rb_score, 6);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.tv_score, 7);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.filter_reply, 8);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.filter_degree_of_satisfy, 9);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.filter_has_content, 10);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.filter_date, 11);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.anchor, 12);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.tv_comment_count, 13);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.rv_comment, 14);
    }
    /**
     * With all bits set, every binding is pending until the first executeBindings clears them, and
     * invalidateAll narrows this to flag 0x1 during construction.
     */
    private long mDirtyFlags = -1L;

    public CommentListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 15 sizes the bindings array as slots 0 to 14, which matches the highest slot
        // in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));

    }

    private CommentListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are tracked. Each cast must line up with the
        // parent constructor's parameter order; for example, slot 12 (the anchor view) is passed
        // first and slot 2 (the app bar) second.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[12]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.lambda.widget.SpinnerEx) bindings[11]
            , (com.lambda.widget.SpinnerEx) bindings[9]
            , (com.lambda.widget.SpinnerEx) bindings[10]
            , (com.lambda.widget.SpinnerEx) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (me.zhanghai.android.materialratingbar.MaterialRatingBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.prilator.bgw.merchant.widget.SwipeRefreshLayoutEx) bindings[0]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[3]
            );
        // The two views reached without an id entry have their tags cleared, and then the root is
        // tagged with this binding.
        this.firstImageView.setTag(null);
        this.swipe.setTag(null);
        setRootTag(root);
        // Marks the initial state dirty so that the first binding pass performs the image-level
        // assignment.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is assigned rather than OR-ed in, because 0x1 is the only flag this
                // binding has.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // Runs only when flag 0x1 is set, which happens through invalidateAll. setImageLevel
            // passes level 5 to the image's current drawable.
            this.firstImageView.setImageLevel(5);
        }
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
