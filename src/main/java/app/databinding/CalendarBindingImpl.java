/*
 * Connects a TimePickerDialogFragment view model to a time-picker dialog layout by routing clicks
 * on two views to that model's onClick. Setting the view model raises a dirty bit and requests a
 * rebind. executeBindings later reads and clears the bits under the object lock, then installs or
 * clears the listeners. Each binding keeps one ClickHandler and re-points it at the current view
 * model on every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.common.TimePickerDialogFragment;
import com.prilator.bgw.merchant.R;

public class CalendarBindingImpl extends FragmentTimePickerDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 3 to 6 of the array that mapBindings builds. Slot 0 is the
        // root, and slots 1 and 2 are views found through binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sp_top, 3);
        sViewsWithIds.put(R.id.rl_head, 4);
        sViewsWithIds.put(R.id.cv_calendar, 5);
        sViewsWithIds.put(R.id.ll_button, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout2;
    // listeners
    private ClickHandler mClickHandler;

    public CalendarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root into an array of 7 entries, one more than the highest slot index,
        // 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CalendarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means nothing inside the view model is observed, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.valsanor.calendar.view.CalendarView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.legacy.widget.Space) bindings[3]
            );
        this.titleText.setTag(null);
        this.closeButton.setTag(null);
        this.rootLayout2 = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout2.setTag(null);
        setRootTag(root);
        // The root tag is set before this call. invalidateAll then schedules a first pass so both
        // click listeners are bound, or cleared, even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with the invalidate-all bit 0x2, which the 0x3 mask in
                // executeBindings still catches.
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
        // 24 is the only variable id this binding accepts. Any other id returns false and leaves
        // state unchanged.
        if (24 == variableId) {
            setViewModel((TimePickerDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TimePickerDialogFragment viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model dirty. The property-change notice and the rebind
            // request follow; the rebind is only scheduled here, not run.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a view model set while bindings run
        // raises a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        TimePickerDialogFragment viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the listener stays null, so both views have their click
                // listener removed.
                if (viewModel != null) {
                    // read viewModel::onClick
                    viewModelOnClickAndroidViewViewOnClickListener = (((mClickHandler == null) ? (mClickHandler = new ClickHandler()) : mClickHandler).setItem(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views get the same listener instance. The view model's onClick receives
            // whichever view was clicked.
            this.titleText.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.closeButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ClickHandler implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to. Only setItem changes it.
         */
        private TimePickerDialogFragment value;
        /**
         * Returns null for a null value, so executeBindings installs no listener rather than a
         * handler with nothing to call. For a non-null value it returns this same reused instance.
         */
        public ClickHandler setItem(TimePickerDialogFragment value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
