/*
 * Holds one withdrawal record's details, all as strings: bank code and info, cash type, creation
 * and payment-success times, status code and its text, amount, bank name, user name and payment
 * number. Every setter assigns and then calls notifyChange with a fixed property id, so
 * data-binding callbacks registered through the Observable methods re-read that property. The
 * object can also be written to a Parcel, and its eleven strings keep one order on both write and
 * read. The callback registry is transient and left out of the parcel.
 */
package com.prilator.bgw.merchant.data.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

public class WithdrawDetail implements Observable, Parcelable {

    private String bankCode;
    private String bankInfo;//银行数据
    private String cashType;
    private String createTime;
    private String statusText;
    /**
     * status and statusText are stored separately, and nothing here derives one from the other, so
     * setting one does not update the other.
     */
    private String status;
    private String cashAmount;
    private String bankName;
    private String userName;
    private String paySuccessTime;
    private String paymentNo;

    /**
     * Created by the field initializer on every constructor path, including the Parcel
     * constructor. add and notifyChange recreate it if it is null.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    public WithdrawDetail() {
    }

    /**
     * Synchronized on this instance, as are notifyChange and removal, so callbacks are not added
     * while another thread is notifying.
     */
    @Override
    public synchronized void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.add(callback);
    }

    /**
     * Used only by the setters below. The id tells callbacks which property changed, and the ids
     * match same-named properties elsewhere, for example 4 for bankCode as in CardInfo and Wallet.
     */
    private synchronized void notifyChange(int id) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.notifyChange(this, id);
    }

    @Override
    public synchronized void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        // A null registry means there is nothing to remove, so none is created.
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry.remove(callback);
        }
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
    public String getBankInfo() {
        return bankInfo;
    }

    public void setBankInfo(String bankInfo) {
        this.bankInfo = bankInfo;
        notifyChange(6);
    }

    @Bindable
    public String getCashType() {
        return cashType;
    }

    public void setCashType(String cashType) {
        this.cashType = cashType;
        notifyChange(17);
    }

    @Bindable
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
        notifyChange(19);
    }

    @Bindable
    public String getStatusText() {
        return statusText;
    }

    /**
     * statusText notifies 47 and status notifies 46, and each change fires only its own id.
     */
    public void setStatusText(String statusText) {
        this.statusText = statusText;
        notifyChange(47);
    }

    @Bindable
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
        notifyChange(46);
    }

    @Bindable
    public String getCashAmount() {
        return cashAmount;
    }

    public void setCashAmount(String cashAmount) {
        this.cashAmount = cashAmount;
        notifyChange(16);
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
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
        notifyChange(54);
    }

    @Bindable
    public String getPaySuccessTime() {
        return paySuccessTime;
    }

    public void setPaySuccessTime(String paySuccessTime) {
        this.paySuccessTime = paySuccessTime;
        notifyChange(37);
    }

    @Bindable
    public String getPaymentNo() {
        return paymentNo;
    }

    public void setPaymentNo(String paymentNo) {
        this.paymentNo = paymentNo;
        notifyChange(38);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the declaration order, with bankCode first and paymentNo last. Reordering
     * either side without the other shifts every later value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bankCode);
        dest.writeString(this.bankInfo);
        dest.writeString(this.cashType);
        dest.writeString(this.createTime);
        dest.writeString(this.statusText);
        dest.writeString(this.status);
        dest.writeString(this.cashAmount);
        dest.writeString(this.bankName);
        dest.writeString(this.userName);
        dest.writeString(this.paySuccessTime);
        dest.writeString(this.paymentNo);
    }

    /**
     * Reads the eleven strings back in writeToParcel order, and a null written is read back as
     * null.
     */
    public WithdrawDetail(Parcel in) {
        this.bankCode = in.readString();
        this.bankInfo = in.readString();
        this.cashType = in.readString();
        this.createTime = in.readString();
        this.statusText = in.readString();
        this.status = in.readString();
        this.cashAmount = in.readString();
        this.bankName = in.readString();
        this.userName = in.readString();
        this.paySuccessTime = in.readString();
        this.paymentNo = in.readString();
    }

    /**
     * The static CREATOR the Parcelable framework uses to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<WithdrawDetail> CREATOR = new Parcelable.Creator<WithdrawDetail>() {
        @Override
        public WithdrawDetail createFromParcel(Parcel source) {
            return new WithdrawDetail(source);
        }

        @Override
        public WithdrawDetail[] newArray(int size) {
            return new WithdrawDetail[size];
        }
    };
}
