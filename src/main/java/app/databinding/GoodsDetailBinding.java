/*
 * Keeps a Detail object and two EditText inputs in sync in both directions. executeBindings copies
 * detail.getDetail() into nameInput and detail.getName() into specInput, and the two
 * InverseBindingListener fields copy typed text back through setDetail and setName. A long of
 * dirty bits, guarded by synchronized(this), records what changed: setDetail and invalidateAll set
 * bits and request a rebind, and executeBindings takes and clears them before deciding which views
 * to touch.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.data.goods.Detail;

public class GoodsDetailBinding extends AddGoodsDetailItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 3 through 7 of the bindings array that mapBindings fills; the
        // constructor reads slots 0 to 2 for the root layout and the two EditTexts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name_title, 3);
        sViewsWithIds.put(R.id.tv_delete, 4);
        sViewsWithIds.put(R.id.ll_detail_name, 5);
        sViewsWithIds.put(R.id.v_name, 6);
        sViewsWithIds.put(R.id.ll_desc, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    private InverseBindingListener detailListener = new InverseBindingListener() {
        // Runs when nameInput's text changes and writes it into the bound Detail's detail
        // property; if no Detail is set the text is dropped.
        @Override
        public void onChange() {
            // Inverse of detail.getDetail()
            String nameInputGetValue = TextViewBindingAdapter.getTextString(nameInput);
            // detail
            Detail detail = mDetail;
            // detail != null
            boolean detailJavaLangObjectNull = false;


            detailJavaLangObjectNull = (detail) != (null);
            if (detailJavaLangObjectNull) {
                detail.setDetail(nameInputGetValue);
            }
        }
    };
    private InverseBindingListener nameListener = new InverseBindingListener() {
        // Same pattern for specInput, which feeds Detail.setName; a null Detail again leaves the
        // text unsaved.
        @Override
        public void onChange() {
            // Inverse of detail.getName()
            String specInputGetValue = TextViewBindingAdapter.getTextString(specInput);
            // detail
            Detail detail1 = mDetail;
            // detail != null
            boolean detailJavaLangObjectNull1 = false;


            detailJavaLangObjectNull1 = (detail1) != (null);
            if (detailJavaLangObjectNull1) {
                detail1.setName(specInputGetValue);
            }
        }
    };
    // Dirty Flag
    private  long mDirtyFlags = -1L;

    public GoodsDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private GoodsDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[2]
            , (EditText) bindings[1]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (View) bindings[6]
            );
        this.nameInput.setTag(null);
        this.specInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the full-invalidation bit so the first executeBindings both sets the texts and
        // installs the text watchers.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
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
        // 20 is the same id setDetail passes to notifyPropertyChanged; any other id returns false
        // so the caller knows the variable is not part of this layout.
        if (20 == variableId) {
            setDetail((Detail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetail(@Nullable Detail Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            // Sets bit 1 only, so the next pass updates both texts but does not reinstall the
            // watchers.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is no field
        // change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock means a setDetail arriving during this pass sets
            // a fresh bit that the next pass will see.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // detail
        Detail detail = mDetail;
        // detail.detail
        java.lang.String detailDetail = null;
        // detail.name
        java.lang.String detailName = null;

        // Mask 3 covers either a new Detail (bit 1) or a full invalidation (bit 2); with a null
        // Detail both strings stay null and the inputs are set to that.
        if ((dirtyFlags & 3L) != 0) {
                if (detail != null) {
                    // read detail.detail
                    detailDetail = detail.getDetail();
                    // read detail.name
                    detailName = detail.getName();
                }
        }
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, detailDetail);
            TextViewBindingAdapter.setText(this.specInput, detailName);
        }
        // Watchers are attached only on a full invalidation, e.g. flags 2 right after
        // construction; after setDetail the flags are 1, 1 & 2 is 0, and the existing watchers
        // stay.
        if ((dirtyFlags & 2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.nameInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, detailListener);
            TextViewBindingAdapter.setTextWatcher(this.specInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, nameListener);
        }
    }
}
