/*
 * Holds one withdrawal record. It is filled either from JSON by fastjson, whose JSONField names
 * map server keys such as showText and cashId onto fields, or from a Parcel when passed between
 * Android components. writeToParcel and the Parcel constructor must handle the eight string fields
 * in the same order: amount, serialNum, balance, cashOutTime, title, cashOutType, bankCard,
 * userName. The empty constructor and the setters let fastjson build an instance field by field.
 */
package com.prilator.bgw.merchant.data.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class WithdrawHistory implements Parcelable {
    /**
     * Android requires this static CREATOR for any Parcelable; it rebuilds instances through the
     * Parcel constructor, and newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<WithdrawHistory> CREATOR = new Creator<WithdrawHistory>() {
        @Override
        public WithdrawHistory createFromParcel(Parcel source) {
            return new WithdrawHistory(source);
        }

        @Override
        public WithdrawHistory[] newArray(int size) {
            return new WithdrawHistory[size];
        }
    };
    /**
     * fastjson reads the JSON key showText into title; fields without JSONField, such as amount or
     * bankCard, use their own name as the key.
     */
    @JSONField(name = "showText")
    private String title;
    private String amount;
    private String balance;
    @JSONField(name = "createTime")
    private String cashOutTime;
    @JSONField(name = "cashId")
    private String serialNum;
    private String cashOutType;
    private String bankCard;
    private String userName;

    /**
     * Needed by fastjson, which creates the object empty and then fills it through the setters.
     */
    public WithdrawHistory() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Because every field is a
     * String, swapping any two reads raises no error and silently moves values, e.g. the balance
     * text would land in serialNum.
     */
    public WithdrawHistory(Parcel in) {
        amount = in.readString();
        serialNum = in.readString();
        balance = in.readString();
        cashOutTime = in.readString();
        title = in.readString();
        cashOutType = in.readString();
        bankCard = in.readString();
        userName = in.readString();
    }

    /**
     * Only amount, serialNum, balance, cashOutTime, title and cashOutType are set here. bankCard
     * and userName stay null.
     */
    public WithdrawHistory(String amount, String serialNum, String balance, String cashOutTime, String title, String cashOutType) {
        this.amount = amount;
        this.serialNum = serialNum;
        this.balance = balance;
        this.cashOutTime = cashOutTime;
        this.title = title;
        this.cashOutType = cashOutType;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public String getCashOutTime() {
        return cashOutTime;
    }

    public void setCashOutTime(String cashOutTime) {
        this.cashOutTime = cashOutTime;
    }

    public String getCashOutType() {
        return cashOutType;
    }

    public void setCashOutType(String cashOutType) {
        this.cashOutType = cashOutType;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special content flags to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.amount);
        dest.writeString(this.serialNum);
        dest.writeString(this.balance);
        dest.writeString(this.cashOutTime);
        dest.writeString(this.title);
        dest.writeString(this.cashOutType);
        dest.writeString(this.bankCard);
        dest.writeString(this.userName);
    }
}
