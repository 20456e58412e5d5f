package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MyLessonListResp extends BaseResult {
    private static final long serialVersionUID = 7057952092692416749L;


    /**
     * 是	array	返回数据
     */
    public List<SignedLiveBean> data;

  /**
   * Each signed course carries a single liveData object, not a list. Its counters read 0 when
   * absent.
   */
  public static class SignedLiveBean implements Serializable{

    private static final long serialVersionUID = 6489075562016362186L;
    /**
     * 否	int	课程id
     */
    public String id;
    /**
     * 否	string	课程名称
     */
    @SerializedName("course_name")
    public String courseName;
    /**
     * 否	int	课程销量
     */
    @SerializedName("count_sales")
    public int countSales;
    /**
     * 否	string	课程封面
     */
    @SerializedName("course_cover")
    public String courseCover;
    /**
     * 否	string	封面尺寸
     */
    @SerializedName("course_cover_size")
    public String courseCoverSize;
    /**
     * 否	string	用户id
     */
    @SerializedName("expert_id")
    public String expertId;
    /**
     * 否	double	课程售卖价格
     */
    @SerializedName("course_price")
    public double coursePrice;
    /**
     * 否	int	课程类型(1-公开课 2-收费课)
     */
    @SerializedName("open_type")
    public int openType;
    /**
     * 否	int	报名人数
     */
    @SerializedName("sign_up_count")
    public int signUpCount;
    /**
     * 否	int	直播课程课程总数
     */
    @SerializedName("open_class_num")
    public int openClassNum;
    /**
     * 否	string	直播数据
     */
    @SerializedName("live_data")
    public LiveDataBean liveData;

    /**
     * 否	int	已直播数目
     */
    @SerializedName("lived_count")
    public int livedCount;
    /**
     * 否	int	直播数目
     */
    @SerializedName("live_count")
    public int liveCount;
  }
    public static class LiveDataBean implements Serializable,MultiItemEntity {
        private static final long serialVersionUID = 4319082086255990643L;

        /**
         * 否	int	直播id
         */
        public String id;
        /**
         * 否	string	课程id
         */
        @SerializedName("course_id")
        public String courseId;
        /**
         * 否	int	直播状态(1-未开始 2-正在直播 3-直播结束)
         */
        public int status;
        /**
         * 否	string	直播间标题
         */
        public String title;
        /**
         * 否	int	课程编号
         */
        public String code;
        /**
         * 否	string	创建时间
         */
        public String createdAt;
        /**
         * 否	string	更新时间
         */
        public String updatedAt;
        /**
         * 否	string	直播开始时间
         */
        @SerializedName("live_begin_at")
        public String liveBeginAt;
        /**
         * 否	string	直播结束时间
         */
        @SerializedName("live_end_at")
        public String liveEndAt;
        /**
         * 否	int	是否支持回放(0-否 1-是)
         */
        @SerializedName("back_play")
        public boolean backPlay;
        /**
         * 否	string	回放链接.m3u8格式
         */
        @SerializedName("back_url")
        public String backUrl;
        /**
         * 否	string	无需登录，点击跳转的直播链接(直接加入直播课程)
         */
        @SerializedName("live_url")
        public String liveUrl;

        /**
         * Always 14, the same type CartCourseBean gives when openType is 1.
         */
        @Override
        public int getItemType() {
            return 14;
        }
    }
}
