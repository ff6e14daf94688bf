/*
 * Binds the message and ringtone settings layout to ActivityMsgAndRingtoneSettingBinding without
 * any variables or layout expressions. A static table maps eighteen view ids to slots 1 to 18 of a
 * nineteen-slot array that mapBindings fills from the root; slot 0 is the root ScrollView. The
 * private constructor passes those slots to the parent constructor in its own argument order, then
 * tags the root and marks the binding dirty. Because there is nothing to bind, executeBindings
 * only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;

public class MessageSettingsBinding extends ActivityMsgAndRingtoneSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are declared, so none are mapped.
        sIncludes = null;
        // Each entry links a view id to its slot in the bindings array; for example,
        // item_new_order goes to slot 10, and that slot is the second argument passed to the
        // parent constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_push_msg, 1);
        sViewsWithIds.put(R.id.item_vibrate, 2);
        sViewsWithIds.put(R.id.tv_ringtone_volume, 3);
        sViewsWithIds.put(R.id.sb_volume, 4);
        sViewsWithIds.put(R.id.v_divider, 5);
        sViewsWithIds.put(R.id.tv_use_recommend_ringtone_setting, 6);
        sViewsWithIds.put(R.id.v1, 7);
        sViewsWithIds.put(R.id.item_reservation_is_coming, 8);
        sViewsWithIds.put(R.id.v2, 9);
        sViewsWithIds.put(R.id.item_new_order, 10);
        sViewsWithIds.put(R.id.item_auto_order, 11);
        sViewsWithIds.put(R.id.item_other_device_receive, 12);
        sViewsWithIds.put(R.id.item_reminders, 13);
        sViewsWithIds.put(R.id.v3, 14);
        sViewsWithIds.put(R.id.item_order_canceled_by_user, 15);
        sViewsWithIds.put(R.id.item_user_require_refund, 16);
        sViewsWithIds.put(R.id.v4, 17);
        sViewsWithIds.put(R.id.item_order_delivery_exception, 18);
    }

    /**
     * The root ScrollView, taken from slot 0.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public MessageSettingsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 19 must cover the highest slot, 18, plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private MessageSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order the parent constructor expects, not in slot order: 11, 10,
        // 15 and so on. Each cast must match the view type at that id, or construction fails with
        // a ClassCastException.
        super(bindingComponent, root, 0
            , (com.lambda.widget.InfoItem) bindings[11]
            , (com.lambda.widget.InfoItem) bindings[10]
            , (com.lambda.widget.InfoItem) bindings[15]
            , (com.lambda.widget.InfoItem) bindings[18]
            , (com.lambda.widget.InfoItem) bindings[12]
            , (com.lambda.widget.InfoItem) bindings[1]
            , (com.lambda.widget.InfoItem) bindings[13]
            , (com.lambda.widget.InfoItem) bindings[8]
            , (com.lambda.widget.InfoItem) bindings[16]
            , (com.lambda.widget.SettingItem) bindings[2]
            , (android.widget.SeekBar) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag on the root ScrollView.
        this.mboundView0.setTag(null);
        // Records this binding on the root view.
        setRootTag(root);
        // Sets the dirty flag and asks for a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 is the only flag this binding uses. Any nonzero value means a
                // rebind is pending, and it replaces the all-ones value the field starts with.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use to write the
            // flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; the result is true for any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flag is the whole rebind; hasPendingBindings then
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
