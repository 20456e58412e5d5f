/*
 * Describes one course tab for a tab layout, giving the layout its title plus a type number, and
 * travels between components as a Parcelable. Both icon methods return 0, which is not a valid
 * resource id, so the tab supplies no icon. In both Parcel directions the order is title, then
 * type.
 */
package com.zenvonor.niuji.bean.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.flyco.tablayout.listener.CustomTabEntity;

public class CourseTabBean implements CustomTabEntity, Parcelable {

    private String title;
    private int type;

    public CourseTabBean(String title, int type) {
        this.title = title;
        this.type = type;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }

    public int getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeInt(this.type);
    }

    public static final Parcelable.Creator<CourseTabBean> CREATOR = new Parcelable.Creator<CourseTabBean>() {
        public CourseTabBean createFromParcel(Parcel source) {
            return new CourseTabBean(source);
        }

        public CourseTabBean[] newArray(int size) {
            return new CourseTabBean[size];
        }
    };

    /**
     * Reads title and then type, matching writeToParcel; any new field must be added to both
     * methods.
     */
    public CourseTabBean(Parcel in) {
        this.title = in.readString();
        this.type = in.readInt();
    }
}
