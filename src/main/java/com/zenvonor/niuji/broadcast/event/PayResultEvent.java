/*
 * Parcelable event holding an int resultCode plus message and extra strings. It also defines
 * RESULT_ int codes and PAY_ and RECHARGE_ string constants to use with it. Instances can cross
 * Parcel boundaries through writeToParcel and CREATOR.
 */
package com.zenvonor.niuji.broadcast.event;

import android.os.Parcel;
import android.os.Parcelable;

public class PayResultEvent implements Parcelable{


    public String message;
    public String extra;

    public int resultCode;

    /**
     * The arguments come in the order resultCode, message, extra, which differs from the field
     * declaration order.
     */
    public PayResultEvent(int resultCode,String message, String extra) {
        this.message = message;
        this.extra = extra;
        this.resultCode = resultCode;
    }

    /**
     * Candidate values for resultCode; nothing in this class checks that resultCode is one of
     * them.
     */
    public static final int RESULT_WECHAT_PAY = 1;
    public static final int RESULT_ALIPAY = 2;
    public static final int RESULT_THREE = 3;

    /**
     * Plain string constants, so comparisons against message must use equals rather than reference
     * equality.
     */
    public static final String PAY_CANCEL = "on_pay_cancel";
    public static final String PAY_FAILED = "on_pay_failed";
    public static final String PAY_FAILED_BE_RESERVED = "on_pay_failed_be_reserved";//预约
    public static final String PAY_ERROR = "on_pay_error";
    public static final String PAY_SUCCESS = "on_pay_success";
    public static final String PAY_PROCESSED = "on_pay_processed";
    public static final String PAY_NET_ERROR = "on_pay_net_error";

    public static final String RECHARGE_CANCEL = "on_recharge_cancel";
    public static final String RECHARGE_FAILED = "on_recharge_failed";
    public static final String RECHARGE_SUCCESS = "on_recharge_success";
    public static final String RECHARGE_PROCESSED = "on_recharge_processed";

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes an int and then two strings; the Parcel constructor must read them back in
        // exactly this order, and writeString/readString carry null strings through as null.
        dest.writeInt(this.resultCode);
        dest.writeString(this.message);
        dest.writeString(this.extra);
    }

    public PayResultEvent(Parcel in) {
        this.resultCode = in.readInt();
        this.message = in.readString();
        this.extra = in.readString();
    }

    /**
     * Required by Parcelable to recreate PayResultEvent instances and arrays from a Parcel.
     */
    public static final Creator<PayResultEvent> CREATOR = new Creator<PayResultEvent>() {
        @Override
        public PayResultEvent createFromParcel(Parcel source) {
            return new PayResultEvent(source);
        }

        @Override
        public PayResultEvent[] newArray(int size) {
            return new PayResultEvent[size];
        }
    };
}
