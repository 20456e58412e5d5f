/*
 * Holds one picked cover image together with the address returned after uploading it, and travels
 * through a Parcel as an element of InfoBean's photo list.
 */
package com.zenvonor.niuji.bean.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.luck.picture.lib.entity.LocalMedia;

/**
 * 创建申请开课/展会时，记录封面
 */

public class OpenClassPhotoBean implements Parcelable {
    public LocalMedia photo;//图片选择完返回的图片bean
    public String uploadAddress;//图片上传返回的上传地址

    public OpenClassPhotoBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only photo is written, and the Parcel constructor reads only photo back, so
        // uploadAddress is not carried across.
        dest.writeParcelable(this.photo, flags);
    }

    public OpenClassPhotoBean(Parcel in) {
        // The LocalMedia class loader lets Parcel find that type's creator.
        this.photo = in.readParcelable(LocalMedia.class.getClassLoader());
    }

    public static final Parcelable.Creator<OpenClassPhotoBean> CREATOR = new Parcelable.Creator<OpenClassPhotoBean>() {
        @Override
        public OpenClassPhotoBean createFromParcel(Parcel source) {
            return new OpenClassPhotoBean(source);
        }

        @Override
        public OpenClassPhotoBean[] newArray(int size) {
            return new OpenClassPhotoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


}
