/*
 * Binds the withdraw screen to a WalletViewModel and a WithdrawActivity. executeBindings reads the
 * Wallet held in the view model's LiveData, works out texts, a hint, visibility and a bank logo
 * from it, and writes them to the views; edits in etAmount flow back into Wallet.setWithdraw
 * through the mWithdrawInput inverse listener. Changes arrive through the two setters, through
 * LiveData and Wallet notifications routed to onFieldChange, and through invalidateAll, and each
 * records them as bits in mDirtyFlags under the object's lock. executeBindings takes and clears
 * those bits in one step and updates only the view groups whose mask matches. Clicks on rlWechat
 * and rlBankCard reach the activity through onPositionClicked, and confirm and labelFourth clicks
 * reach its onClick.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import ui.binding.BindingAdapters;
import app.ui.listener.PositionClickListener;
import app.util.FormatUtils;
import app.ui.listener2.WalletViewModel;
import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.data.wallet.Wallet;
import com.prilator.bgw.merchant.ui.wallet.WithdrawActivity;

/**
 * Implements PositionClickCallback so that the two PositionClickListener instances built in the
 * constructor call back into onPositionClicked.
 */
public class WithdrawBinding extends BeforeWithdrawBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty-two slots: the divider include fills slot 15, the six ids below fill slots 16 to
        // 21, and slots 0 to 14 are filled by tag and have their tags cleared in the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, 
            new String[] {"layout_hdivider_1px"},
            new int[] {15},
            new int[] {com.prilator.bgw.merchant.R.layout.layout_hdivider_1px});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.tab_type, 16);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.iv_wechat_logo, 17);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.anchor_wechat, 18);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.iv_right_arr, 19);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.anchor, 20);
        sViewsWithIds.put(com.prilator.bgw.merchant.R.id.item_withdraw, 21);
    }
    // views
    @Nullable
    private final app.databinding.LayoutHdividerBinding mIncludedLayout;
    @NonNull
    private final android.widget.TextView mBalanceTip;
    @NonNull
    private final android.widget.TextView mBankName;
    @NonNull
    private final android.widget.TextView mBankType;
    @NonNull
    private final android.widget.TextView mCashTips;
    // variables
    @Nullable
    private app.databinding.WithdrawBinding.WithdrawClickListener mWithdrawActivityOnClickAndroidViewViewOnClickListener;
    /**
     * Built once in the constructor with positions 1 and 2; both forward to onPositionClicked,
     * which chooses the activity method by that number.
     */
    @Nullable
    private final android.view.View.OnClickListener mFirstClickListener;
    @Nullable
    private final android.view.View.OnClickListener mSecondClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mWithdrawInput = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.wallet.withdraw
            java.lang.String withdrawInputGetTextString = TextViewBindingAdapter.getTextString(etAmount);
            // model
            WalletViewModel model = mViewModel;
            // Called by the text watcher that executeBindings puts on etAmount, this copies the
            // current text into the Wallet by walking view model, then LiveData, then value, and
            // drops the edit when any link is null.
            if (model != null) {
                LiveData<Wallet> viewModelWalletLiveData = model.getWalletLiveData();
                if (viewModelWalletLiveData != null) {
                    Wallet viewModelWallet = viewModelWalletLiveData.getValue();
                    if (viewModelWallet != null) {
                        viewModelWallet.setWithdraw(withdrawInputGetTextString);
                    }
                }
            }
        }
    };
    public WithdrawBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private WithdrawBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable slots: slot 0 for the wallet LiveData and slot 1
        // for the Wallet itself, the same two cases onFieldChange handles.
        super(bindingComponent, root, 2
            , (android.widget.Space) bindings[20]
            , (android.widget.Space) bindings[18]
            , (android.widget.EditText) bindings[9]
            , (com.lambda.widget.InfoItem) bindings[21]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.lambda.widget.TabLayoutEx) bindings[16]
            , (com.lambda.widget.StateTextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        this.etAmount.setTag(null);
        this.iconFirst.setTag(null);
        this.mBalanceTip = (android.widget.TextView) bindings[10];
        this.mBalanceTip.setTag(null);
        this.mBankName = (android.widget.TextView) bindings[6];
        this.mBankName.setTag(null);
        this.mBankType = (android.widget.TextView) bindings[8];
        this.mBankType.setTag(null);
        this.mCashTips = (android.widget.TextView) bindings[13];
        this.mCashTips.setTag(null);
        this.mIncludedLayout = (app.databinding.LayoutHdividerBinding) bindings[15];
        setContainedBinding(this.mIncludedLayout);
        this.rlWechat.setTag(null);
        this.labelFifth.setTag(null);
        this.labelFirst.setTag(null);
        this.labelFourth.setTag(null);
        this.labelSecond.setTag(null);
        this.labelThird.setTag(null);
        this.tvConfirmWithdraw.setTag(null);
        this.llBeforeWithdraw.setTag(null);
        this.rlBankCard.setTag(null);
        setRootTag(root);
        // listeners
        mFirstClickListener = new PositionClickListener(this, 1);
        mSecondClickListener = new PositionClickListener(this, 2);
        // The position listeners are built before this call, so they already exist when the 0x200
        // pass of executeBindings attaches them to rlWechat and rlBankCard.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the catch-all bit; every mask tested in executeBindings includes it
                // (0x3f7, 0x217, 0x207, 0x227, 0x247, 0x307, 0x287, 0x208 and 0x200), so a full
                // invalidate refreshes every view group.
                mDirtyFlags = 0x200L;
        }
        mIncludedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included divider counts as pending here too.
        if (mIncludedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Two variable ids are recognised, one for each setter; any other id returns false without
        // changing state.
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
            // Bit 0x4 is part of 0x3f7, so a new view model alone makes executeBindings read and
            // register its LiveData again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setWithdrawActivity(@Nullable WithdrawActivity WithdrawActivity) {
        this.mWithdrawActivity = WithdrawActivity;
        synchronized(this) {
            // Bit 0x8 is outside 0x3f7, so a new activity only reruns the listener steps under
            // 0x208 and leaves the wallet-based text as it is.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included divider binding the same lifecycle owner as this one.
        mIncludedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the wallet LiveData and 1 the Wallet, matching the
        // updateLiveDataRegistration and updateRegistration calls in executeBindings; returning
        // true is what leads the base class to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onWalletLiveDataChanged((androidx.lifecycle.MutableLiveData<Wallet>) object, fieldId);
            case 1 :
                return onWalletChanged((Wallet) object, fieldId);
        }
        return false;
    }
    private boolean onWalletLiveDataChanged(androidx.lifecycle.MutableLiveData<Wallet> LiveDataWallet, int fieldId) {
        // fieldId 0 means the whole value changed and sets 0x1; field 3 sets 0x10, the balance
        // bit, which is also the bit onWalletChanged uses for field 3.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 3: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onWalletChanged(Wallet Wallet, int fieldId) {
        // Each property id maps to one bit of the flag mapping: 4 to bankCode 0x20, 8 to bankName
        // 0x40, 10 to bankNoTail 0x80, 12 to bankType 0x100, 3 to balance 0x10, and 0 to 0x2 for
        // the whole object; any other id returns false and requests no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 4: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 8: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 10: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 12: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 3: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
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
            // Taking and zeroing the flags in one locked step means a change that arrives while
            // views are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Wallet> viewModelWalletLiveData = null;
        WalletViewModel viewModel = this.mViewModel;
        android.view.View.OnClickListener withdrawActivityOnClickAndroidViewViewOnClickListener = null;
        Wallet viewModelWallet = null;
        int viewModelWalletBankCodeGetBankLogoResId = 0;
        java.lang.String viewModelWalletWithdraw = null;
        boolean viewModelWalletIsBindWx = false;
        java.lang.String viewModelWalletBankNoTail = null;
        int viewModelWalletBalanceGreatZero0Visibility = 0;
        java.lang.String viewModelWalletWxAppNickName = null;
        boolean viewModelWalletWxAppNickNameJavaLangObjectNull = false;
        java.lang.String labelThirdAndroidStringViewModelWalletIsBindWxUnbindGoToBind = null;
        WithdrawActivity withdrawActivity = this.mWithdrawActivity;
        java.lang.String labelFirstTailViewModelWalletBankNoTail = null;
        java.lang.String viewModelWalletBankName = null;
        java.lang.String labelSecondAccountViewModelWalletWxAppNickName = null;
        double viewModelWalletBalance = 0;
        java.lang.String labelFifthAndroidStringRmbViewModelWalletBalance = null;
        boolean viewModelWalletBalanceGreatZero0 = false;
        boolean viewModelWalletBankNoTailJavaLangObjectNull = false;
        java.lang.String amountInputHint = null;
        java.lang.String viewModelWalletCashTips = null;
        boolean viewModelWalletHasNoBalanceGreatZero0 = false;
        java.lang.String viewModelWalletBankType = null;

        // 0x3f7 is every flag except 0x8, the activity bit, so only wallet-related changes read
        // the LiveData and Wallet again.
        if ((dirtyFlags & 0x3f7L) != 0) {
            if (viewModel != null) {
                // read viewModel.walletLiveData
                viewModelWalletLiveData = viewModel.getWalletLiveData();
            }
            // Registering whatever LiveData is current, even null, moves observation in slot 0 to
            // it, so a replaced view model's old LiveData no longer drives this binding.
            updateLiveDataRegistration(0, viewModelWalletLiveData);

            if (viewModelWalletLiveData != null) {
                // read viewModel.walletLiveData.getValue()
                viewModelWallet = viewModelWalletLiveData.getValue();
            }
            // In the same way observes the current Wallet in slot 1, so its property notifications
            // reach onWalletChanged.
            updateRegistration(1, viewModelWallet);

            // Example: a balance of 25.0 gives an empty hint, VISIBLE for etAmount and
            // labelFourth, and false to bindVisibleGone for mBalanceTip; a balance of 0, or no
            // wallet, where balance stays 0, gives the fixed hint string, GONE, and true for
            // mBalanceTip.
            if ((dirtyFlags & 0x217L) != 0) {
                    if (viewModelWallet != null) {
                        // read viewModel.wallet.balance
                        viewModelWalletBalance = viewModelWallet.getBalance();
                    }
                    // read viewModel.wallet.balance <= 0
                    viewModelWalletHasNoBalanceGreatZero0 = viewModelWalletBalance <= 0.0;
                    // The rmb string resource is formatted with the balance as a Double, so with
                    // no wallet it is formatted with 0.0 rather than left empty.
                    labelFifthAndroidStringRmbViewModelWalletBalance = labelFifth.getResources().getString(R.string.rmb, Double.valueOf(viewModelWalletBalance));
                    // read viewModel.wallet.balance > 0
                    viewModelWalletBalanceGreatZero0 = viewModelWalletBalance > 0.0;
                    if((dirtyFlags & 0x217L) != 0) {
                        if(viewModelWalletBalanceGreatZero0) {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x80000L;
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x40000L;
                                dirtyFlags |= 0x100000L;
                        }
                    }
                    // read viewModel.wallet.balance > 0 ? "" : "无可提现余额"
                    amountInputHint = ((viewModelWalletBalanceGreatZero0) ? ("") : ("无可提现余额"));
                    // read viewModel.wallet.balance > 0 ? View.VISIBLE : View.GONE
                    viewModelWalletBalanceGreatZero0Visibility = ((viewModelWalletBalanceGreatZero0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // read viewModel.wallet.bankCode logo resource
            viewModelWalletBankCodeGetBankLogoResId = (dirtyFlags & 0x227L) != 0 ? FormatUtils.getBankLogoResId(viewModelWallet != null ? viewModelWallet.getBankCode() : null) : 0;
            // 0x207 covers only the changes that have no property bit of their own (whole value,
            // LiveData, view model, full invalidate), so cash tips, withdraw text and the bind
            // label are refreshed only then and not on a balance-only change.
            if ((dirtyFlags & 0x207L) != 0) {
                    if (viewModelWallet != null) {
                        // read viewModel.wallet.cashTips
                        viewModelWalletCashTips = viewModelWallet.getCashTips();
                        // read viewModel.wallet.isBindWx()
                        viewModelWalletIsBindWx = viewModelWallet.isBindWx();
                        // read viewModel.wallet.wxAppNickName
                        viewModelWalletWxAppNickName = viewModelWallet.getWxAppNickName();
                        // read viewModel.wallet.withdraw
                        viewModelWalletWithdraw = viewModelWallet.getWithdraw();
                    }
                if((dirtyFlags & 0x207L) != 0) {
                        // With no wallet isBindWx stays false, so labelThird gets the go_to_bind
                        // string.
                        if(viewModelWalletIsBindWx) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                }
                // read viewModel.wallet.isBindWx() ? @string/unbind : @string/go_to_bind
                labelThirdAndroidStringViewModelWalletIsBindWxUnbindGoToBind = labelThird.getResources().getString(viewModelWalletIsBindWx ? R.string.unbind : R.string.go_to_bind);
                // read viewModel.wallet.wxAppNickName == null
                viewModelWalletWxAppNickNameJavaLangObjectNull = (viewModelWalletWxAppNickName) == (null);
                if((dirtyFlags & 0x207L) != 0) {
                        if(viewModelWalletWxAppNickNameJavaLangObjectNull) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                }
            }
            // Each bank field has its own bit on top of the 0x207 group, bankName 0x40, bankType
            // 0x100 and bankNoTail 0x80, so a change to one of them rewrites only its own view.
            if ((dirtyFlags & 0x247L) != 0) {
                    if (viewModelWallet != null) {
                        // read viewModel.wallet.bankName
                        viewModelWalletBankName = viewModelWallet.getBankName();
                    }
            }
            if ((dirtyFlags & 0x307L) != 0) {
                    if (viewModelWallet != null) {
                        // read viewModel.wallet.bankType
                        viewModelWalletBankType = viewModelWallet.getBankType();
                    }
            }
            if ((dirtyFlags & 0x287L) != 0) {
                    if (viewModelWallet != null) {
                        // read viewModel.wallet.bankNoTail
                        viewModelWalletBankNoTail = viewModelWallet.getBankNoTail();
                    }
                    // read viewModel.wallet.bankNoTail == null
                    viewModelWalletBankNoTailJavaLangObjectNull = (viewModelWalletBankNoTail) == (null);
                if((dirtyFlags & 0x287L) != 0) {
                        if(viewModelWalletBankNoTailJavaLangObjectNull) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                }
            }
        }
        // Only a new activity or a full invalidate (0x208) rebuilds the listener; a null activity
        // leaves the local null, and the block near the end then clears both click listeners.
        if ((dirtyFlags & 0x208L) != 0) {
                if (withdrawActivity != null) {
                    // read withdrawActivity::onClick
                    withdrawActivityOnClickAndroidViewViewOnClickListener = (((mWithdrawActivityOnClickAndroidViewViewOnClickListener == null) ? (mWithdrawActivityOnClickAndroidViewViewOnClickListener = new app.databinding.WithdrawBinding.WithdrawClickListener()) : mWithdrawActivityOnClickAndroidViewViewOnClickListener).setValue(withdrawActivity));
                }
        }
        // A null nickname becomes an empty string after the fixed prefix, so the label never shows
        // the word null.
        if ((dirtyFlags & 0x207L) != 0) {
                // read "账号：" + (viewModel.wallet.wxAppNickName == null ? "" : viewModel.wallet.wxAppNickName)
                labelSecondAccountViewModelWalletWxAppNickName = "\u8d26\u53f7\uff1a" + (viewModelWalletWxAppNickNameJavaLangObjectNull ? "" : viewModelWalletWxAppNickName);
        }
        // The tail number follows the same rule: a tail of "1234" gives the fixed prefix followed
        // by 1234, and a null tail leaves just the prefix.
        if ((dirtyFlags & 0x287L) != 0) {
                // read "尾号" + (viewModel.wallet.bankNoTail == null ? "" : viewModel.wallet.bankNoTail)
                labelFirstTailViewModelWalletBankNoTail = "\u5c3e\u53f7" + (viewModelWalletBankNoTailJavaLangObjectNull ? "" : viewModelWalletBankNoTail);
        }
        if ((dirtyFlags & 0x217L) != 0) {
            // The same boolean both enables and shows the input, so with no positive balance the
            // amount can neither be seen nor typed.
            this.etAmount.setEnabled(viewModelWalletBalanceGreatZero0);
            this.etAmount.setHint(amountInputHint);
            this.etAmount.setVisibility(viewModelWalletBalanceGreatZero0Visibility);
            BindingAdapters.bindVisibleGone(this.mBalanceTip, viewModelWalletHasNoBalanceGreatZero0);
            this.labelFourth.setVisibility(viewModelWalletBalanceGreatZero0Visibility);
            TextViewBindingAdapter.setText(this.labelFifth, labelFifthAndroidStringRmbViewModelWalletBalance);
        }
        if ((dirtyFlags & 0x207L) != 0) {
            // etAmount's text is rewritten from the model only when a 0x207 bit is set; a
            // balance-only change leaves typed text alone.
            TextViewBindingAdapter.setText(this.etAmount, viewModelWalletWithdraw);
            TextViewBindingAdapter.setText(this.mCashTips, viewModelWalletCashTips);
            TextViewBindingAdapter.setText(this.labelSecond, labelSecondAccountViewModelWalletWxAppNickName);
            TextViewBindingAdapter.setText(this.labelThird, labelThirdAndroidStringViewModelWalletIsBindWxUnbindGoToBind);
        }
        // Installed only under the catch-all bit 0x200, set by the initial all-ones flags and by
        // invalidateAll, because these listeners depend on no variable.
        if ((dirtyFlags & 0x200L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etAmount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                    , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
                    , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
                    , (androidx.databinding.InverseBindingListener)mWithdrawInput);
            this.rlWechat.setOnClickListener(mFirstClickListener);
            this.rlBankCard.setOnClickListener(mSecondClickListener);
        }
        // The logo id is computed in the wallet block only when 0x227 matches, with null passed to
        // getBankLogoResId when there is no wallet; otherwise it stays 0 and this block is skipped
        // as well.
        if ((dirtyFlags & 0x227L) != 0) {
            BindingAdapters.bindSrcResource(this.iconFirst, viewModelWalletBankCodeGetBankLogoResId);
        }
        if ((dirtyFlags & 0x247L) != 0) {
            TextViewBindingAdapter.setText(this.mBankName, viewModelWalletBankName);
        }
        if ((dirtyFlags & 0x307L) != 0) {
            TextViewBindingAdapter.setText(this.mBankType, viewModelWalletBankType);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            // labelFourth shares the activity's onClick with the confirm button, and each passes
            // its own view to WithdrawActivity.onClick.
            this.tvConfirmWithdraw.setOnClickListener(withdrawActivityOnClickAndroidViewViewOnClickListener);
            this.labelFourth.setOnClickListener(withdrawActivityOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x287L) != 0) {
            TextViewBindingAdapter.setText(this.labelFirst, labelFirstTailViewModelWalletBankNoTail);
        }
        // Runs the divider's own pending bindings after this binding's views are updated.
        executeBindingsOn(mIncludedLayout);
    }
    // callback impls
    @Override
    public final void onPositionClicked(int position, android.view.View view) {
        // localize variables for thread safety
        WithdrawActivity withdrawActivity = this.mWithdrawActivity;

        // Position 1 comes from rlWechat's listener and 2 from rlBankCard's, as wired under 0x200;
        // with a null activity the click does nothing.
        switch (position) {
        case 1: {
            if (withdrawActivity != null) {
                withdrawActivity.handleWechatBinding();
            }
            break;
        }
        case 2: {
            if (withdrawActivity != null) {
                withdrawActivity.openBankCardChooser();
            }
            break;
        }
        }
    }
    public static class WithdrawClickListener implements android.view.View.OnClickListener{
        private WithdrawActivity value;
        /**
         * Returns this only when a target is set, so a null activity gives a null listener rather
         * than one with nothing to call.
         */
        public WithdrawBinding.WithdrawClickListener setValue(WithdrawActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.walletLiveData
        flag 1 (0x2L): viewModel.walletLiveData.getValue()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): withdrawActivity
        flag 4 (0x10L): viewModel.wallet.balance
        flag 5 (0x20L): viewModel.wallet.bankCode
        flag 6 (0x40L): viewModel.wallet.bankName
        flag 7 (0x80L): viewModel.wallet.bankNoTail
        flag 8 (0x100L): viewModel.wallet.bankType
        flag 9 (0x200L): null
    flag mapping end*/
}
