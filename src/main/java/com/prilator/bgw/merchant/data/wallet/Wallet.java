/*
 * Models a wallet: the balance, the bound bank card, whether a payment password is set, withdrawal
 * fee settings and WeChat binding. Part of this state is exposed to Android data binding. A Wallet
 * can be built from a Store, filled from a CardInfo through copy, or restored from a Parcel.
 * Observable properties notify a PropertyChangeRegistry through notifyChange after each setter,
 * while the fee, tip, withdraw and WeChat fields have plain accessors that notify nothing. The
 * nested WithdrawResult holds tips, bank info, card number, user name and cash amount strings,
 * using the same observable and parcel pattern.
 */
package com.prilator.bgw.merchant.data.wallet;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import com.alibaba.fastjson.annotation.JSONField;
import com.prilator.bgw.merchant.data.Store;

public class Wallet implements Parcelable, Observable {
    /**
     * The JSON key setPayPwd fills isSafePwdSet, and the other fields keep their own names as
     * keys.
     */
    @JSONField(name = "setPayPwd")
    private boolean isSafePwdSet;
    private boolean isCardBind;
    private double balance;//商铺余额
    private String bankCode;//银行代码
    private String bankId;
    private String bankNo;//银行卡号
    private String bankNoTail;//银行卡号尾号
    private String bankName;//银行名称
    private String bankType;//银行类型
    private String withdraw;
    private String cashTips;
    /**
     * The fee bounds and rate are only stored here; nothing in this class computes a fee from
     * them.
     */
    private double cashFeeMax;//最大提现费用
    private double cashFeeMin;//最小提现费用
    private double cashRate;//提现费率

    private boolean isBindWx;//是否绑定微信
    private String wxAppNickName;//微信昵称


    /**
     * Transient and not parcelled, so every copy built through a constructor gets a new, empty
     * registry from this initializer.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    public Wallet() {

    }

    /**
     * Sets only the balance and the card-bound flag; all bank fields stay null.
     */
    public Wallet(double balance, boolean isCardBind) {
        this.balance = balance;
        this.isCardBind = isCardBind;
    }

    /**
     * A null store leaves every field at its default, with balance 0 and both flags false, because
     * the early return skips all assignments.
     */
    public Wallet(Store store) {
        if (store == null) {
            return;
        }
        this.bankId = store.getBankId();
        // A null store balance is parsed as "0". Any other string must be a decimal number:
        // "125.50" gives 125.5, while a non-numeric string makes parseDouble throw
        // NumberFormatException out of the constructor.
        this.balance = Double.parseDouble(store.getStoreBalance() == null ? "0" : store.getStoreBalance());
        // The card counts as bound when the bank account is neither null nor empty. That same
        // account becomes bankNo, so getBankNoTail can derive the tail from it.
        this.isCardBind = !TextUtils.isEmpty(store.getBankAccount());
        this.isSafePwdSet = store.isPayPwdSet();
        this.bankNo = store.getBankAccount();
    }

    /**
     * Copies card fields through the setters, so each change fires its own notification. bankNum
     * maps to bankNo and cardType to bankType. A null card changes nothing.
     */
    public void copy(CardInfo card) {
        if (card == null) {
            return;
        }
        setBankId(card.getBankId());
        setBankCode(card.getBankCode());
        setBankName(card.getBankName());
        setBankNo(card.getBankNum());
        setBankType(card.getCardType());
        // Clears the stored tail. getBankNoTail derives its value from bankNo, so the shown tail
        // follows the card number just copied, and this call's notification prompts bound views to
        // re-read it.
        setBankNoTail("");
    }

    @Override
    public synchronized void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.add(callback);
    }

    @Override
    public synchronized void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry.remove(callback);
        }
    }

    /**
     * Synchronized with add and remove, and recreates the registry if it is null before passing
     * this instance and the property id to the callbacks.
     */
    private synchronized void notifyChange(int id) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.notifyChange(this, id);
    }

    @Bindable
    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
        notifyChange(3);
    }

    @Bindable
    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
        notifyChange(4);
    }

    @Bindable
    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
        notifyChange(5);
    }

    @Bindable
    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
        notifyChange(8);
    }

    @Bindable
    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
        notifyChange(9);
    }

    /**
     * Derived on every call from bankNo rather than read from the bankNoTail field. A null or
     * empty bankNo gives "", and otherwise the last four characters are returned:
     * "6222020200112233" gives "2233".
     */
    @Bindable
    public String getBankNoTail() {
        if (TextUtils.isEmpty(bankNo)) return "";
        return bankNo.substring(bankNo.length() - 4);
    }

    /**
     * Stores a value the getter never returns. Its effect on bound views comes from the
     * notification, which makes them call getBankNoTail again.
     */
    public void setBankNoTail(String bankNoTail) {
        this.bankNoTail = bankNoTail;
        notifyChange(10);
    }

    @Bindable
    public String getBankType() {
        return bankType;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
        notifyChange(12);
    }

    public String getWithdraw() {
        return withdraw;
    }

    public void setWithdraw(String withdraw) {
        this.withdraw = withdraw;
    }

    @Bindable
    public boolean isCardBind() {
        return isCardBind;
    }

    /**
     * Apart from this setter, isCardBind is set only by the constructors and the parcel.
     */
    public void setCardBind(boolean cardBind) {
        this.isCardBind = cardBind;
        notifyChange(14);
    }

    @Bindable
    public boolean isSafePwdSet() {
        return isSafePwdSet;
    }

    public void setSafePwdSet(boolean safePwdSet) {
        isSafePwdSet = safePwdSet;
        notifyChange(44);
    }

    public String getCashTips() {
        return cashTips;
    }

    public void setCashTips(String cashTips) {
        this.cashTips = cashTips;
    }

    public double getCashFeeMax() {
        return cashFeeMax;
    }

    public void setCashFeeMax(double cashFeeMax) {
        this.cashFeeMax = cashFeeMax;
    }

    public double getCashFeeMin() {
        return cashFeeMin;
    }

    public void setCashFeeMin(double cashFeeMin) {
        this.cashFeeMin = cashFeeMin;
    }

    public double getCashRate() {
        return cashRate;
    }

    public void setCashRate(double cashRate) {
        this.cashRate = cashRate;
    }

    public boolean isBindWx() {
        return isBindWx;
    }

    public void setBindWx(boolean bindWx) {
        isBindWx = bindWx;
    }

    public String getWxAppNickName() {
        return wxAppNickName;
    }

    public void setWxAppNickName(String wxAppNickName) {
        this.wxAppNickName = wxAppNickName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The wire format is the two flags as bytes, balance as a double, eight strings, three fee
     * doubles, then the WeChat flag byte and nickname. Since a Parcel carries no field names, the
     * Parcel constructor must read the same types in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isSafePwdSet ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCardBind ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.balance);
        dest.writeString(this.bankCode);
        dest.writeString(this.bankId);
        dest.writeString(this.bankNo);
        dest.writeString(this.bankNoTail);
        dest.writeString(this.bankName);
        dest.writeString(this.bankType);
        dest.writeString(this.withdraw);
        dest.writeString(this.cashTips);
        dest.writeDouble(this.cashFeeMax);
        dest.writeDouble(this.cashFeeMin);
        dest.writeDouble(this.cashRate);
        dest.writeByte(this.isBindWx ? (byte) 1 : (byte) 0);
        dest.writeString(this.wxAppNickName);
    }

    /**
     * Restores the fields in writeToParcel order. The registry comes from the field initializer,
     * so no callbacks survive the trip.
     */
    public Wallet(Parcel in) {
        this.isSafePwdSet = in.readByte() != 0;
        this.isCardBind = in.readByte() != 0;
        this.balance = in.readDouble();
        this.bankCode = in.readString();
        this.bankId = in.readString();
        this.bankNo = in.readString();
        this.bankNoTail = in.readString();
        this.bankName = in.readString();
        this.bankType = in.readString();
        this.withdraw = in.readString();
        this.cashTips = in.readString();
        this.cashFeeMax = in.readDouble();
        this.cashFeeMin = in.readDouble();
        this.cashRate = in.readDouble();
        this.isBindWx = in.readByte() != 0;
        this.wxAppNickName = in.readString();
    }

    public static final Parcelable.Creator<Wallet> CREATOR = new Parcelable.Creator<Wallet>() {
        @Override
        public Wallet createFromParcel(Parcel source) {
            return new Wallet(source);
        }

        @Override
        public Wallet[] newArray(int size) {
            return new Wallet[size];
        }
    };

    /**
     * Its property ids match same-named properties elsewhere: 9 for bankNo as in Wallet, and 54
     * for userName as in CardInfo.
     */
    public static class WithdrawResult implements Parcelable, Observable {
        private String tips;
        private String bankInfo;
        private String bankNo;
        private String userName;
        private String cashAmount;

        /**
         * Transient and not parcelled, as in the outer class, and recreated lazily by add and
         * notifyChange if it is null.
         */
        private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

        public WithdrawResult() {
        }

        @Override
        public synchronized void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
            if (propertyChangeRegistry == null) {
                propertyChangeRegistry = new PropertyChangeRegistry();
            }
            propertyChangeRegistry.add(callback);
        }

        @Override
        public synchronized void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
            if (propertyChangeRegistry != null) {
                propertyChangeRegistry.remove(callback);
            }
        }

        private synchronized void notifyChange(int id) {
            if (propertyChangeRegistry == null) {
                propertyChangeRegistry = new PropertyChangeRegistry();
            }
            propertyChangeRegistry.notifyChange(this, id);
        }

        @Bindable
        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
            notifyChange(51);
        }

        @Bindable
        public String getBankInfo() {
            return bankInfo;
        }

        public void setBankInfo(String bankInfo) {
            this.bankInfo = bankInfo;
            notifyChange(6);
        }

        @Bindable
        public String getBankNo() {
            return bankNo;
        }

        public void setBankNo(String bankNo) {
            this.bankNo = bankNo;
            notifyChange(9);
        }

        @Bindable
        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
            notifyChange(54);
        }

        @Bindable
        public String getCashAmount() {
            return cashAmount;
        }

        /**
         * cashAmount is a String here, unlike Wallet's double balance, so no parsing or rounding
         * happens in this class.
         */
        public void setCashAmount(String cashAmount) {
            this.cashAmount = cashAmount;
            notifyChange(16);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes five strings in declaration order, and the Parcel constructor reads them back in
         * that same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.tips);
            dest.writeString(this.bankInfo);
            dest.writeString(this.bankNo);
            dest.writeString(this.userName);
            dest.writeString(this.cashAmount);
        }

        public WithdrawResult(Parcel in) {
            this.tips = in.readString();
            this.bankInfo = in.readString();
            this.bankNo = in.readString();
            this.userName = in.readString();
            this.cashAmount = in.readString();
        }

        public static final Parcelable.Creator<WithdrawResult> CREATOR = new Parcelable.Creator<WithdrawResult>() {
            @Override
            public WithdrawResult createFromParcel(Parcel source) {
                return new WithdrawResult(source);
            }

            @Override
            public WithdrawResult[] newArray(int size) {
                return new WithdrawResult[size];
            }
        };
    }

}
