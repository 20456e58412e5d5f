/*
 * Parcelable event whose refreshType is compared against REFRESH_ALL or REFRESH_SINGLE, with
 * refreshId carried alongside.
 */
package com.zenvonor.niuji.broadcast.event;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderRefreshEvent implements Parcelable {
    public int refreshType;
    public int refreshId;
    public static final int REFRESH_ALL=1;
    public static final int REFRESH_SINGLE=2;

    public OrderRefreshEvent(int refreshType,int refreshId) {
        this.refreshType = refreshType;
        this.refreshId=refreshId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor's read order, refreshType then
        // refreshId; swapping either side silently exchanges the two ints.
        dest.writeInt(this.refreshType);
        dest.writeInt(this.refreshId);
    }

    public OrderRefreshEvent(Parcel in) {
        this.refreshType = in.readInt();
        this.refreshId = in.readInt();
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<OrderRefreshEvent> CREATOR = new Parcelable.Creator<OrderRefreshEvent>() {
        @Override
        public OrderRefreshEvent createFromParcel(Parcel source) {
            return new OrderRefreshEvent(source);
        }

        @Override
        public OrderRefreshEvent[] newArray(int size) {
            return new OrderRefreshEvent[size];
        }
    };
}
