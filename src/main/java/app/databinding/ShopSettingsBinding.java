/*
 * Concrete shop-settings binding that fills its inherited view fields from a 27-slot array built
 * by mapBindings. Its one variable, a Store, drives three views. avatar loads the cover with a
 * placeholder drawable, phoneText shows the store name, and inviteText shows the status name and
 * takes isBusiness() as its activated state. setStore marks bit 0x1 and requests a rebind,
 * invalidateAll sets bit 0x2, and executeBindings consumes both under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.data.Store;
import com.prilator.bgw.merchant.widget.SwipeRefreshLayoutEx;
import com.lambda.widget.InfoItem;
import com.lambda.widget.SettingItem;
import com.makeramen.roundedimageview.RoundedImageView;

public class ShopSettingsBinding extends MineFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 0 to 3 are not in this id map; the constructor reads slot 0 as the
        // SwipeRefreshLayoutEx root, slot 1 as a RoundedImageView and slots 2 and 3 as TextViews.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(R.id.iv_qrcode, 6);
        sViewsWithIds.put(R.id.iv_arr, 7);
        sViewsWithIds.put(R.id.left, 8);
        sViewsWithIds.put(R.id.tv_shop_setting, 9);
        sViewsWithIds.put(R.id.tv_order_setting, 10);
        sViewsWithIds.put(R.id.tv_print_setting, 11);
        sViewsWithIds.put(R.id.tv_msg_setting, 12);
        sViewsWithIds.put(R.id.right, 13);
        sViewsWithIds.put(R.id.item_shop_setting, 14);
        sViewsWithIds.put(R.id.group_shop_settings, 15);
        sViewsWithIds.put(R.id.barrier_top, 16);
        sViewsWithIds.put(R.id.item_my_bank_card, 17);
        sViewsWithIds.put(R.id.item_print_setting, 18);
        sViewsWithIds.put(R.id.item_auto_order_setting, 19);
        sViewsWithIds.put(R.id.group_local, 20);
        sViewsWithIds.put(R.id.item_my_account, 21);
        sViewsWithIds.put(R.id.item_push_msg, 22);
        sViewsWithIds.put(R.id.item_check_update, 23);
        sViewsWithIds.put(R.id.item_download_in_wifi, 24);
        sViewsWithIds.put(R.id.item_contact_service, 25);
        sViewsWithIds.put(R.id.item_feedback, 26);
    }

    private long mDirtyFlags = -1;

    public ShopSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 27 slots: the root, three unlisted views, and the 23 ids mapped above in slots
        // 4 to 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private ShopSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order, so a new view needs both
        // an id-map entry and the matching position here.
        super(bindingComponent, root, 0
                , (Barrier) bindings[16]
                , (Group) bindings[20]
                , (Group) bindings[15]
                , (Guideline) bindings[5]
                , (InfoItem) bindings[19]
                , (InfoItem) bindings[23]
                , (InfoItem) bindings[25]
                , (SettingItem) bindings[24]
                , (InfoItem) bindings[26]
                , (InfoItem) bindings[21]
                , (InfoItem) bindings[17]
                , (InfoItem) bindings[18]
                , (InfoItem) bindings[22]
                , (InfoItem) bindings[14]
                , (ImageView) bindings[7]
                , (RoundedImageView) bindings[1]
                , (ImageView) bindings[6]
                , (View) bindings[8]
                , (View) bindings[13]
                , (SwipeRefreshLayoutEx) bindings[0]
                , (TextView) bindings[12]
                , (TextView) bindings[2]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[9]
                , (TextView) bindings[3]
                , (View) bindings[4]
        );
        // Clears the tags of the bound views and the root; setRootTag then associates this binding
        // with the root.
        this.avatar.setTag(null);
        this.swipe.setTag(null);
        this.phoneText.setTag(null);
        this.inviteText.setTag(null);

        setRootTag(root);
        // Schedules the first pass with bit 0x2 set, so the views are filled even if setStore is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x2; executeBindings treats this like a store change, since
            // both bits fall in mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than 48 returns false, telling the caller this binding has no such
        // variable.
        boolean variableSet = true;
        switch (variableId) {
            // 48 is the binding variable id of the store
            case 48:
                setStore((Store) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStore(@Nullable Store Store) {
        // mStore is assigned before bit 0x1 is marked, so the pass that requestRebind triggers
        // reads the new store.
        this.mStore = Store;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and reset under the lock, so a setStore arriving mid-pass sets
        // fresh bits and schedules another pass. Example: after construction and one setStore the
        // flags are 0x2 | 0x1 = 0x3, and this pass binds once and leaves them at 0.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when store is null: null texts and cover URL and a false business
        // flag, so a null store clears the views instead of skipping them.
        java.lang.String storeStoreCover = null;
        boolean storeBusiness = false;
        java.lang.String storeStoreName = null;
        android.graphics.drawable.Drawable androidxAppCompatResourcesGetDrawableAvatarContextR_drawableImg_shop_placeholderViewAvatarContextR_drawableImg_shop_placeholder = null;
        java.lang.String storeBusinessStatusName = null;
        com.prilator.bgw.merchant.data.Store store = this.mStore;
        android.graphics.drawable.Drawable androidxAppCompatResourcesGetDrawableAvatarContextR_drawableImg_shop_placeholder = null;

        // Either bit 0x1 (store set) or bit 0x2 (full invalidate) triggers reading the store.
        if ((dirtyFlags & 0x3L) != 0) {

                // The store getters run only for a non-null store, while the placeholder drawables
                // below are loaded regardless.
                if (store != null) {
                    // read store.storeCover
                    storeStoreCover = store.getStoreCover();
                    // read store.business
                    storeBusiness = store.isBusiness();
                    // read store.storeName
                    storeStoreName = store.getStoreName();
                    // read store.businessStatusName
                    storeBusinessStatusName = store.getBusinessStatusName();
                }

                    // read AppCompatResources.getDrawable(avatar.getContext(), R.drawable.img_shop_placeholder)
                    androidxAppCompatResourcesGetDrawableAvatarContextR_drawableImg_shop_placeholder = AppCompatResources.getDrawable(avatar.getContext(), R.drawable.img_shop_placeholder);
                    // read AppCompatResources.getDrawable(avatar.getContext(), R.drawable.img_shop_placeholder)
                    androidxAppCompatResourcesGetDrawableAvatarContextR_drawableImg_shop_placeholderViewAvatarContextR_drawableImg_shop_placeholder = AppCompatResources.getDrawable(avatar.getContext(), R.drawable.img_shop_placeholder);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // avatar gets the cover URL along with two placeholder drawables, each fetched
            // separately from the same resource through AppCompatResources.
            ui.binding.BindingAdapters.loadUrlWithDrawables(this.avatar, storeStoreCover, androidxAppCompatResourcesGetDrawableAvatarContextR_drawableImg_shop_placeholder, androidxAppCompatResourcesGetDrawableAvatarContextR_drawableImg_shop_placeholderViewAvatarContextR_drawableImg_shop_placeholder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, storeStoreName);
            // inviteText shows the status name and, just below, takes isBusiness() as its
            // activated state.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inviteText, storeBusinessStatusName);
            // setActivated exists only from API 11, hence the check on the device's SDK level.
            if (getBuildSdkInt() >= 11) {
                this.inviteText.setActivated(storeBusiness);
            }
        }
    }

}
