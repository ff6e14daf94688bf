/*
 * Binds a Spec to the spec editing form in both directions. executeBindings copies the spec's
 * name, price, packing price and getRepoStr text into four views, and three text watchers write
 * edits of the name, price and packing price fields back into the current Spec. setSpec and
 * invalidateAll mark mDirtyFlags under the instance lock and request a rebind. executeBindings
 * takes and clears those flags, refreshes the texts for either flag, and installs the watchers
 * only after invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.data.goods.Spec;

public class SpecEditBinding extends AddGoodsSpecBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Values are slots in the 22-entry bindings array. Slots 1 to 4, the views with bound
        // text, are absent because mapBindings finds those through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_spec_name, 5);
        sViewsWithIds.put(R.id.v_name, 6);
        sViewsWithIds.put(R.id.rl_sale_price, 7);
        sViewsWithIds.put(R.id.tv_1, 8);
        sViewsWithIds.put(R.id.tv2, 9);
        sViewsWithIds.put(R.id.tv3, 10);
        sViewsWithIds.put(R.id.v_price, 11);
        sViewsWithIds.put(R.id.ll_repo, 12);
        sViewsWithIds.put(R.id.v_repo, 13);
        sViewsWithIds.put(R.id.rl_packing_price, 14);
        sViewsWithIds.put(R.id.tv10, 15);
        sViewsWithIds.put(R.id.tv11, 16);
        sViewsWithIds.put(R.id.tv12, 17);
        sViewsWithIds.put(R.id.rv_specs, 18);
        sViewsWithIds.put(R.id.v_bottom_divider, 19);
        sViewsWithIds.put(R.id.ll_bottom, 20);
        sViewsWithIds.put(R.id.tv_add_spec, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Inverse Binding Event Handlers
    private InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change of etName. With no spec set, the edit is dropped.
            String ret = TextViewBindingAdapter.getTextString(etName);
            // Reads mSpec once into a local, so the null check and the setter act on the same spec
            // even if setSpec swaps it in between; edits always go to the spec set last.
            Spec spec = mSpec;
            boolean specJavaLangObjectNull;

            specJavaLangObjectNull = (spec) != (null);
            if (specJavaLangObjectNull) {
                spec.setName(((String) (ret)));
            }
        }
    };
    private InverseBindingListener packingPriceListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Stores etPackingPrice's text as the packing price. The edit is dropped when no spec is
            // set.
            String ret = TextViewBindingAdapter.getTextString(etPackingPrice);
            boolean specJavaLangObjectNull;
            Spec spec = mSpec;

            specJavaLangObjectNull = (spec) != (null);
            if (specJavaLangObjectNull) {
                // getTextString returns the text as a String, so clearing the field stores an
                // empty string, not null.
                spec.setPackingPrice(((String) (ret)));
            }
        }
    };
    private InverseBindingListener priceListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Stores etPrice's text as the price, matching executeBindings, which fills
            // etPrice from getPrice.
            String ret = TextViewBindingAdapter.getTextString(etPrice);
            Spec spec = mSpec;
            boolean specJavaLangObjectNull;

            specJavaLangObjectNull = (spec) != (null);
            if (specJavaLangObjectNull) {
                spec.setPrice(((String) (ret)));
            }
        }
    };
    public SpecEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: the root layout at 0 and views 1 to 21.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private SpecEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order rather than index order.
        // Each cast must match the view at that slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            );
        // mapBindings read these views' tags to find them; once the views are captured, the tags
        // are cleared.
        this.etName.setTag(null);
        this.etPackingPrice.setTag(null);
        this.etPrice.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvRepo.setTag(null);
        setRootTag(root);
        // Sets 0x2, so the first executeBindings both fills the four texts and attaches the three
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping a pending 0x1. This does no harm because 0x2
                // alone passes the 0x3 text mask in executeBindings.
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
        // Variable id 20 is the one setSpec announces through notifyPropertyChanged; any other id
        // returns false and changes nothing.
        if (20 == variableId) {
            setSpec((Spec) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSpec(@Nullable Spec Spec) {
        // The field is written before the flag, so a rebind that sees 0x1 also reads the new spec.
        this.mSpec = Spec;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners of id 20, then schedules executeBindings.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear happen in one locked step, so a setSpec arriving during this pass
        // sets 0x1 again and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean specJavaLangObjectNull;
        Spec spec = mSpec;
        String specName = null;
        String specPackingPrice = null;
        String specPrice = null;
        String specRepoStr = null;

        // After setSpec alone, the flags are 0x1: 0x1 & 0x3 is non-zero, so the texts refresh,
        // while 0x1 & 0x2 is zero, so the watchers below stay as they are.
        if ((dirtyFlags & 0x3L) != 0) {
            specJavaLangObjectNull = (spec) != (null);
            // With a null spec, the four strings stay null and each view gets null text.
            if (specJavaLangObjectNull) {
                specPackingPrice = spec.getPackingPrice();
                specPrice = spec.getPrice();
                specName = spec.getName();
                specRepoStr = spec.getRepoStr();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.etName, specName);
            TextViewBindingAdapter.setText(this.etPackingPrice, specPackingPrice);
            TextViewBindingAdapter.setText(this.etPrice, specPrice);
            TextViewBindingAdapter.setText(this.tvRepo, specRepoStr);
        }
        // Runs only after invalidateAll, which the constructor calls. setTextWatcher removes the
        // watcher it attached before, so repeated invalidations do not stack watchers.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, nameListener);
            TextViewBindingAdapter.setTextWatcher(this.etPackingPrice, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, packingPriceListener);
            TextViewBindingAdapter.setTextWatcher(this.etPrice, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, priceListener);
        }
    }
    // dirty flag: 0x1 spec changed, 0x2 everything invalidated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
