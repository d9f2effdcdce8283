/*
 * Extends BaseInfo with two int fields, more and start, and makes them Parcelable.
 */
package com.dalsalor.buff.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseMoreInfo extends BaseInfo implements Parcelable {

    int more;
    int start;

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getMore() {
        return more;
    }

    public void setMore(int more) {
        this.more = more;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields are written first, then more, then start. The Parcel constructor reads in
        // that same order, so any added field must be handled in both places in matching position.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.more);
        dest.writeInt(this.start);
    }

    public BaseMoreInfo() {
    }

    protected BaseMoreInfo(Parcel in) {
        super(in);
        this.more = in.readInt();
        this.start = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this field so Android can rebuild instances. createFromParcel delegates
     * to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<BaseMoreInfo> CREATOR = new Parcelable.Creator<BaseMoreInfo>() {
        @Override
        public BaseMoreInfo createFromParcel(Parcel source) {
            return new BaseMoreInfo(source);
        }

        @Override
        public BaseMoreInfo[] newArray(int size) {
            return new BaseMoreInfo[size];
        }
    };
}
