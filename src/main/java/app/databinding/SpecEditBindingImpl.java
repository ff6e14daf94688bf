/*
 * Two-way binds a goods Spec to a stock dialog: minQuantity and maxQuantity go to two EditTexts,
 * and autoSupply goes to a SwitchButton. setSpec stores the model, sets dirty bit 0x1 and requests
 * a rebind. executeBindings then copies the three values into the views, and on a full
 * invalidation (bit 0x2) it also attaches text watchers to the two fields. The watchers write
 * edited text back to the Spec that is current at that moment. The switch has no watcher, so
 * toggling it does not reach the Spec.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;

public class SpecEditBindingImpl extends GoodsSpecRepoDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 0 to 3 are absent because the root, both EditTexts and the switch carry bound
        // expressions and are found by their layout tags. The sixteen ids here fill slots 4 to 19,
        // so 20 slots are requested.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v1, 4);
        sViewsWithIds.put(R.id.tv_cancel, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_confirm, 7);
        sViewsWithIds.put(R.id.tv_1, 8);
        sViewsWithIds.put(R.id.tv_clear_up, 9);
        sViewsWithIds.put(R.id.v_divider, 10);
        sViewsWithIds.put(R.id.tv_max, 11);
        sViewsWithIds.put(R.id.v100, 12);
        sViewsWithIds.put(R.id.tv2, 13);
        sViewsWithIds.put(R.id.divider, 14);
        sViewsWithIds.put(R.id.space, 15);
        sViewsWithIds.put(R.id.tv1001, 16);
        sViewsWithIds.put(R.id.tv_tip, 17);
        sViewsWithIds.put(R.id.auto_supply, 18);
        sViewsWithIds.put(R.id.space_bottom, 19);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 0x2 alone, which means the next pass refreshes all values and attaches the
            // watchers.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public SpecEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private SpecEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot 0, the root ConstraintLayout, is passed to the superclass, which holds it as
        // rootLayout.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[14]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.Space) bindings[15]
            , (android.widget.Space) bindings[19]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[10]
            );
        // Once their references are held, clears the tags that were used to locate the four bound
        // views.
        this.etLeftRepo.setTag(null);
        this.etMaxRepo.setTag(null);
        this.rootLayout.setTag(null);
        this.switchAutoSupply.setTag(null);
        setRootTag(root);
        // The watcher fields are already initialized at this point, so they exist when the
        // scheduled pass attaches them.
        invalidateAll();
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
        // Only variable id 20 is handled, and other ids return false. A value that is not a Spec
        // fails at the cast.
        if (20 == variableId) {
            setSpec((com.prilator.bgw.merchant.data.goods.Spec) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSpec(@Nullable com.prilator.bgw.merchant.data.goods.Spec Spec) {
        this.mSpec = Spec;
        synchronized(this) {
            // ORing keeps any pending 0x2, so setting a spec before the first pass still attaches
            // the watchers.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are told now, but the views change only when the queued pass runs.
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
            // Takes a snapshot of the flags and resets them under the lock. A setter that runs
            // during the pass sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String specMaxQuantity = null;
        // mSpec is read once, so all three getters use the same object.
        com.prilator.bgw.merchant.data.goods.Spec spec = mSpec;
        java.lang.String specMinQuantity = null;
        // These defaults apply when spec is null: both fields get null text and the switch is set
        // unchecked.
        boolean specAutoSupply = false;

        // Taken for a new spec (0x1) or a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                if (spec != null) {
                    // read spec.maxQuantity
                    specMaxQuantity = spec.getMaxQuantity();
                    // read spec.autoSupply
                    specAutoSupply = spec.getAutoSupply();
                    // read spec.minQuantity
                    specMinQuantity = spec.getMinQuantity();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: setSpec after the first pass gives dirtyFlags 0x1. Then 0x1 & 0x3 is
            // nonzero, so both fields and the switch refresh, while 0x1 & 0x2 is zero, so the
            // watchers stay as attached.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLeftRepo, specMinQuantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMaxRepo, specMaxQuantity);
            this.switchAutoSupply.setChecked(specAutoSupply);
        }
        // Runs after the setText calls, so on the first pass the initial values are set before any
        // watcher listens and are not written back into the Spec.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLeftRepo, null, null, null, minQuantityWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMaxRepo, null, null, null, maxQuantityWatcher);
        }
    }
    /**
     * Copies etLeftRepo's text into the current Spec's minQuantity on each change, and does
     * nothing while no spec is set.
     */
    private InverseBindingListener minQuantityWatcher = new InverseBindingListener() {
        // mSpec is read at call time, so edits go to the last spec set, even before the next pass
        // runs.
        @Override
        public void onChange() {
            // Inverse of spec.minQuantity
            //         is spec.setMinQuantity((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etLeftRepo);
            boolean specJavaLangObjectNull = false;
            com.prilator.bgw.merchant.data.goods.Spec spec = mSpec;

            // Despite its name, this flag is true when spec is non-null.
            specJavaLangObjectNull = (spec) != (null);
            if (specJavaLangObjectNull) {

                // No parsing or range check happens here; for example, clearing the field passes
                // an empty string to setMinQuantity.
                spec.setMinQuantity(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same as the min watcher, but for etMaxRepo and maxQuantity.
     */
    private InverseBindingListener maxQuantityWatcher = new InverseBindingListener() {
        // Reads only etMaxRepo and writes only maxQuantity, so the two fields never overwrite each
        // other's value.
        @Override
        public void onChange() {
            // Inverse of spec.maxQuantity
            //         is spec.setMaxQuantity((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etMaxRepo);
            boolean specJavaLangObjectNull = false;
            com.prilator.bgw.merchant.data.goods.Spec spec = mSpec;

            specJavaLangObjectNull = (spec) != (null);
            if (specJavaLangObjectNull) {

                spec.setMaxQuantity(((java.lang.String) callbackArg_0));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): spec
        flag 1 (0x2L): null
    flag mapping end*/
}
