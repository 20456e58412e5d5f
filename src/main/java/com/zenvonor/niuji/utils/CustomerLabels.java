/*
 * Turns a label group and a numeric code string into a fixed Chinese display label, and supplies
 * the code lists for the source and status choices. Callers pass one of the four type constants
 * with a code such as "3", and getName resolves it through nested switches. getSourceList and
 * getStatusList build bean lists whose codes match the source and status groups. Everything is
 * static, and the class keeps no state.
 */
package com.zenvonor.niuji.utils;

import com.zenvonor.niuji.bean.common.CustomerSourceBean;
import com.zenvonor.niuji.bean.common.CustomerStatusBean;

import java.util.ArrayList;
import java.util.List;

public class CustomerLabels {

    /**
     * These are the group selectors for getName; any other int matches no case and yields an empty
     * string.
     */
    public static final int STATUS_TYPE = 1;
    public static final int SOURCE_TYPE = 2;
    public static final int PERSONALITY_TYPE = 3;
    public static final int GRADE_TYPE = 4;

    /**
     * The constructor is private so the class is used only through its static members.
     */
    private CustomerLabels() {
    }

    /**
     * Matching is exact on the code string, so "01" or " 1" match nothing. A null value returns ""
     * before the switch is entered, and a code found in no group reaches the GRADE_TYPE default
     * and returns "".
     */
    public static String getName(int type, String value) {
        if (value == null) {
            return "";
        }
        // The outer cases have no breaks, so an unmatched code carries on into later groups:
        // getName(STATUS_TYPE, "5") misses every status case and returns the source label for "5".
        switch (type) {
            case STATUS_TYPE:
                switch (value) {
                    case "0":
                        return "了解客户";
                    case "1":
                        return "正在跟进";
                    case "2":
                        return "准备购买";
                    case "3":
                        return "已经购买";
                    case "4":
                        return "暂时搁置";
                    default:
                        break;
                }
                // an unmatched value falls through to the next label group
            case SOURCE_TYPE:
                switch (value) {
                    case "0":
                        return "电话营销";
                    case "1":
                        return "主动来电";
                    case "2":
                        return "客户介绍";
                    case "3":
                        return "朋友介绍";
                    case "4":
                        return "独立开发";
                    case "5":
                        return "广告杂志";
                    case "6":
                        return "展会促销";
                    case "7":
                        return "其他";
                    case "8":
                        return "抖音";
                    case "9":
                        return "快手";
                    case "10":
                        return "微信";
                    case "11":
                        return "示例APP-IOS";
                    case "12":
                        return "示例APP-安卓";
                    case "13":
                        return "H5";
                    default:
                        break;
                }
                // an unmatched value falls through to the next label group
            case PERSONALITY_TYPE:
                switch (value) {
                    case "0":
                        return "谨慎型";
                    case "1":
                        return "稳健型";
                    case "2":
                        return "平衡型";
                    case "3":
                        return "进取型";
                    case "4":
                        return "激进型";
                    default:
                        break;
                }
                // an unmatched value falls through to the next label group
            case GRADE_TYPE:
                switch (value) {
                    case "0":
                        return "一般客户";
                    case "1":
                        return "重要客户";
                    case "2":
                        return "核心客户";
                    case "3":
                        return "意向客户";
                    case "4":
                        return "潜在客户";
                    case "5":
                        return "流失客户";
                    default:
                        return "";
                }
        }
        // This line is reached only when type is none of the four constants, because every path
        // into the GRADE_TYPE switch returns.
        return "";
    }

    /**
     * Builds a new list on each call, holding one bean for each source code from "0" to "13" in
     * ascending order. These are the same fourteen codes getName recognises under SOURCE_TYPE.
     */
    public static List<CustomerSourceBean> getSourceList() {
        List<CustomerSourceBean> sourceList = new ArrayList<>();
        sourceList.add(new CustomerSourceBean("0"));
        sourceList.add(new CustomerSourceBean("1"));
        sourceList.add(new CustomerSourceBean("2"));
        sourceList.add(new CustomerSourceBean("3"));
        sourceList.add(new CustomerSourceBean("4"));
        sourceList.add(new CustomerSourceBean("5"));
        sourceList.add(new CustomerSourceBean("6"));
        sourceList.add(new CustomerSourceBean("7"));
        sourceList.add(new CustomerSourceBean("8"));
        sourceList.add(new CustomerSourceBean("9"));
        sourceList.add(new CustomerSourceBean("10"));
        sourceList.add(new CustomerSourceBean("11"));
        sourceList.add(new CustomerSourceBean("12"));
        sourceList.add(new CustomerSourceBean("13"));
        return sourceList;
    }

    /**
     * Follows the same pattern for the five status codes "0" to "4"; a new list is returned on
     * each call.
     */
    public static List<CustomerStatusBean> getStatusList() {
        List<CustomerStatusBean> statusList = new ArrayList<>();
        statusList.add(new CustomerStatusBean("0"));
        statusList.add(new CustomerStatusBean("1"));
        statusList.add(new CustomerStatusBean("2"));
        statusList.add(new CustomerStatusBean("3"));
        statusList.add(new CustomerStatusBean("4"));
        return statusList;
    }
}
