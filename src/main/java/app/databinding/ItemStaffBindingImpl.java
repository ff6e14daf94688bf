/*
 * Binds one staff card to a Staff object. setStaff stores the object, sets dirty bit 0x1 and
 * requests a rebind. executeBindings then copies the avatar URL, name, phone number and two role
 * flags into the card's views. invalidateAll sets bit 0x2 instead, and because both checks in
 * executeBindings mask with 0x3, either bit triggers the same full update. Only iv_contact is
 * looked up by id; the CardView root takes slot 0 and the five views with bindings take slots 1–5.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.data.Staff;
import com.makeramen.roundedimageview.RoundedImageView;

import ui.binding.BindingAdapters;

public class ItemStaffBindingImpl extends StaffItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The contact icon is the only view located by id. Slots 1–5 are the views carrying
        // bindings, and the constructor clears their tags.
        sViewsWithIds.put(R.id.iv_contact, 6);
    }
    // views
    @NonNull
    private final CardView cardView;

    public ItemStaffBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: the root, five bound views and the contact icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemStaffBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[1]
            , (ImageView) bindings[6]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            );
        // Clears the tags that mapBindings used to find these views, so the views no longer carry
        // them.
        this.avatarImage.setTag(null);
        this.editIcon.setTag(null);
        this.deleteIcon.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.nameText.setTag(null);
        this.phoneText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for all values. Any bit within 0x3 runs the full update in
                // executeBindings.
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
            // 20 is the variable id of staff
            if (20 == variableId) {
                setStaff((Staff) variable);
            }
            else {
                // Any other id returns false, which signals that the variable is not part of this
                // layout.
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setStaff(@Nullable Staff Staff) {
        // Stores the value first. The dirty bit and the rebind request then make executeBindings
        // read mStaff.
        this.mStaff = Staff;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same property id, 20, that setVariable dispatches on.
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
            // Takes and clears the flags under the lock. A setStaff call made during this pass
            // then sets a new bit and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String staffNum = null;
        java.lang.String staffImg = null;
        boolean staffIsDelivery = false;
        boolean staffIsStockist = false;
        com.prilator.bgw.merchant.data.Staff staff = mStaff;
        java.lang.String staffName = null;

        // Example: after setStaff alone, dirtyFlags is 0x1 and 0x1 & 0x3 is nonzero, so all five
        // values are read. After invalidateAll it is 0x2, with the same result.
        if ((dirtyFlags & 0x3L) != 0) {
                // If staff is null, the locals keep null and false, and those defaults are written
                // to the views below.
                if (staff != null) {
                    staffImg = staff.getAvatar();
                    staffIsStockist = staff.isStockist();
                    staffIsDelivery = staff.isDelivery();
                    staffNum = staff.getPhoneNum();
                    staffName = staff.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same placeholder drawable is passed for both drawable arguments.
            BindingAdapters.loadUrlWithDrawables(this.avatarImage, staffImg, AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.img_avatar_placeholder), AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.img_avatar_placeholder));
            // The edit icon follows isDelivery and the delete icon follows isStockist.
            BindingAdapters.bindVisibleGone(this.editIcon, staffIsDelivery);
            BindingAdapters.bindVisibleGone(this.deleteIcon, staffIsStockist);
            TextViewBindingAdapter.setText(this.nameText, staffName);
            TextViewBindingAdapter.setText(this.phoneText, staffNum);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): staff
        flag 1 (0x2L): null
        flag mapping end*/
}
