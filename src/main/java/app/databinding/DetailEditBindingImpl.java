/*
 * Two-way binds a Detail's name and detail text to two EditTexts in a goods-detail editing layout.
 * setDetail stores the model, sets dirty bit 0x1 and requests a rebind. executeBindings then
 * copies both strings into the fields, and on a full invalidation (bit 0x2) it also attaches the
 * two InverseBindingListeners. On each text edit those listeners write the current text back to
 * whatever mDetail is at that moment. mDirtyFlags is shared between setters and binding passes and
 * is only touched under the instance lock.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;

public class DetailEditBindingImpl extends AddGoodsDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 1 and 2 are absent because etDetailName and etDesc carry bound expressions, and
        // mapBindings finds them by their layout tags. The remaining ids fill slots 3 to 8, so 9
        // slots are requested.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_detail_name, 3);
        sViewsWithIds.put(R.id.v_name, 4);
        sViewsWithIds.put(R.id.ll_options, 5);
        sViewsWithIds.put(R.id.tv_add_detail, 6);
        sViewsWithIds.put(R.id.rv_details, 7);
        sViewsWithIds.put(R.id.gpv, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 0x2, which executeBindings treats as "refresh everything": it passes
            // the 0x3 mask for the texts and the 0x2 mask for attaching the watchers.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public DetailEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DetailEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (com.lambda.widget.GridPicView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[4]
            );
        // Once the view references are held, clears the tags that mapBindings used to find these
        // two views.
        this.etDesc.setTag(null);
        this.etDetailName.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The watcher fields were initialized right after super returned, so they already exist
        // when the scheduled pass attaches them.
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
        // Only variable id 20 is handled, and other ids return false. A value that is not a Detail
        // fails at the cast.
        if (20 == variableId) {
            setDetail((com.prilator.bgw.merchant.data.goods.Detail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetail(@Nullable com.prilator.bgw.merchant.data.goods.Detail Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            // ORing keeps any pending 0x2 from invalidateAll, so a setDetail made before the first
            // pass still gets the watchers attached.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are notified now, but the views change only when the queued
        // executeBindings runs.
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
            // Takes a snapshot of the flags and clears them under the lock. A setter that races
            // this pass therefore sets a fresh bit and schedules another pass, and its change is
            // not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String detailDetail = null;
        // mDetail is read once, so both getters see the same object even if setDetail runs during
        // the pass.
        com.prilator.bgw.merchant.data.goods.Detail detail = mDetail;
        java.lang.String detailName = null;

        // True for a new detail (0x1) or a full invalidation (0x2). With a null detail both
        // strings stay null, and the fields are given null text.
        if ((dirtyFlags & 0x3L) != 0) {

                if (detail != null) {
                    // read detail.detail
                    detailDetail = detail.getDetail();
                    // read detail.name
                    detailName = detail.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after setDetail alone, dirtyFlags is 0x1. Then 0x1 & 0x3 is nonzero, so the
            // texts update, while 0x1 & 0x2 is zero, so the watchers are left as they are.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDesc, detailDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDetailName, detailName);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs after the setText calls, so on the first pass the initial values are written
            // before any watcher listens and are not echoed back into the Detail. No before, on or
            // after callbacks are passed, only the inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDesc, null, null, null, detailWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDetailName, null, null, null, nameWatcher);
        }
    }
    /**
     * Writes etDetailName's text into the current mDetail on every change. It does nothing while no
     * detail is set.
     */
    private InverseBindingListener nameWatcher = new InverseBindingListener() {
        // Reads the field's current text and mDetail at call time, so edits go to whichever Detail
        // was set last, even before the next binding pass.
        @Override
        public void onChange() {
            // Inverse of detail.name
            //         is detail.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etDetailName);
            boolean detailJavaLangObjectNull = false;
            com.prilator.bgw.merchant.data.goods.Detail detail = mDetail;

            // Despite its name, this flag is true when detail is non-null.
            detailJavaLangObjectNull = (detail) != (null);
            if (detailJavaLangObjectNull) {

                detail.setName(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Writes etDesc's text into the current mDetail on every change. It does nothing while no
     * detail is set.
     */
    private InverseBindingListener detailWatcher = new InverseBindingListener() {
        // Reads only etDesc and writes only through setDetail, so edits in the description field
        // never reach the name.
        @Override
        public void onChange() {
            // Inverse of detail.detail
            //         is detail.setDetail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etDesc);
            boolean detailJavaLangObjectNull = false;
            com.prilator.bgw.merchant.data.goods.Detail detail = mDetail;

            detailJavaLangObjectNull = (detail) != (null);
            if (detailJavaLangObjectNull) {

                // The text is passed on with no trimming or validation; for example, clearing the
                // field writes an empty string.
                detail.setDetail(((java.lang.String) callbackArg_0));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detail
        flag 1 (0x2L): null
    flag mapping end*/
}
