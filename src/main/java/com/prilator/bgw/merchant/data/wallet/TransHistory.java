/*
 * Carries one transaction record: amount, cash id, time, display text, store name and balance, all
 * as plain strings, so no number or date parsing happens here. It is not Observable, and its
 * setters only assign, so bound views are not told of changes. It travels as a Parcelable whose
 * six strings are written and read in the same fixed order.
 */
package com.prilator.bgw.merchant.data.wallet;

import android.os.Parcel;
import android.os.Parcelable;

public class TransHistory implements Parcelable {

    private String amount;
    private String cashId;
    private String createTime;
    private String showText;
    private String storeName;
    private String balance;


    /**
     * Leaves every field null, for code that fills the record through the setters.
     */
    public TransHistory() {
    }

    public String getAmount() {
        return amount;
    }

    public String getBalance() {
        return balance;
    }

    public String getCashId() {
        return cashId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getShowText() {
        return showText;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCashId(String cashId) {
        this.cashId = cashId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order (amount, cashId, createTime, showText, storeName, balance) must match the
     * read order in the Parcel constructor, or values land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.amount);
        dest.writeString(this.cashId);
        dest.writeString(this.createTime);
        dest.writeString(this.showText);
        dest.writeString(this.storeName);
        dest.writeString(this.balance);
    }

    public TransHistory(Parcel in) {
        this.amount = in.readString();
        this.cashId = in.readString();
        this.createTime = in.readString();
        this.showText = in.readString();
        this.storeName = in.readString();
        this.balance = in.readString();
    }

    public static final Parcelable.Creator<TransHistory> CREATOR = new Parcelable.Creator<TransHistory>() {
        @Override
        public TransHistory createFromParcel(Parcel source) {
            return new TransHistory(source);
        }

        @Override
        public TransHistory[] newArray(int size) {
            return new TransHistory[size];
        }
    };
}
