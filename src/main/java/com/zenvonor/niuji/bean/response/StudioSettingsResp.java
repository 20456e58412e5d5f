/*
 * Holds a studio's feature switches, each a boolean read straight off the top level of the result.
 * A key missing from the JSON leaves its switch false, so an absent setting reads as off.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

/**
 * 工作室的设置 状态
 */
@Deprecated
public class StudioSettingsResp extends BaseResult {
    private static final long serialVersionUID = -5344251298393897478L;

    public boolean circle; //是否开启讨论区
    public boolean community; //是否开启社区
    public boolean course; //是否开启课程
    /**
     * Multiword switches map from snake_case keys through SerializedName. A renamed field keeps
     * its mapping only while its annotation stays.
     */
    @SerializedName("inquiring_entrance")
    public boolean inquiringEntrance; //是否打开询价入口
    @SerializedName("rotation_chart")
    public boolean rotationChart; //轮播图开关
    @SerializedName("view_fund_books")
    public boolean viewFundBooks; //是否开启记账本
    @SerializedName("focus_on_products")
    public boolean focusOnProducts; //重点关注产品
    @SerializedName("chat_circle")
    public boolean chatCircle; //实时群聊
    @SerializedName("morning_paper")
    public boolean morningPaper; //早报资讯
    @SerializedName("business_card")
    public boolean businessCard;  //工作室名片开关
    @SerializedName("fund_tool")
    public boolean fundTool; //基金工具
}
