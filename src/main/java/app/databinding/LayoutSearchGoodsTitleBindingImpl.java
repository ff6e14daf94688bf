/*
 * Maps the search title layout's root LinearLayout and three id'd views into slots and hands them
 * to the generated superclass. The layout has no variables, so the dirty flag is its only state.
 * The constructor's invalidateAll sets flag 0 and requests a rebind, executeBindings only clears
 * the flag, and hasPendingBindings reads it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;

/**
 * Binding for the goods search title bar. It has no expressions and only maps views.
 */
public class LayoutSearchGoodsTitleBindingImpl extends LayoutSearchGoodsTitleBinding  {

    /**
     * There are no included layouts, so null reaches mapBindings for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The back icon, search field and search button take slots 1 to 3. Slot 0 is the root.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.et_search, 2);
        sViewsWithIds.put(R.id.tv_search, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public LayoutSearchGoodsTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutSearchGoodsTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes EditTextEx, ImageView, TextView, which are slots 2, 1 and 3, not id
        // order.
        super(bindingComponent, root, 0
            , (com.lambda.widget.EditTextEx) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The layout tag on the root has already served mapBindings and is cleared before
        // setRootTag runs.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so a rebind never meets an unset view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with flag 0 alone. Both values are nonzero,
                // so a rebind is pending either way.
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
        // False only after executeBindings has cleared the flag and nothing has invalidated since.
        return false;
    }

    /**
     * Accepts any id and returns true, storing nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever marks this binding dirty.
        return false;
    }

    /**
     * There is nothing to bind. Clearing the flag makes hasPendingBindings return false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
