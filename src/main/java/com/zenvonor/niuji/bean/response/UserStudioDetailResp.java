/*
 * Holds a user's studio detail at the top level: the business card, studio info, courses, carousel
 * items and focus products, mostly reusing beans from StudioDetailResp and CourseListResp.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 用户工作室的详情
 */
public class UserStudioDetailResp  extends BaseResult implements Serializable {
    private static final long serialVersionUID = 2896764591919514415L;

    @SerializedName("business_card")
    public StudioDetailResp.BusinessCardBean businessCard; //工作室的名片
    public StudioDetailResp.StudioBean studio; //工作室的基础信息
    public List<CourseListResp.CourseBean> course;//工作室的所有课程
    @SerializedName("rotation_chart")
    public List<StudioDetailResp.RotationChartBean> rotationChart; //获取工作室所有的轮播信息
    @SerializedName("focus_on_products")
    public List<StudioDetailResp.FocusOnProductsBean> focusOnProducts; //获取产品型通知实体列表
    /**
     * The LinkedHashMap keeps the tools in the order their keys appear in the JSON, each mapped to
     * whether it is open.
     */
    @SerializedName("fund_tool")
    public LinkedHashMap<String,Boolean> fundTool; //开放的基金工具


}
