/*
 * Holds a customer label choice, an id, a risk tolerance and a level, and passes it between
 * components as a Parcelable.
 */
package com.zenvonor.niuji.bean.common;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerLabelBean implements Parcelable {

    public int id;
    public String selectedRiskTolerance;
    public String level;

    public boolean isCustomer;

    /**
     * Fields keep their defaults, id 0 and null strings, until they are assigned.
     */
    public CustomerLabelBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Written as id, risk tolerance, then level; the Parcel constructor reads them back in the
        // same order.
        dest.writeInt(id);
        dest.writeString(selectedRiskTolerance);
        dest.writeString(level);
    }

    public static final Creator<CustomerLabelBean> CREATOR = new Creator<CustomerLabelBean>() {
        
        public CustomerLabelBean createFromParcel(Parcel source) {
            return new CustomerLabelBean(source);
        }
        
        @Override
        public CustomerLabelBean[] newArray(int size) {
            return new CustomerLabelBean[size];
        }
    };

    public CustomerLabelBean(Parcel in) {
        id = in.readInt();
        selectedRiskTolerance = in.readString();
        level = in.readString();
    }
}
