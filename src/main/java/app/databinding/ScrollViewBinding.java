/*
 * Implements FragmentAddObmeTor3Binding for a layout whose only mapped view is its root
 * ScrollView, and binds no values to views. A dirty-flag word tracks whether a rebind is pending:
 * invalidateAll marks it, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.obmetor.ui.PrinterStep3Fragment;

public class ScrollViewBinding extends FragmentAddObmeTor3Binding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ScrollView scrollView;
    private long dirtyFlags = -1L;

    public ScrollViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects one view; with no includes and no id map, bindings[0] is the root
        // ScrollView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ScrollViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.scrollView = (ScrollView)bindings[0];
        // Clears the view's tag, then setRootTag ties this binding to root so later lookups find
        // it.
        this.scrollView.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 23 is accepted and routed to setPrinter; any other id returns false, so the
        // caller knows it was not handled.
        if (23 == variableId) {
            this.setPrinter((PrinterStep3Fragment)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setPrinter(@Nullable PrinterStep3Fragment Printer) {
        this.mPrinter = Printer;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }
}
