package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.prilator.bgw.merchant.data.Staff;
import com.lambda.widget.GridPicView;
import com.lambda.widget.InfoItem;

/**
 * Binds a Staff to two check boxes and two InfoItems in both directions. Staff values are pushed
 * into the views, and user edits flow back through the inverse listeners below.
 */
public class StaffEditBindingImpl extends EditStaffBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These views have ids but no expressions. They take slots 5 and 6, after the root at 0
        // and the four bound views at 1 to 4.
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.gpv, 5);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.tv_delete_staff, 6);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Writes the check state back as the delivery flag. If no mStaff is set, the change is dropped.
     */
    private InverseBindingListener deliveryListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of staff.isDelivery()
            //         is staff.setDelivery(checked)
            boolean checked = activeCheck.isChecked();
            // localize variables for thread safety
            Staff staff = mStaff;
            if (staff != null) {
                staff.setDelivery(checked);
            }
        }
    };
    private InverseBindingListener stockistListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of staff.isStockist()
            //         is staff.setStockist(checked)
            boolean checked = managerCheck.isChecked();
            // localize variables for thread safety
            Staff staff = mStaff;
            if (staff != null) {
                staff.setStockist(checked);
            }
        }
    };
    /**
     * Copies the InfoItem's tip text into the staff name. A null mStaff drops the edit.
     */
    private InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of InfoItem.getTip(nameInfo)
            //         is staff.setName(tip)
            String tip = InfoItem.getTip(nameInfo);
            // localize variables for thread safety
            Staff staff = mStaff;
            if (staff != null) {
                staff.setName(tip);
            }
        }
    };
    private InverseBindingListener phoneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of InfoItem.getTip(phoneInfo)
            //         is staff.setPhoneNum(tip)
            String tip = InfoItem.getTip(phoneInfo);
            // localize variables for thread safety
            Staff staff = mStaff;
            if (staff != null) {
                staff.setPhoneNum(tip);
            }
        }
    };

    public StaffEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array: the root plus six views, indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private StaffEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[4]
            , (CheckBox) bindings[3]
            , (GridPicView) bindings[5]
            , (InfoItem) bindings[1]
            , (InfoItem) bindings[2]
            , (TextView) bindings[6]
            );
        // These tags are cleared once the views are mapped into fields.
        this.activeCheck.setTag(null);
        this.managerCheck.setTag(null);
        this.nameInfo.setTag(null);
        this.phoneInfo.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets flag 1, so the first executeBindings installs the listeners as well as the values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. That is fine because 0x2 alone already passes the
                // 0x3 value test, so everything is rebound.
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
        // Id 20 selects mStaff. Any other id returns false and changes nothing.
        if (20 == variableId) {
            setStaff((Staff) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStaff(@Nullable Staff staff) {
        // The field is written before the flag is raised, so any rebind that sees the flag also
        // sees the new staff.
        this.mStaff = staff;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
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
            // The flags are read and cleared under the lock. Changes that arrive while binding is
            // in progress set fresh flags and trigger another pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        Staff staff = mStaff;
        boolean staffIsDelivery = false;
        String staffGetPhoneNum = null;
        String staffGetName = null;
        boolean staffIsStockist = false;

        // 0x3 means either a new mStaff or a full invalidate. With a null staff the defaults false
        // and null are applied, so the views are cleared rather than left stale.
        if ((dirtyFlags & 0x3L) != 0 && staff != null) {
            staffIsStockist = staff.isStockist();
            staffGetPhoneNum = staff.getPhoneNum();
            staffIsDelivery = staff.isDelivery();
            staffGetName = staff.getName();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.activeCheck, staffIsDelivery);
            CompoundButtonBindingAdapter.setChecked(this.managerCheck, staffIsStockist);
            this.nameInfo.setTip(staffGetName);
            this.phoneInfo.setTip(staffGetPhoneNum);
        }
        // Listeners are only installed on a full invalidate. Swapping mStaff keeps them, because
        // each listener reads mStaff when it fires.
        if ((dirtyFlags & 0x2L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.activeCheck, (CompoundButton.OnCheckedChangeListener) null, deliveryListener);
            CompoundButtonBindingAdapter.setListeners(this.managerCheck, (CompoundButton.OnCheckedChangeListener) null, stockistListener);
            InfoItem.setTextWatcher(this.nameInfo, null, null, null, nameListener);
            InfoItem.setTextWatcher(this.phoneInfo, null, null, null, phoneListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mStaff
        flag 1 (0x2L): null
    flag mapping end*/
}
