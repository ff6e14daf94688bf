/*
 * Binds a scroll layout with one title view and routes a click on that title to a
 * PrinterStep1Fragment. A PositionClickListener with id 1 is installed on titleView, and its
 * callback, onPositionClicked, calls notifyNext on the current printer. Setting a printer marks a
 * dirty flag and requests a rebind, but executeBindings updates no view for it. The click reads
 * mPrinter only when it happens, so replacing the printer takes effect without reinstalling
 * anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.obmetor.ui.PrinterStep1Fragment;
import app.ui.listener.PositionClickListener;

/**
 * Serves as the PositionClickCallback itself, so the listener below can call back into this
 * binding.
 */
public class ScrollClickBindingImpl extends AddObmeTorBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ScrollView scrollRoot;
    @Nullable
    private final View.OnClickListener mCallback1;

    public ScrollClickBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With no includes and no id table, two slots are mapped: slot 0 is the ScrollView root
        // and slot 1 is the title TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ScrollClickBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 0x2, so the next executeBindings reinstalls the click listener.
                // It replaces the all-ones start value rather than adding to it.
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
        // Id 23 selects the printer; other ids return false and change nothing. A
        // non-PrinterStep1Fragment value fails the cast.
        if (23 == variableId) {
            setPrinter((PrinterStep1Fragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrinter(@Nullable PrinterStep1Fragment PRINTER) {
        this.mPrinter = PRINTER;
        synchronized(this) {
            // Flag 0x1 keeps hasPendingBindings true until the next executeBindings, although no
            // view reads the printer.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidate reinstalls the listener; a printer change alone leaves it in
        // place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.titleView.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onPositionClicked(int position, View view) {
        // localize variables for thread safety
        PrinterStep1Fragment printer = mPrinter;
        // With no printer set, a click does nothing.
        if (printer != null) {
            printer.notifyNext();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): PRINTER
        flag 1 (0x2L): null
    flag mapping end*/
}
