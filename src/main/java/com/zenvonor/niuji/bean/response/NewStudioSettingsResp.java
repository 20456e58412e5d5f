/*
 * Holds a studio-settings response for Gson, where data is one bean of int status switches, a
 * nested account book setting and a map of fund tool flags.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * 工作室设置
 */
public class NewStudioSettingsResp extends BaseResult {

    public NewStudioSettingsBean data;


    private static final long serialVersionUID = 3986380753432123125L;

    public static class NewStudioSettingsBean implements Serializable {

        /**
         * The switches are ints, so a missing key reads as 0, which is neither the 1 nor the 2
         * used by the documented switches.
         */
        @SerializedName("account_book_status")
        public int accountBookStatus;//账本权限
        @SerializedName("rotation_chart_status")
        public int rotationChartStatus;//轮播图权限
        @SerializedName("inquiring_entrance_status")
        public int inquiringEntranceStatus;//潜客页面问询入口状态：1开启，2关闭
        @SerializedName("video_status")
        public int videoStatus;//课程页面视频入口状态：1开启，2关闭
        @SerializedName("chat_circle_status")
        public int chatCircleStatus;//课程页面聊圈入口状态：1开启，2关闭
        @SerializedName("morning_paper_status")
        public int morningPaperStatus;//晨报权限
        @SerializedName("focus_on_products_status")
        public int focusOnProductsStatus;//聚焦产品权限
        @SerializedName("business_card_status")
        public int businessCardStatus;//名片权限
        @SerializedName("account_book")
        public AccountBookSettingResp.AccountBookSettingBean accountBook;
        /**
         * Declared as LinkedHashMap so Gson builds that type and iteration follows the key order
         * of the JSON object. A value is null where the JSON holds null.
         */
        @SerializedName("fund_tool")
        public LinkedHashMap<String, Boolean> fundTool;

        private static final long serialVersionUID = 954792009780350783L;

    }
}
