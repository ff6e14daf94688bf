/*
 * Binds a BLE search layout to a BleSearchFragment variable and shows or hides two views from that
 * fragment's hasSavedDevice flag. Setting the variable, or a change in the observed flag, sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits under
 * the lock, re-registers on the current ObservableBoolean and applies visibility through
 * BindingAdapters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.obmetor.ui.BleSearchFragment;
import com.prilator.bgw.merchant.R;
import ui.binding.BindingAdapters;

public class BleSearchBinding extends FragmentAddBlePrinter2Binding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views with ids are found by id and stored at these slots; slots 0 to 2 come from tagged
        // views, which are the ones whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_last_ble_name, 3);
        sViewsWithIds.put(R.id.tv_last_ble_mac, 4);
        sViewsWithIds.put(R.id.tv_search_count, 5);
        sViewsWithIds.put(R.id.iv_research, 6);
        sViewsWithIds.put(R.id.tv_search_again, 7);
        sViewsWithIds.put(R.id.rv_result, 8);
    }

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    private final TextView lastBleNameText;
    /**
     * Bit 1 means the observed flag changed, bit 2 the printer variable and bit 4 a full
     * invalidation; starting at -1 sets every bit so the first pass runs all updates.
     */
    private long mDirtyFlags = -1L;

    public BleSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds)
        );
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BleSearchFragment printer = this.mPrinter;
        boolean scanning = false;
        ObservableBoolean hasSavedDevice = null;
        // Any of the three bits (mask 7) triggers the same refresh; for example, after only
        // setPrinter the flags are 2, and 2 & 7 is non-zero.
        long dirtyFlagsx7 = dirtyFlags & 7L;

        if (dirtyFlagsx7 != 0L) {
            if (printer != null) {
                hasSavedDevice = printer.hasSavedDevice;
            }
            // Registers slot 0 even when hasSavedDevice is null, which drops any earlier listener;
            // later flag changes arrive in onFieldChange with localFieldId 0.
            updateRegistration(0, hasSavedDevice);
            if (hasSavedDevice != null) {
                scanning = hasSavedDevice.get();
            }
        }
        if (dirtyFlagsx7 != 0L) {
            BindingAdapters.bindVisibleGone(this.container, scanning);
            BindingAdapters.bindVisibleGone(this.lastBleNameText, scanning);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.mDirtyFlags != 0L);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return switch (localFieldId) {
            case 0 -> onChangeScanning((ObservableBoolean) object, fieldId);
            default -> false;
        };
    }

    @Override
    public void setPrinter(@Nullable BleSearchFragment Printer) {
        this.mPrinter = Printer;
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 2L;
        }
        // 23 is the id setVariable accepts, so property listeners learn that the printer changed.
        this.notifyPropertyChanged(23);

        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean bVariableSet = true;
        if (23 == variableId) {
            this.setPrinter((BleSearchFragment) variable);
        } else {
            bVariableSet = false;
        }

        return bVariableSet;
    }

    /**
     * fieldId 0 reports a change of the whole observable and is recorded as bit 1; other ids
     * return false, so no rebind follows.
     */
    private boolean onChangeScanning(ObservableBoolean Scanning, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags = this.mDirtyFlags | 1L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * localFieldCount 1 reserves the single observable slot used for hasSavedDevice; invalidateAll
     * at the end schedules the first binding pass.
     */
    private BleSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent, root, 1, (ImageView) bindings[6],
                (LinearLayout) bindings[2], (RecyclerView) bindings[8],
                (TextView) bindings[4], (TextView) bindings[3],
                (TextView) bindings[7], (TextView) bindings[5]
        );
        this.container.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.lastBleNameText = (TextView) bindings[1];
        this.lastBleNameText.setTag(null);
        this.setRootTag(root);

        this.invalidateAll();
    }
}
