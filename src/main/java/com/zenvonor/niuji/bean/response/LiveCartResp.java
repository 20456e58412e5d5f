package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class LiveCartResp extends BaseResult {
    private static final long serialVersionUID = -2333511336592264389L;
    /**
     * 是	array	
     */
    public LiveCartData data;

  /**
   * Both lists stay null if their key is missing from the payload.
   */
  public static class LiveCartData implements Serializable{
    private static final long serialVersionUID = 6240924014998165946L;
    /**
     * 是	array	可能喜欢的商品
     */
    @SerializedName("focus_on_product")
    public List<FocusOnProductBean> focusOnProduct;
    /**
     * 是	array	可能喜欢的课程
     */
    public List<CartCourseBean> course;
  }

    /**
     * One product can carry two sets of performance data. The net_value fields use SearchResp
     * types and the sf_ fields use StudioDetailResp types, and each stays null when absent.
     */
    public static class FocusOnProductBean implements Serializable {
        private static final long serialVersionUID = 4040905109340549308L;
        /**
         * 否	int	is_top=0时，商品id, is_top=1时，配置id
         */
        public String id;
        /**
         * 否	string	基金代码
         */
        @SerializedName("secu_code")
        public String SecuCode;
        /**
         * 否	int	是否置顶(0-否 1-是)
         */
        @SerializedName("is_top")
        public boolean isTop;
        /**
         * basicInfo reuses StudioDetailResp.BasicInfoBean, so changes to that class change how
         * this payload parses.
         */
        @SerializedName("basic_info")
        public StudioDetailResp.BasicInfoBean basicInfo;
        /**
         * 否	array	单位净值信息
         */
        @SerializedName("net_value")
        public SearchResp.NetValueBean netValue;
        /**
         * 否	array	累计净值收益率    同比基准
         */
        @SerializedName("net_value_performance")
        public SearchResp.NetValuePerformanceBean netValuePerformance;
        /**
         * 否	array	今日、本周、本月、今年以来收益率
         */
        @SerializedName("m_f_m_m_yield_performance")
        public SearchResp.MFMMYieldPerformance performance;
        /**
         * 否	array	今日、本周、本月、今年以来收益率
         */
        @SerializedName("sf_net_value")
        public StudioDetailResp.SfNetValueBean sfNetValue;
        /**
         * 否	array	累计净值收益率    同比基准
         */
        @SerializedName("sf_net_value_performance")
        public StudioDetailResp.SfNetValuePerformanceBean sfNetValuePerformance;
        /**
         * 否	array	其他字段比如分红情况
         */
        public StudioDetailResp.ItemBean item;
    }

    /**
     * id is a string even though the field note says int, so numeric ids are read as text.
     */
    public static class CartCourseBean implements Serializable, MultiItemEntity {
        private static final long serialVersionUID = -6181507433391286605L;
        /**
         * 是	int	课程id
         */
        public String id;
        /**
         * 是	string	课程名称
         */
        public String name;
        /**
         * 是	double	课程价格
         */
        public double price;
        /**
         * 否	int	课程类型（1-普通课程 2-直播课程）
         */
        public int type;
        /**
         * 否	int	置顶状态(0-不置顶 1-置顶)
         */
        @SerializedName("is_top")
        public boolean isTop;
        /**
         * 否	int	置顶序位(0-100)
         */
        public int sort;
        /**
         * 否	int	浏览量
         */
        public int play;
        /**
         * 否	string	专家名称
         */
        public String username;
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
         * 否	int	直播课程签到人数
         */
        @SerializedName("open_class_sign_in_count")
        public int openClassSignInCount;
        /**
         * 否	string	用户id
         */
        @SerializedName("expert_id")
        public String expertId;
        /**
         * 否	int	1-公开课 2-收费课
         */
        @SerializedName("open_type")
        public int openType;

        /**
         * An openType of 1 gives item type 14, the same as MyLessonListResp.LiveDataBean. Every
         * other value gives 13, including 0 when open_type is missing.
         */
        @Override
        public int getItemType() {
            return openType == 1 ? 14 : 13;
        }
    }
}
