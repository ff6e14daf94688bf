/*
 * Concrete binding for item_goods_spec_indicator that formats a Spec into four text views. setSpec
 * sets dirty bit 0x1 and invalidateAll sets 0x2, and each then requests a rebind. executeBindings
 * later takes and clears the flags under the lock and, if either bit is set, reads the spec's
 * packing price, name, repoStr and price and writes them to the views through string resources.
 * mDirtyFlags is shared between the setters and the binding pass, so every access to it is
 * synchronized on this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prilator.bgw.merchant.R;

public class GoodsSpecIndicatorBindingImpl extends GoodsSpecIndicatorBinding  {

    /**
     * Both tables are null because this layout has no included layouts and no views located only
     * by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public GoodsSpecIndicatorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots: slot 0 is the root ConstraintLayout and slots 1 to 4 are
        // the text views, read by the private constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GoodsSpecIndicatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observable fields; the slot order maps 4 to packingPriceText, 2 to
        // priceText, 3 to repoText and 1 to nameText.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views, so the tags no longer hold
        // binding markers.
        this.mboundView0.setTag(null);
        this.packingPriceText.setTag(null);
        this.priceText.setTag(null);
        this.repoText.setTag(null);
        this.nameText.setTag(null);
        // setRootTag stores this binding on the root view, so a later lookup on that view finds
        // this binding.
        setRootTag(root);
        // Forces a first full bind and replaces the all-ones initial flags with 0x2 alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so a pending 0x1 is dropped; 0x2 on its own still
                // passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value before the first
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 20 is routed to setSpec; any other id returns false so the caller knows
        // nothing was applied.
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
        // The field is written before the flag is set; executeBindings reads mSpec only after it
        // has taken the flags.
        this.mSpec = Spec;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 20 as setVariable, so observers of this binding are told the spec
        // variable changed.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so there is never a change to react to and false
        // requests no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and resets the flags under the lock, so a change that arrives during this
            // pass sets new bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prilator.bgw.merchant.data.goods.Spec spec = mSpec;
        java.lang.String specPackingPrice = null;
        java.lang.String stringFormatRmbSpecPrice = null;
        java.lang.String specName = null;
        java.lang.String specRepoStr = null;
        java.lang.String stringFormatRepoFormatSpecRepoStr = null;
        java.lang.String stringFormatPackingPriceFormatSpecPackingPrice = null;
        java.lang.String specPrice = null;

        // The 0x3 mask covers both bits; for example, flags are 0x1 after setSpec and 0x2 after
        // invalidateAll, and both values get past it.
        if ((dirtyFlags & 0x3L) != 0) {



                // If spec is null, all four strings stay null: the formats get null arguments and
                // nameText receives null.
                if (spec != null) {
                    // read spec.packingPrice
                    specPackingPrice = spec.getPackingPrice();
                    // read spec.name
                    specName = spec.getName();
                    // read spec.repoStr
                    specRepoStr = spec.getRepoStr();
                    // read spec.price
                    specPrice = spec.getPrice();
                }


                // Each format string is read from the resources of its own target view, and all
                // three are built even when spec is null.
                stringFormatPackingPriceFormatSpecPackingPrice = packingPriceText.getResources().getString(R.string.packing_price_format, specPackingPrice);
                stringFormatRepoFormatSpecRepoStr = repoText.getResources().getString(R.string.repo_format, specRepoStr);
                stringFormatRmbSpecPrice = priceText.getResources().getString(R.string.rmb, specPrice);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText returns early when the new text matches the current
            // one, so an unchanged value does not touch the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.packingPriceText, stringFormatPackingPriceFormatSpecPackingPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, stringFormatRmbSpecPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.repoText, stringFormatRepoFormatSpecRepoStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, specName);
        }
    }
    // all bits set until the first invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): spec
        flag 1 (0x2L): null
    flag mapping end*/
}
