/*
 * Holds a form's identity, job and photo fields so the form can pass between Android components as
 * a Parcelable. A Parcel is read back by position, so writeToParcel and the Parcel constructor
 * must handle fields in exactly the same order. CREATOR routes unparceling through that
 * constructor.
 */
package com.zenvonor.niuji.bean.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.luck.picture.lib.entity.LocalMedia;

public class AuthSavedBean implements Parcelable {

    public boolean isEdit;

    public String name;
    public String idCard;
    public String validDate;
    public String upSidePhoto;
    public String downSidePhoto;
    public LocalMedia companyPhoto1;
    public LocalMedia companyPhoto2;
    /**
     * Both category fields start at -1 rather than 0 and keep that value through the Parcel
     * round-trip.
     */
    public int categoryType = -1;
    public int category = -1;
    public String position;
    public String proveNum;
    public String company;
    public String companyNum;
    public int identityStatus;
    public int occStatus;
    public int certifiedStatus;

    public String upSideUrl;
    public String downSideUrl;
    public String companyPhotoUrl1;
    public String companyPhotoUrl2;

    public AuthSavedBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(name);
        dest.writeString(idCard);
        dest.writeString(validDate);
        dest.writeString(upSidePhoto);
        dest.writeString(downSidePhoto);
        // Photos travel as nested Parcelables, so the reading side must load them with a class
        // loader that can find LocalMedia.
        dest.writeParcelable(companyPhoto1, flags);
        dest.writeParcelable(companyPhoto2, flags);
        dest.writeInt(categoryType);
        dest.writeInt(category);
        dest.writeString(position);
        dest.writeString(proveNum);
        dest.writeString(company);
        dest.writeString(companyNum);
        dest.writeString(upSideUrl);
        dest.writeString(downSideUrl);
        dest.writeString(companyPhotoUrl1);
        dest.writeString(companyPhotoUrl2);
        // isEdit is encoded as a single byte, 1 or 0, and must stay the last value read in the
        // constructor too.
        dest.writeByte((byte) (isEdit ? 1 : 0));
    }

    public static final Parcelable.Creator<AuthSavedBean> CREATOR = new Parcelable.Creator<AuthSavedBean>() {

        public AuthSavedBean createFromParcel(Parcel dest) {
            return new AuthSavedBean(dest);
        }


        public AuthSavedBean[] newArray(int size) {
            return new AuthSavedBean[size];
        }
    };

    /**
     * Reads fields in the order writeToParcel wrote them. Adding or moving a field means changing
     * both methods together, or every later value is read from the wrong slot.
     */
    public AuthSavedBean(Parcel dest) {
        name = dest.readString();
        idCard = dest.readString();
        validDate = dest.readString();
        upSidePhoto = dest.readString();
        downSidePhoto = dest.readString();
        // A photo that was written as null comes back as null here.
        companyPhoto1 = dest.readParcelable(LocalMedia.class.getClassLoader());
        companyPhoto2 = dest.readParcelable(LocalMedia.class.getClassLoader());
        categoryType = dest.readInt();
        category = dest.readInt();
        position = dest.readString();
        proveNum = dest.readString();
        company = dest.readString();
        companyNum = dest.readString();
        upSideUrl = dest.readString();
        downSideUrl = dest.readString();
        companyPhotoUrl1 = dest.readString();
        companyPhotoUrl2 = dest.readString();
        isEdit = dest.readByte() != 0;
    }

}
