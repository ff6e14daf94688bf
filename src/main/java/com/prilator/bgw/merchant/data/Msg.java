/*
 * Carries one notice, made of id, title, time and content strings, and lets Android pass it
 * between components as a Parcelable. writeToParcel and the Parcel constructor must keep the same
 * field order. CREATOR is what the platform calls to rebuild instances.
 */
package com.prilator.bgw.merchant.data;

import android.os.Parcel;
import android.os.Parcelable;

public class Msg implements Parcelable {

    private String noticeId;
    private String title;
    private String noticeTime;
    private String content;

    public String getContent() {
        return content;
    }

    public String getNoticeId() {
        return noticeId;
    }

    public String getNoticeTime() {
        return noticeTime;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public void setNoticeTime(String noticeTime) {
        this.noticeTime = noticeTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns 0 because the object holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.noticeId);
        dest.writeString(this.title);
        dest.writeString(this.noticeTime);
        dest.writeString(this.content);
    }

    public Msg() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; swapping two reads would
     * put the title into noticeId and so on.
     */
    public Msg(Parcel in) {
        this.noticeId = in.readString();
        this.title = in.readString();
        this.noticeTime = in.readString();
        this.content = in.readString();
    }

    public static final Creator<Msg> CREATOR = new Creator<Msg>() {
        @Override
        public Msg createFromParcel(Parcel source) {
            return new Msg(source);
        }

        @Override
        public Msg[] newArray(int size) {
            return new Msg[size];
        }
    };
}
