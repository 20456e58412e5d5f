/*
 * Carries three string identifiers, a user id, a clue type and a text id, between Android
 * components as an immutable Parcelable. writeToParcel and the Parcel constructor both use the
 * order userId, cluesType, textId. Because a Parcel is read by position, changing one method
 * without the other mixes up the values.
 */
package com.zenvonor.niuji.bean.common;

import android.os.Parcel;
import android.os.Parcelable;

public class CluesUtilInfo implements Parcelable {

    private final String userId;
    private final String cluesType;
    private final String textId;

    public CluesUtilInfo(String userId, String cluesType, String textId) {
        this.userId = userId;
        this.cluesType = cluesType;
        this.textId = textId;
    }

    public String getCluesType() {
        return cluesType;
    }

    public String getTextId() {
        return textId;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(cluesType);
        dest.writeString(textId);
    }

    public static final Parcelable.Creator<CluesUtilInfo> CREATOR = new Parcelable.Creator<CluesUtilInfo>() {
        public CluesUtilInfo createFromParcel(Parcel source) {
            return new CluesUtilInfo(source);
        }

        public CluesUtilInfo[] newArray(int size) {
            return new CluesUtilInfo[size];
        }
    };

    /**
     * Final fields can be assigned here only because this is a constructor; the read order must
     * match writeToParcel.
     */
    public CluesUtilInfo(Parcel in) {
        this.userId = in.readString();
        this.cluesType = in.readString();
        this.textId = in.readString();
    }

}
