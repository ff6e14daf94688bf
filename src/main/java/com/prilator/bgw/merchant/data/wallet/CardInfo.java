/*
 * Holds one bank card's details, as loaded from JSON through fastjson, exposes them to Android
 * data binding, and can be passed around as a Parcelable. Each setter stores its value and then
 * calls notifyChange. notifyChange hands the instance and a fixed integer property id to a
 * PropertyChangeRegistry, so that callbacks registered through the Observable methods learn which
 * property changed. The parcel path writes fourteen values in one fixed order, and the Parcel
 * constructor reads them back in that same order. The registry is not written, so listeners never
 * travel with a parcelled copy.
 */
package com.prilator.bgw.merchant.data.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import com.alibaba.fastjson.annotation.JSONField;

import app.util.PrefsStore;

public class CardInfo implements Parcelable, Observable {

    /**
     * The JSONField annotations map server keys to differently named fields: the JSON key
     * "account" fills bankNum and "isDefault" fills isDef. Fields without an annotation keep their
     * own names as keys.
     */
    @JSONField(name = "account")
    private String bankNum;//卡号
    private String bankId;//银行卡id
    private String bankCode;
    @JSONField(name = "realName")
    private String userName;//用户姓名
    @JSONField(name = "idCardNum")
    private String userIdcard;//用户身份证号
    @JSONField(name = "bankCardType")
    private String cardType;
    @JSONField(name = "isDefault")
    private boolean isDef;//是否是默认银行卡
    @JSONField(name = "bank")
    private String bankName;//银行名称
    private String bankLogo;
    private String reservePhone;
    private String validCode;
    private String tailNum;
    /**
     * selected and isDef are booleans, and each is parcelled as one byte: 1 for true and 0 for
     * false.
     */
    private boolean selected;
    private String mangerId;

    /**
     * Transient and never parcelled, so a restored copy starts with the fresh, empty registry from
     * this initializer. The null checks below recreate the registry if it is ever found null.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    public CardInfo(String reservePhone) {
        this.reservePhone = reservePhone;
    }

    /**
     * Sets only bankName and tailNum, so reservePhone stays null here, unlike with the no-argument
     * constructor.
     */
    public CardInfo(String bankName, String tailNum) {
        this.bankName = bankName;
        this.tailNum = tailNum;
    }

    /**
     * Prefills reservePhone from the string PrefsStore returns for the key "phoneNumber". All
     * other fields start null or false.
     */
    public CardInfo() {
        reservePhone = PrefsStore.getString("phoneNumber");
    }

    /**
     * Synchronized on this instance like removal and notifyChange, so the registry is not created
     * twice and a callback is not added while another thread is notifying.
     */
    @Override
    public synchronized void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.add(callback);
    }

    @Override
    public synchronized void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        // Removing from a null registry does nothing rather than creating one.
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry.remove(callback);
        }
    }

    /**
     * Passes this instance and a property id to the registered callbacks. The same numbers are
     * reused for same-named properties in Wallet and WithdrawDetail, for example 4 for bankCode
     * and 8 for bankName.
     */
    private synchronized void notifyChange(int id) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.notifyChange(this, id);
    }

    @Bindable
    public String getBankCode() {
        return bankCode;
    }

    /**
     * Each setter assigns first and notifies after, so a callback that reads the getter already
     * sees the new value. The assignment itself happens outside the lock.
     */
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
    public String getBankLogo() {
        return bankLogo;
    }

    public void setBankLogo(String bankLogo) {
        this.bankLogo = bankLogo;
        notifyChange(7);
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
    public String getBankNum() {
        return bankNum;
    }

    public void setBankNum(String bankNum) {
        this.bankNum = bankNum;
        notifyChange(11);
    }

    @Bindable
    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
        notifyChange(15);
    }

    @Bindable
    public String getMangerId() {
        return mangerId;
    }

    public void setMangerId(String mangerId) {
        this.mangerId = mangerId;
        notifyChange(29);
    }

    @Bindable
    public String getReservePhone() {
        return reservePhone;
    }

    public void setReservePhone(String reservePhone) {
        this.reservePhone = reservePhone;
        notifyChange(43);
    }

    @Bindable
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyChange(45);
    }

    @Bindable
    public String getTailNum() {
        return tailNum;
    }

    public void setTailNum(String tailNum) {
        this.tailNum = tailNum;
        notifyChange(49);
    }

    @Bindable
    public String getUserIdcard() {
        return userIdcard;
    }

    public void setUserIdcard(String userIdcard) {
        this.userIdcard = userIdcard;
        notifyChange(53);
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
    public String getValidCode() {
        return validCode;
    }

    public void setValidCode(String validCode) {
        this.validCode = validCode;
        notifyChange(56);
    }

    @Bindable
    public boolean isDef() {
        return isDef;
    }

    /**
     * The setter is setDef and the getter isDef, while the JSON key is isDefault.
     */
    public void setDef(boolean def) {
        isDef = def;
        notifyChange(21);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the wire format: bankId first, then the other strings, then selected and isDef
     * as bytes. A new field must be added at the same position here and in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bankId);
        dest.writeString(this.userName);
        dest.writeString(this.userIdcard);
        dest.writeString(this.bankNum);
        dest.writeString(this.bankName);
        dest.writeString(this.bankCode);
        dest.writeString(this.reservePhone);
        dest.writeString(this.validCode);
        dest.writeString(this.tailNum);
        dest.writeString(this.bankLogo);
        dest.writeString(this.cardType);
        dest.writeString(this.mangerId);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDef ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the values back in exactly the writeToParcel order, and any byte other than 0 becomes
     * true.
     */
    public CardInfo(Parcel in) {
        this.bankId = in.readString();
        this.userName = in.readString();
        this.userIdcard = in.readString();
        this.bankNum = in.readString();
        this.bankName = in.readString();
        this.bankCode = in.readString();
        this.reservePhone = in.readString();
        this.validCode = in.readString();
        this.tailNum = in.readString();
        this.bankLogo = in.readString();
        this.cardType = in.readString();
        this.mangerId = in.readString();
        this.selected = in.readByte() != 0;
        this.isDef = in.readByte() != 0;
    }

    /**
     * Used by the Parcelable framework to rebuild CardInfo objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<CardInfo> CREATOR = new Parcelable.Creator<CardInfo>() {
        @Override
        public CardInfo createFromParcel(Parcel source) {
            return new CardInfo(source);
        }

        @Override
        public CardInfo[] newArray(int size) {
            return new CardInfo[size];
        }
    };
}
