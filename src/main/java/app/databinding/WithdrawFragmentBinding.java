/*
 * Binds the after-withdraw layout to two variables, a wallet view model used as presenter and the
 * withdraw activity. The presenter's withdraw-result LiveData supplies tips, cash amount, bank
 * info and user name to one text and three info items, and the activity becomes the click handler
 * of messageText. Changes reach the views through mDirtyFlags, guarded by synchronized(this). The
 * setters and the two observed local fields, the LiveData in slot 1 and its current WithdrawResult
 * in slot 0, write bits into it; executeBindings takes and clears them and rereads only what the
 * set bits select. Invalidation, pending checks, lifecycle owner and execution are all forwarded
 * to the included divider binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.prilator.bgw.merchant.R;

public class WithdrawFragmentBinding extends AfterWithdrawBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots in total: slot 0 is the root llAfterWithdraw and the included divider layout lands
        // in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_hdivider_1px"},
            new int[] {6},
            new int[] {R.layout.layout_hdivider_1px});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView tipsText;
    @Nullable
    private final LayoutHdividerBinding includedHDivider;
    @NonNull
    private final com.lambda.widget.InfoItem cashItem;
    @NonNull
    private final com.lambda.widget.InfoItem bankItem;
    @NonNull
    private final com.lambda.widget.InfoItem nameItem;
    private WithdrawFragmentBinding.WithdrawClickListener mWithdrawActivityOnClickAndroidViewView;

    public WithdrawFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 1 to 5 hold tipsText, the three info items and messageText, as the constructor
        // casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WithdrawFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable fields are declared, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            );
        this.llAfterWithdraw.setTag(null);
        this.includedHDivider = (LayoutHdividerBinding) bindings[6];
        setContainedBinding(this.includedHDivider);
        this.tipsText = (android.widget.TextView) bindings[1];
        this.tipsText.setTag(null);
        this.cashItem = (com.lambda.widget.InfoItem) bindings[2];
        this.cashItem.setTag(null);
        this.bankItem = (com.lambda.widget.InfoItem) bindings[3];
        this.bankItem.setTag(null);
        this.nameItem = (com.lambda.widget.InfoItem) bindings[4];
        this.nameItem.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-rebind bit and is part of every mask executeBindings tests, so
                // the next pass refreshes every view and the listener; the included divider is
                // invalidated as well.
                mDirtyFlags = 0x100L;
        }
        includedHDivider.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included divider also counts, because executeBindings runs it at the
        // end.
        if (includedHDivider.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 selects the presenter and 1 the withdraw activity, the same ids the setters pass to
        // notifyPropertyChanged; any other id returns false.
        if (31 == variableId) {
            setPresenter((app.ui.listener2.WalletViewModel) variable);
        }
        else if (1 == variableId) {
            setWithdrawActivity((com.prilator.bgw.merchant.ui.wallet.WithdrawActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable app.ui.listener2.WalletViewModel Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // Bit 0x4 lies inside mask 0x1f7 but outside 0x108, so a new presenter rereads its
            // LiveData and rebinds the four texts while leaving the click listener alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setWithdrawActivity(@Nullable com.prilator.bgw.merchant.ui.wallet.WithdrawActivity WithdrawActivity) {
        this.withdrawActivity = WithdrawActivity;
        synchronized(this) {
            // Bit 0x8 appears only in mask 0x108, so a new activity rebuilds just messageText's
            // click listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included divider receives the same owner; the LiveData registered in executeBindings
        // is observed against this owner.
        super.setLifecycleOwner(lifecycleOwner);
        includedHDivider.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onWithdrawResultChanged((com.prilator.bgw.merchant.data.wallet.Wallet.WithdrawResult) object, fieldId);
            case 1 :
                return onResultChanged((androidx.lifecycle.MutableLiveData<com.prilator.bgw.merchant.data.wallet.Wallet.WithdrawResult>) object, fieldId);
        }
        return false;
    }
    private boolean onWithdrawResultChanged(com.prilator.bgw.merchant.data.wallet.Wallet.WithdrawResult Presenter_WithdrawResult, int fieldId) {
        // fieldId 0 means the whole object changed and sets 0x1, which every text mask covers.
        // Each other id sets one bit tied to a single view: 51 sets 0x10 for tips, 16 sets 0x20
        // for cash amount, 6 sets 0x40 for bank info and 54 sets 0x80 for user name. Returning
        // true makes the runtime request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 54) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onResultChanged(androidx.lifecycle.MutableLiveData<com.prilator.bgw.merchant.data.wallet.Wallet.WithdrawResult> Presenter_Result, int fieldId) {
        // A new value in the LiveData sets 0x2, which every text mask covers, so a newly posted
        // result refreshes all four texts.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and reset under the lock, so bits set during the view updates
            // below stay for the next pass.
            mDirtyFlags = 0;
        }
        app.ui.listener2.WalletViewModel presenter = this.presenter;
        java.lang.String presenterResultUserName = null;
        java.lang.String presenterResultTips = null;
        LiveData presenterResult = null;
        java.lang.String presenterResultCashAmount = null;
        com.prilator.bgw.merchant.ui.wallet.WithdrawActivity withdrawActivity = this.withdrawActivity;
        com.prilator.bgw.merchant.data.wallet.Wallet.WithdrawResult presenterResult1 = null;
        java.lang.String presenterResult1BankInfo = null;
        WithdrawFragmentBinding.WithdrawClickListener withdrawActivityOnClickAndroidViewView = null;

        // 0x1f7 is every bit except 0x8. Example: field 16 alone gives 0x20, and 0x20 & 0x127 is
        // nonzero, so cashItem is updated; 0x20 & 0x117, 0x147 and 0x187 are all zero, so the
        // other three views are left as they are.
        if ((dirtyFlags & 0x1f7L) != 0) {

                if (presenter != null) {
                    // read Presenter.Result
                    presenterResult = presenter.getWithdrawResultLiveData();
                }
            // This runs even when presenterResult is null, so the observer moves off any previous
            // LiveData; the current value is then observed in slot 0 the same way.
            updateLiveDataRegistration(1, presenterResult);


            if (presenterResult != null) {
                // read Presenter.Result.getValue()
                presenterResult1 = (com.prilator.bgw.merchant.data.wallet.Wallet.WithdrawResult) presenterResult.getValue();
            }
            updateRegistration(0, presenterResult1);


                // With no presenter, no LiveData or no value, all four strings stay null and are
                // bound as null.
                if (presenterResult1 != null) {
                    if ((dirtyFlags & 0x117L) != 0) {
                        // read Presenter.Result.tips
                        presenterResultTips = presenterResult1.getTips();
                    }
                    if ((dirtyFlags & 0x187L) != 0) {
                        // read Presenter.Result.userName
                        presenterResultUserName = presenterResult1.getUserName();
                    }
                    if ((dirtyFlags & 0x147L) != 0) {
                        // read Presenter.Result.bankInfo
                        presenterResult1BankInfo = presenterResult1.getBankInfo();
                    }
                    if ((dirtyFlags & 0x127L) != 0) {
                        // read Presenter.Result.cashAmount
                        presenterResultCashAmount = presenterResult1.getCashAmount();
                    }
                }
        }
        // The cached listener is reused and only its target changes. When the activity is null the
        // listener variable stays null, so messageText's click listener is cleared.
        if ((dirtyFlags & 0x108L) != 0) {
                if (withdrawActivity != null) {
                    // read (withdrawActivity)::onClick
                    withdrawActivityOnClickAndroidViewView = (((mWithdrawActivityOnClickAndroidViewView == null) ? (mWithdrawActivityOnClickAndroidViewView = new WithdrawFragmentBinding.WithdrawClickListener()) : mWithdrawActivityOnClickAndroidViewView).setValue(withdrawActivity));
                }
        }
        if ((dirtyFlags & 0x117L) != 0) {

            TextViewBindingAdapter.setText(this.tipsText, presenterResultTips);
        }
        if ((dirtyFlags & 0x127L) != 0) {

            this.cashItem.setTip(presenterResultCashAmount);
        }
        if ((dirtyFlags & 0x147L) != 0) {

            this.bankItem.setTip(presenterResult1BankInfo);
        }
        if ((dirtyFlags & 0x187L) != 0) {

            this.nameItem.setTip(presenterResultUserName);
        }
        if ((dirtyFlags & 0x108L) != 0) {

            this.messageText.setOnClickListener(withdrawActivityOnClickAndroidViewView);
        }
        executeBindingsOn(includedHDivider);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public static class WithdrawClickListener implements android.view.View.OnClickListener{
        private com.prilator.bgw.merchant.ui.wallet.WithdrawActivity value;
        public WithdrawClickListener setValue(com.prilator.bgw.merchant.ui.wallet.WithdrawActivity value) {
            this.value = value;
            // Returning null for a null target means no listener is installed in that case.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Each click is forwarded, with the clicked view, to the stored activity's onClick.
            this.value.onClick(arg0);
        }
    }
}
