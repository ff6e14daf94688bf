/*
 * Binds the account settings screen to the parent binding's view fields. A static table gives six
 * view ids their slots in a seven-entry array that mapBindings fills from the view tree, and slot
 * 0 holds the root ConstraintLayout. The private constructor casts each slot and passes the views
 * to the parent in the parent's order, then marks the binding dirty. The layout declares no
 * variables, so executeBindings only clears the flag that invalidateAll set, and
 * hasPendingBindings stays true until then.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilator.bgw.merchant.R;

public class AccountSettingBindingImpl extends MyAccountBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The numbers here must match the indexes the private constructor reads. For example,
        // btn_logout goes to slot 6, which is cast to TextView and passed as the first view
        // argument, so changing one side alone breaks the cast.
        sViewsWithIds.put(R.id.item_cur_account, 1);
        sViewsWithIds.put(R.id.item_bind_phone, 2);
        sViewsWithIds.put(R.id.item_setting_login_pwd, 3);
        sViewsWithIds.put(R.id.item_setting_pay_pwd, 4);
        sViewsWithIds.put(R.id.item_latest_login, 5);
        sViewsWithIds.put(R.id.btn_logout, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AccountSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AccountSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (com.lambda.widget.InfoItem) bindings[2]
            , (com.lambda.widget.InfoItem) bindings[1]
            , (com.lambda.widget.InfoItem) bindings[5]
            , (com.lambda.widget.InfoItem) bindings[3]
            , (com.lambda.widget.InfoItem) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first rebind, so executeBindings runs once before the screen is drawn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flag, because bit 0x1 is the only state this layout
                // tracks.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id and value without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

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
