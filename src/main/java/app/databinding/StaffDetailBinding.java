/*
 * Binds a Staff to the staff detail form in both directions. setStaff, or setVariable with id 20,
 * stores the staff, sets dirty bit 0x1 and schedules a rebind; invalidateAll sets bit 0x2.
 * executeBindings takes and clears the bits under the lock, pushes name, phone and the two flags
 * into the views when either bit is set, and attaches the four inverse listeners only when bit 0x2
 * is set. Each listener reads its widget back into the current staff and does nothing while no
 * staff is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.prilator.bgw.merchant.R;

public class StaffDetailBinding extends AddStaffBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slots 5 and 6 are listed here by id. Slots 0 to 4 of the seven-slot array come from
        // mapBindings without an entry in this table.
        sViewsWithIds.put(R.id.gpv, 5);
        sViewsWithIds.put(R.id.tv_submit, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public StaffDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private StaffDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[4] is passed before bindings[3], so the superclass's first CheckBox parameter
        // receives slot 4.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[3]
            , (com.lambda.widget.GridPicView) bindings[5]
            , (com.lambda.widget.InfoItem) bindings[1]
            , (com.lambda.widget.InfoItem) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // Tags are cleared only on the four views this binding writes to and on the root; gpv and
        // tv_submit keep theirs.
        this.checkBoxOne.setTag(null);
        this.checkBoxTwo.setTag(null);
        this.nameItem.setTag(null);
        this.phoneItem.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the listener bit. The value block still runs, because it tests mask
                // 0x3, which includes 0x2.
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
        // 20 is the same property id that setStaff passes to notifyPropertyChanged. Any other id
        // is rejected by returning false.
        if (20 == variableId) {
            setStaff((com.prilator.bgw.merchant.data.Staff) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStaff(@Nullable com.prilator.bgw.merchant.data.Staff Staff) {
        this.mStaff = Staff;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told that property 20 changed. requestRebind then
        // schedules executeBindings instead of running it right away.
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
            // Copying and clearing the flags under the lock means a setStaff that arrives mid-bind
            // sets a fresh bit and triggers its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String staffName = null;
        boolean staffIsStockist = false;
        java.lang.String staffPhoneNum = null;
        boolean staffIsDelivery = false;
        com.prilator.bgw.merchant.data.Staff staff = this.mStaff;

        // Example: a setStaff after the first bind leaves dirtyFlags at 0x1, so this block and the
        // next one run and the listener block is skipped. With a null staff the defaults stay in
        // place, leaving both boxes unchecked and both tips null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (staff != null) {
                    // read Staff.name
                    staffName = staff.getName();
                    // read Staff.isStockist
                    staffIsStockist = staff.isStockist();
                    // read Staff.phoneNum
                    staffPhoneNum = staff.getPhoneNum();
                    // read Staff.isDelivery
                    staffIsDelivery = staff.isDelivery();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Values are pushed before the 0x2 block attaches the listeners, so on the first pass
            // the initial values are not echoed back into the staff.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBoxOne, staffIsDelivery);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBoxTwo, staffIsStockist);
            this.nameItem.setTip(staffName);
            this.phoneItem.setTip(staffPhoneNum);
        }
        // Runs only after invalidateAll. Setting a new staff does not reattach the listeners, but
        // they read this.mStaff when a change happens, so they follow the current value.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBoxOne, null, deliveryListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBoxTwo, null, stockistListener);
            com.lambda.widget.InfoItem.setTextWatcher(this.nameItem, null, null, null, nameListener);
            com.lambda.widget.InfoItem.setTextWatcher(this.phoneItem, null, null, null, phoneListener);
        }
    }
    // Listener Stub Implementations
    private InverseBindingListener deliveryListener = new InverseBindingListener() {
        // Copies checkBoxOne's state into staff.setDelivery, the reverse of the setChecked call
        // above. While mStaff is null, the change stays only in the view.
        @Override
        public void onChange()
        {
            //         is checkBoxOne.isChecked()
            boolean checkBoxOneIsChecked = checkBoxOne.isChecked();
            //         is staff
            com.prilator.bgw.merchant.data.Staff staff = StaffDetailBinding.this.mStaff;
            //         is staff != null
            boolean staffJavaLangObjectNull = false;



            staffJavaLangObjectNull = (staff) != (null);
            if (staffJavaLangObjectNull) {




                staff.setDelivery(checkBoxOneIsChecked);
            }
        }
    };
    private InverseBindingListener stockistListener = new InverseBindingListener() {
        // Works like the delivery listener, but for checkBoxTwo and setStockist.
        @Override
        public void onChange()
        {
            //         is checkBoxTwo.isChecked()
            boolean checkBoxTwoIsChecked = checkBoxTwo.isChecked();
            //         is staff
            com.prilator.bgw.merchant.data.Staff staff = StaffDetailBinding.this.mStaff;
            //         is staff != null
            boolean staffJavaLangObjectNull = false;



            staffJavaLangObjectNull = (staff) != (null);
            if (staffJavaLangObjectNull) {




                staff.setStockist(checkBoxTwoIsChecked);
            }
        }
    };
    /**
     * Reads the name row's text back through InfoItem.getTip and stores it with setName. It reads
     * mStaff at call time, so it follows later setStaff calls.
     */
    private InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public void onChange(){
            //         is nameItemtipget
            java.lang.String nameItemtip = com.lambda.widget.InfoItem.getTip(nameItem);
            //         is staff
            com.prilator.bgw.merchant.data.Staff staff = StaffDetailBinding.this.mStaff;



            if ((staff) != (null)) {




                staff.setName(nameItemtip);
            }
        }
    };
    /**
     * Phone counterpart of nameListener, writing through setPhoneNum.
     */
    private InverseBindingListener phoneListener = new InverseBindingListener() {
        @Override
        public void onChange(){
            //         is phoneItemtipget
            java.lang.String phoneItemtip = com.lambda.widget.InfoItem.getTip(phoneItem);
            //         is staff
            com.prilator.bgw.merchant.data.Staff staff = StaffDetailBinding.this.mStaff;



            if ((staff) != (null)) {




                staff.setPhoneNum(phoneItemtip);
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): staff
        flag 1 (0x2L): null
    flag mapping end*/
}
