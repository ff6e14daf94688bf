/*
 * Two-way binds a bank-card form to the CardInfo held by a BankCardViewModel, and routes two
 * clicks to an AddBankCardActivity. Setters and CardInfo change notices only OR bits into
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits and pushes
 * just the affected CardInfo values into the edit fields and InfoItem tips. In the other
 * direction, the text watchers attached on the first full pass copy each edited field back into
 * the current CardInfo. The code timer and the submit button reach the activity through the two
 * callback interfaces, and the activity is looked up at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.prilator.bgw.merchant.R;
import com.prilator.bgw.merchant.data.wallet.CardInfo;
import com.prilator.bgw.merchant.ui.wallet.AddBankCardActivity;
import com.lambda.widget.EditTextEx;
import com.lambda.widget.InfoItem;
import com.lambda.widget.StateTextView;
import com.lambda.widget.TimerTextView;

import app.ui.listener.CountDownClickListener;
import app.ui.listener.PositionClickListener;
import app.ui.listener2.BankCardViewModel;

public class AddBankCardBinding extends ActivityAddBankCardBinding implements CountDownClickListener.CountDownClickCallback, PositionClickListener.PositionClickCallback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression; mapBindings puts them in slots 9 to 12,
     * after the root at 0 and the bound views at 1 to 8.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_express_num, 9);
        sViewsWithIds.put(R.id.ll_code, 10);
        sViewsWithIds.put(R.id.cb_withdraw, 11);
        sViewsWithIds.put(R.id.tv_protocol, 12);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener bankNumWatcher = new InverseBindingListener() {
        // Each watcher below reads one view's text and writes it into the CardInfo current at that
        // moment, which it looks up through mViewModel on every change; with no view model or no
        // CardInfo the edit is dropped and nothing is written.
        @Override
        public void onChange() {
            // Inverse of cardInfo.bankNum
            String callbackArg_0 = TextViewBindingAdapter.getTextString(cardNumberEdit);
            BankCardViewModel viewModel = AddBankCardBinding.this.mViewModel;
            if (viewModel != null) {
                CardInfo cardInfo = viewModel.getCardInfo();
                if (cardInfo != null) {
                    cardInfo.setBankNum(callbackArg_0);
                }
            }
        }
    };
    /**
     * Takes the text of phoneEdit and stores it as the validCode of the CardInfo.
     */
    private InverseBindingListener validCodeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of cardInfo.validCode
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneEdit);
            BankCardViewModel viewModel = AddBankCardBinding.this.mViewModel;
            if (viewModel != null) {
                CardInfo cardInfo = viewModel.getCardInfo();
                if (cardInfo != null) {
                    cardInfo.setValidCode(callbackArg_0);
                }
            }
        }
    };
    /**
     * The four InfoItem watchers work alike, reading the tip of itemBank, itemIdCard, itemName or
     * itemPhone into bankName, userIdcard, userName or reservePhone.
     */
    private InverseBindingListener bankNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of cardInfo.bankName
            String callbackArg_0 = InfoItem.getTip(itemBank);
            BankCardViewModel viewModel = AddBankCardBinding.this.mViewModel;
            if (viewModel != null) {
                CardInfo cardInfo = viewModel.getCardInfo();
                if (cardInfo != null) {
                    cardInfo.setBankName(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener userIdcardWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of cardInfo.userIdcard
            String callbackArg_0 = InfoItem.getTip(itemIdCard);
            BankCardViewModel viewModel = AddBankCardBinding.this.mViewModel;
            if (viewModel != null) {
                CardInfo cardInfo = viewModel.getCardInfo();
                if (cardInfo != null) {
                    cardInfo.setUserIdcard(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener userNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of cardInfo.userName
            String callbackArg_0 = InfoItem.getTip(itemName);
            BankCardViewModel viewModel = AddBankCardBinding.this.mViewModel;
            if (viewModel != null) {
                CardInfo cardInfo = viewModel.getCardInfo();
                if (cardInfo != null) {
                    cardInfo.setUserName(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener reservePhoneWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of cardInfo.reservePhone
            String callbackArg_0 = InfoItem.getTip(itemPhone);
            BankCardViewModel viewModel = AddBankCardBinding.this.mViewModel;
            if (viewModel != null) {
                CardInfo cardInfo = viewModel.getCardInfo();
                if (cardInfo != null) {
                    cardInfo.setReservePhone(callbackArg_0);
                }
            }
        }
    };

    // change flags
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ScrollView scrollView;
    // listeners
    @Nullable
    private final TimerTextView.OnCountDownTimerClickListener mCallback2;
    /**
     * Both callbacks are built once in the constructor with ids 1 and 2 and pass clicks to
     * onCountDownClicked and onPositionClicked below.
     */
    @Nullable
    private final View.OnClickListener mCallback3;

    /**
     * Finds the views of the inflated layout into a 13-slot array, then builds the binding from
     * it.
     */
    public AddBankCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AddBankCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed objects; slot 0 holds the CardInfo registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (TimerTextView) bindings[7]
            , (CheckBox) bindings[11]
            , (EditTextEx) bindings[3]
            , (EditText) bindings[6]
            , (InfoItem) bindings[4]
            , (InfoItem) bindings[2]
            , (InfoItem) bindings[1]
            , (InfoItem) bindings[5]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[9]
            , (StateTextView) bindings[8]
            , (TextView) bindings[12]
            );
        // Clears the tags that mapBindings used to find the bound views.
        this.codeTimer.setTag(null);
        this.cardNumberEdit.setTag(null);
        this.phoneEdit.setTag(null);
        this.itemBank.setTag(null);
        this.itemIdCard.setTag(null);
        this.itemName.setTag(null);
        this.itemPhone.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new CountDownClickListener(this, 1);
        mCallback3 = new PositionClickListener(this, 2);
        // Runs after the callbacks are created, since the full pass it schedules attaches them and
        // the watchers to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with only the full-refresh bit 0x200, which also drops the -1
                // set at construction; every view mask in executeBindings includes 0x200, so the
                // next pass refreshes all views and attaches the listeners.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit waits for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 31 sets the view model and id 1 the activity, the same ids those setters pass to
            // notifyPropertyChanged; any other id returns false and changes nothing.
            if (31 == variableId) {
                setViewModel((BankCardViewModel) variable);
            }
            else if (1 == variableId) {
                setActivity((AddBankCardActivity) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable AddBankCardActivity activity) {
        this.mActivity = activity;
        synchronized(this) {
            // Bit 0x4 is outside the 0x3fb mask in executeBindings, so a new activity updates no
            // view; the callbacks read mActivity only when clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable BankCardViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 is in every view mask, so a new view model makes the next pass fetch its
            // CardInfo again and reset all six fields.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot, the CardInfo registered in executeBindings; notices
        // from any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeCardInfo((CardInfo) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each CardInfo notice to a dirty bit: field 0 (whole object) to 0x1, userName 0x8,
     * userIdcard 0x10, bankNum 0x20, bankName 0x40, reservePhone 0x80, validCode 0x100. Returning
     * true asks for a rebind; an unknown field id returns false and leaves the flags alone.
     */
    private boolean onChangeCardInfo(CardInfo cardInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 54) {
            // cardInfo.userName
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 53) {
            // cardInfo.userIdcard
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 11) {
            // cardInfo.bankNum
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 8) {
            // cardInfo.bankName
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 43) {
            // cardInfo.reservePhone
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 56) {
            // cardInfo.validCode
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear under the lock, so a change that lands while views are being set adds
        // its bit for another pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String cardInfoUserName = null;
        String cardInfoReservePhone = null;
        CardInfo cardInfo = null;
        String cardInfoValidCode = null;
        String cardInfoBankNum = null;
        String cardInfoUserIdcard = null;
        String cardInfoBankName = null;
        BankCardViewModel viewModel = this.mViewModel;

        // 0x3fb is every bit but the activity bit 0x4. For example, if only userName changed, the
        // flags are 0x8: this mask matches, so the CardInfo is fetched again, but only the
        // userName mask 0x20b (0x200, 0x8, 0x2, 0x1) matches, so only itemName gets a new tip and
        // the other locals stay null and unused.
        if ((dirtyFlags & 0x3fbL) != 0) {
            if (viewModel != null) {
                cardInfo = viewModel.getCardInfo();
            }
            // Points observation slot 0 at whatever CardInfo the view model holds now, so notices
            // come from the current object after a view model change.
            updateRegistration(0, cardInfo);

            // Each getter runs only if its own bit, the CardInfo bit, the view model bit or the
            // full-refresh bit is set, and only with a CardInfo; with no CardInfo the value stays
            // null and the field below is set to null.
            if ((dirtyFlags & 0x20bL) != 0 && cardInfo != null) {
                cardInfoUserName = cardInfo.getUserName();
            }
            if ((dirtyFlags & 0x283L) != 0 && cardInfo != null) {
                cardInfoReservePhone = cardInfo.getReservePhone();
            }
            if ((dirtyFlags & 0x303L) != 0 && cardInfo != null) {
                cardInfoValidCode = cardInfo.getValidCode();
            }
            if ((dirtyFlags & 0x243L) != 0 && cardInfo != null) {
                cardInfoBankName = cardInfo.getBankName();
            }
            if ((dirtyFlags & 0x213L) != 0 && cardInfo != null) {
                cardInfoUserIdcard = cardInfo.getUserIdcard();
            }
            if ((dirtyFlags & 0x223L) != 0 && cardInfo != null) {
                cardInfoBankNum = cardInfo.getBankNum();
            }
        }
        // Listeners and watchers are attached only on a full refresh, which the constructor
        // starts, so later passes do not attach them again.
        if ((dirtyFlags & 0x200L) != 0) {
            this.codeTimer.setOnCountDownTimerClickListener(this.mCallback2);
            TextViewBindingAdapter.setTextWatcher(this.cardNumberEdit, null, null, null, bankNumWatcher);
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, null, null, null, validCodeWatcher);
            InfoItem.setTextWatcher(itemBank,null,null,null,bankNameWatcher);
            InfoItem.setTextWatcher(itemIdCard,null,null,null,userIdcardWatcher);
            InfoItem.setTextWatcher(itemName,null,null,null,userNameWatcher);
            InfoItem.setTextWatcher(itemPhone,null,null,null,reservePhoneWatcher);
            this.submitButton.setOnClickListener(mCallback3);
        }
        // These masks repeat the getter masks above, so a view is set exactly when its value was
        // read in this pass.
        if ((dirtyFlags & 0x223L) != 0) {
            TextViewBindingAdapter.setText(this.cardNumberEdit, cardInfoBankNum);
        }
        if ((dirtyFlags & 0x303L) != 0) {
            TextViewBindingAdapter.setText(this.phoneEdit, cardInfoValidCode);
        }
        if ((dirtyFlags & 0x243L) != 0) {
            this.itemBank.setTip(cardInfoBankName);
        }
        if ((dirtyFlags & 0x213L) != 0) {
            this.itemIdCard.setTip(cardInfoUserIdcard);
        }
        if ((dirtyFlags & 0x20bL) != 0) {
            this.itemName.setTip(cardInfoUserName);
        }
        if ((dirtyFlags & 0x283L) != 0) {
            this.itemPhone.setTip(cardInfoReservePhone);
        }
    }
    // callback impls
    @Override
    public final void onCountDownClicked(int position, View v) {
        // The activity is read at click time; with none set, the click does nothing. The tip of
        // itemPhone, which the reservePhone watcher mirrors into the CardInfo, is what goes to
        // requestSmsCode.
        AddBankCardActivity activity = this.mActivity;
        if (activity != null) {
            InfoItem itemPhone = this.itemPhone;
            if (itemPhone != null) {
                itemPhone.getTip();
                activity.requestSmsCode(this.itemPhone.getTip());
            }
        }
    }
    @Override
    public final void onPositionClicked(int position, View v) {
        // Submit button clicks reach here; the position argument is ignored, and with no activity
        // set nothing happens.
        AddBankCardActivity activity = this.mActivity;
        if (activity != null) {
            activity.submitBinding();
        }
    }
}
