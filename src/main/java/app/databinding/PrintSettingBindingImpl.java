/*
 * Connects the print setting layout to one CloudPrinter. The constructor maps 15 slots, passes 14
 * views to the superclass and calls invalidateAll. setPrinter stores the printer, marks flag 0 and
 * requests a rebind. executeBindings then reads the stored printer and writes the name into two
 * text views and the visibility of two groups. Flag updates are guarded by synchronized(this).
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.data.CloudPrinter;

/**
 * Binds the cloud printer of activity_print_setting: its name, and which rows show (connected
 * rows for a bound printer, the scan row otherwise).
 */
public class PrintSettingBindingImpl extends PrintSettingBinding {
    /**
     * Fourteen ids fill slots 1 to 14. Slot 0 is the root, hence the 15 given to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.barrier, 1);
        sViewsWithIds.put(R.id.et_printer_name, 2);
        sViewsWithIds.put(R.id.group_edit, 3);
        sViewsWithIds.put(R.id.group_connected, 4);
        sViewsWithIds.put(R.id.group_name, 5);
        sViewsWithIds.put(R.id.top_space, 6);
        sViewsWithIds.put(R.id.bottom_space, 7);
        sViewsWithIds.put(R.id.tv_name, 8);
        sViewsWithIds.put(R.id.tv_name_label, 9);
        sViewsWithIds.put(R.id.tv_change_printer, 10);
        sViewsWithIds.put(R.id.tv_rename, 11);
        sViewsWithIds.put(R.id.tv_save, 12);
        sViewsWithIds.put(R.id.tv_add_printer, 13);
        sViewsWithIds.put(R.id.v_divider, 14);
    }

    /**
     * All bits are set until invalidateAll in the constructor replaces them.
     */
    private long mDirtyFlags = -1L;

    public PrintSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private PrintSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.constraintlayout.widget.Barrier) bindings[1], (android.widget.EditText) bindings[2],
                (androidx.constraintlayout.widget.Group) bindings[3], (androidx.constraintlayout.widget.Group) bindings[4],
                (androidx.constraintlayout.widget.Group) bindings[5], (androidx.legacy.widget.Space) bindings[6],
                (androidx.legacy.widget.Space) bindings[7], (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[10],
                (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[12],
                (android.widget.TextView) bindings[13], (View) bindings[14]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // executeBindings never tests which bit is set, so any nonzero value rebinds every
            // view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id and stores nothing. Only setPrinter sets the printer.
        return false;
    }

    @Override
    public void setPrinter(@Nullable CloudPrinter printer) {
        // Assigned outside the lock. Only the flag update is synchronized.
        mPrinter = printer;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared first, so a setPrinter arriving during this pass marks the binding
            // dirty again.
            mDirtyFlags = 0;
        }
        CloudPrinter printer = mPrinter;
        String name = printer == null ? null : printer.getName();
        // bound needs a non-null printer whose id is non-empty. For example, a printer with a null
        // id gives bound false, so groupConnected is GONE and nameGroup is VISIBLE, just as with
        // no printer.
        boolean bound = printer != null && !TextUtils.isEmpty(printer.getId());
        // With no printer, both text views receive null as their text.
        TextViewBindingAdapter.setText(nameView, name);
        TextViewBindingAdapter.setText(etPrinterName, name);
        groupConnected.setVisibility(bound ? View.VISIBLE : View.GONE);
        nameGroup.setVisibility(bound ? View.GONE : View.VISIBLE);
    }
}
