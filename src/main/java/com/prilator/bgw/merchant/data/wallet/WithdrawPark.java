/*
 * Observable model of a park with an amount that can be cashed out, used by data binding layouts.
 * Each setter stores its value and then calls notifyPropertyChanged with a fixed id, so views
 * bound to the matching @Bindable getter refresh; if a setter passed an id that did not match its
 * getter's binding, that view would stay stale.
 */
package com.prilator.bgw.merchant.data.wallet;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class WithdrawPark extends BaseObservable {

    private String parkId;

    private String parkName;

    private String parkImgUrl;

    private double canCashAmount;

    @Bindable
    public double getCanCashAmount() {
        return canCashAmount;
    }

    public void setCanCashAmount(double canCashAmount) {
        this.canCashAmount = canCashAmount;
        notifyPropertyChanged(13);
    }

    @Bindable
    public String getParkId() {
        return parkId;
    }

    public void setParkId(String parkId) {
        this.parkId = parkId;
        notifyPropertyChanged(34);
    }

    @Bindable
    public String getParkImgUrl() {
        return parkImgUrl;
    }

    public void setParkImgUrl(String parkImgUrl) {
        this.parkImgUrl = parkImgUrl;
        notifyPropertyChanged(35);
    }

    @Bindable
    public String getParkName() {
        return parkName;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
        notifyPropertyChanged(36);
    }
}
