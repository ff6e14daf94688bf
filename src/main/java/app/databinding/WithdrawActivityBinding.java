/*
 * Binds the withdraw screen. Its root swipe layout contains a FrameLayout at slot 1, which holds
 * two included layouts: before-withdraw at slot 2 and after-withdraw at slot 3. The parent
 * observes the included bindings as local fields 0 (after) and 1 (before), and changes in them set
 * flags 0x1 and 0x2. The view model (variable 31, flag 0x4) and the withdraw activity (variable 1,
 * flag 0x8) are pushed into both included bindings in executeBindings, which then runs their
 * pending bindings as well. invalidateAll, hasPendingBindings and setLifecycleOwner all cascade
 * into both included bindings, so the three bindings stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui.listener2.WalletViewModel;

import com.prilator.bgw.merchant.ui.wallet.WithdrawActivity;
import com.prilator.bgw.merchant.widget.SwipeRefreshLayoutEx;

public class WithdrawActivityBinding extends ActivityWithdrawBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 4 sizes the table for slots 0 to 3. setIncludes(1, ...) says the includes live in
        // the view at slot 1. The three arrays are parallel, so layout_before_withdraw maps to
        // slot 2 and layout_after_withdraw maps to slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"layout_before_withdraw", "layout_after_withdraw"},
            new int[] {2, 3},
            new int[] {com.prilator.bgw.merchant.R.layout.layout_before_withdraw,
                com.prilator.bgw.merchant.R.layout.layout_after_withdraw});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public WithdrawActivityBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots hold the root, the frame and the two included bindings. No id table is given,
        // so the includes are found through sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));

    }

    private WithdrawActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 declares two observed local fields, the included bindings, and the slots are
        // passed as after (3), before (2) and swipe root (0).
        super(bindingComponent, root, 2
            , (AfterWithdrawBinding) bindings[3]
            , (BeforeWithdrawBinding) bindings[2]
            , (SwipeRefreshLayoutEx) bindings[0]
            );
        // Registers each included binding as contained by this one, and this must happen before
        // invalidateAll below calls into them.
        setContainedBinding(this.afterWithdraw);
        setContainedBinding(this.beforeWithdraw);
        this.mboundView0 = (FrameLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.swipe.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh flag. executeBindings pushes both variables whenever it
                // is set, because both of its masks include 0x10.
                mDirtyFlags = 0x10L;
        }
        // The included bindings are invalidated too, so their own views refresh in the next pass
        // rather than keeping stale values.
        beforeWithdraw.invalidateAll();
        afterWithdraw.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The outer binding counts as pending while either included layout still has work, even
        // when its own flags are clear.
        if (beforeWithdraw.hasPendingBindings()) {
            return true;
        }
        if (afterWithdraw.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 31 is the view model and id 1 is the activity. Any other id returns false.
        if (31 == variableId) {
            setViewModel((WalletViewModel) variable);
        }
        else if (1 == variableId) {
            setWithdrawActivity((WithdrawActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WalletViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 alone triggers only the view-model push; for example, 0x4 & 0x14 is nonzero
            // while 0x4 & 0x18 is zero.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setWithdrawActivity(@Nullable WithdrawActivity WithdrawActivity) {
        this.mWithdrawActivity = WithdrawActivity;
        synchronized(this) {
            // 0x8 alone triggers only the activity push, through the 0x18 mask.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The same lifecycle owner is handed to both included bindings, so any LiveData bound
        // inside them is observed with it as well.
        super.setLifecycleOwner(lifecycleOwner);
        this.beforeWithdraw.setLifecycleOwner(lifecycleOwner);
        this.afterWithdraw.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the after-withdraw binding and field 1 is the before-withdraw
            // binding, matching flags 0x1 and 0x2.
            case 0 :
                return onChangeContentLayout((AfterWithdrawBinding) object, fieldId);
            case 1 :
                return onChangeContentLayout0((BeforeWithdrawBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentLayout(AfterWithdrawBinding contentLayout, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 is treated as a change. It sets the flag and returns true, and any
            // other id returns false without marking anything.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeContentLayout0(BeforeWithdrawBinding contentLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        WalletViewModel viewModel = mViewModel;
        // withdrawActivity
        WithdrawActivity withdrawActivity = mWithdrawActivity;
        // 0x18 is 0x10 | 0x8, so the activity is pushed on a full refresh or after
        // setWithdrawActivity.
        if ((dirtyFlags & 0x18L) != 0) {

            this.afterWithdraw.setWithdrawActivity(withdrawActivity);
            this.beforeWithdraw.setWithdrawActivity(withdrawActivity);
        }
        // 0x14 is 0x10 | 0x4. The after layout takes the view model through setPresenter, and the
        // before layout takes it through setViewModel.
        if ((dirtyFlags & 0x14L) != 0) {

            this.afterWithdraw.setPresenter(viewModel);
            this.beforeWithdraw.setViewModel(viewModel);
        }
        // Runs each included binding's pending work in this same pass, after it has received the
        // new variables, so its views see them at once.
        executeBindingsOn(beforeWithdraw);
        executeBindingsOn(afterWithdraw);
    }

    /* flag mapping
        flag 0 (0x1L): afterWithdraw
        flag 1 (0x2L): beforeWithdraw
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): withdrawActivity
        flag 4 (0x10L): null
    flag mapping end*/
}
