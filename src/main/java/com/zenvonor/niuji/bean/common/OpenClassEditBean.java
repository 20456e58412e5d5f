/*
 * Row models for the form that creates an open class or exhibition application; each nested type
 * is one kind of list row with a fixed item type. InfoBean holds the basic details and can travel
 * through a Parcel. CourseBean holds the class count and its time periods, and FileBean holds the
 * course materials. The outer class only groups them and carries a serialization version, and each
 * nested type declares its own interfaces.
 */
package com.zenvonor.niuji.bean.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvonor.niuji.bean.response.OpenClassPeriodResp;

import java.io.Serializable;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 创建申请开课/展会的bean
 */

public class OpenClassEditBean implements Serializable {

    /**
     * 开课/展会基本信息
     */
    public static class InfoBean implements Parcelable, MultiItemEntity{

        /**
         * Each row kind returns its own constant (12 here, 13 for CourseBean, 15 for FileBean) so
         * a multi-item adapter can pick a layout; two kinds sharing a number would get the same
         * layout.
         */
        @Override
        public int getItemType() {
            return 12;
        }

        /**
         * Cover photos, written and read element by element through OpenClassPhotoBean's own
         * parcel code.
         */
        public List<OpenClassPhotoBean> data;
        public int openType = 0;//开课类型
        public int parentCourseType;//大类
        public int courseType;//小类
        public String courseName;//名称
        public String courseCover; //封面网络路径
        public String courseCoverSize;
        public String courseDescription;//描述
        public boolean isNumLimit;//是否限制人数
        /**
         * Kept as text rather than a number, and parcelled as a string.
         */
        public String numLimit;//开课最低人数要求
        public String place;//区域
        public String coursePrice;//开课金额
        public String originalPrice;//原价
        public String expertId;  // 专家Id

        public InfoBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Field order here is the parcel format: the Parcel constructor reads in exactly the same
         * sequence, so adding or moving a field means changing both places, or every later field
         * is read as the wrong value.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.data);
            dest.writeInt(this.openType);
            dest.writeInt(this.parentCourseType);
            dest.writeInt(this.courseType);
            dest.writeString(this.courseName);
            dest.writeString(this.courseCover);
            dest.writeString(this.courseCoverSize);
            dest.writeString(this.courseDescription);
            dest.writeString(this.numLimit);
            dest.writeString(this.place);
            dest.writeString(this.coursePrice);
            dest.writeString(this.originalPrice);
            dest.writeString(this.expertId);
            // The flag goes last as a single byte, 1 for true and 0 for false, even though it is
            // declared before numLimit.
            dest.writeByte((byte) (this.isNumLimit ? 1 : 0));
        }

        public InfoBean(Parcel in) {
            this.data = in.createTypedArrayList(OpenClassPhotoBean.CREATOR);
            this.openType = in.readInt();
            this.parentCourseType = in.readInt();
            this.courseType = in.readInt();
            this.courseName = in.readString();
            this.courseCover = in.readString();
            this.courseCoverSize = in.readString();
            this.courseDescription = in.readString();
            this.numLimit = in.readString();
            this.place = in.readString();
            this.coursePrice = in.readString();
            this.originalPrice = in.readString();
            this.expertId = in.readString();
            // Any non-zero byte reads back as true, matching the 1/0 written above.
            this.isNumLimit = in.readByte() != 0;
        }

        /**
         * Used by Parcel to rebuild InfoBean instances and arrays of them.
         */
        public static final Parcelable.Creator<InfoBean> CREATOR = new Parcelable.Creator<InfoBean>() {
            @Override
            public InfoBean createFromParcel(Parcel source) {
                return new InfoBean(source);
            }

            @Override
            public InfoBean[] newArray(int size) {
                return new InfoBean[size];
            }
        };
    }

    /**
     * 开课时间
     */
    public static class CourseBean implements Serializable, MultiItemEntity{

        private static final long serialVersionUID = 1150401446521182209L;

        @Override
        public int getItemType() {
            return 13;
        }

        public String openClassNum;
        public List<OpenClassPeriodResp.PeriodBean> data;
    }

    /**
     * 资料
     */
    public static class FileBean implements Serializable, MultiItemEntity{

        private static final long serialVersionUID = 4706991689121484103L;

        @Override
        public int getItemType() {
            return 15;
        }

        public List<OpenClassFileBean> data;
    }


    private static final long serialVersionUID = -1313873878257767449L;//版本号

}
