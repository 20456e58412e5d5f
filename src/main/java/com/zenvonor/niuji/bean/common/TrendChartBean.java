/*
 * A trend chart reference with its type, code, local file path and URL, made Parcelable so Android
 * can pass it between components. writeToParcel and the Parcel constructor must handle the fields
 * in the same order: type, code, url, filePath.
 */
package com.zenvonor.niuji.bean.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 走势图
 */
public class TrendChartBean implements Parcelable {
    public int type; // 图的类型
    public String filePath;// 图本地路径
    public String code;// 代码
    public String url;// 图的url

    /**
     * url is left null here and is set through the public field.
     */
    public TrendChartBean(int type, String code, String filePath) {
        this.type = type;
        this.code = code;
        this.filePath = filePath;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reads in the Parcel constructor; swapping two strings would
        // silently swap code and url on the other side.
        dest.writeInt(this.type);
        dest.writeString(this.code);
        dest.writeString(this.url);
        dest.writeString(this.filePath);
    }

    public TrendChartBean(Parcel in) {
        this.type = in.readInt();
        this.code = in.readString();
        this.url = in.readString();
        this.filePath = in.readString();
    }

    /**
     * Android uses this creator to rebuild single instances and arrays when reading a parcel.
     */
    public static final Parcelable.Creator<TrendChartBean> CREATOR = new Parcelable.Creator<TrendChartBean>() {
        @Override
        public TrendChartBean createFromParcel(Parcel source) {
            return new TrendChartBean(source);
        }

        @Override
        public TrendChartBean[] newArray(int size) {
            return new TrendChartBean[size];
        }
    };
}
