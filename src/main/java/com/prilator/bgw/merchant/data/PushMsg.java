/*
 * Holds a single state string from a push message and makes it Parcelable so it can travel in
 * Intents or Bundles.
 */
package com.prilator.bgw.merchant.data;

import android.os.Parcel;
import android.os.Parcelable;

public class PushMsg implements Parcelable{

    private String state;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.state);
    }

    public PushMsg() {
    }

    /**
     * Reads back the one string writeToParcel writes; a null state round-trips as null.
     */
    public PushMsg(Parcel in) {
        this.state = in.readString();
    }

    public static final Creator<PushMsg> CREATOR = new Creator<PushMsg>() {
        @Override
        public PushMsg createFromParcel(Parcel source) {
            return new PushMsg(source);
        }

        @Override
        public PushMsg[] newArray(int size) {
            return new PushMsg[size];
        }
    };
}
