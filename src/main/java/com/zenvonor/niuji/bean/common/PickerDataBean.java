/*
 * Supplies the option lists for the app's selection pickers. A PickerDataBean is built for one
 * PickerType, and the first getPickerData call fills a cached list of PickerData pairs, each a
 * numeric code plus its display text. getTypeIndex and getTypeName both search that same list, so
 * they share its order and contents, and the list is built at most once per instance. The
 * FILTER_TYPE constants are the codes stored in those pairs; they only need to be unique within a
 * single picker, and several groups reuse the same numbers.
 */
package com.zenvonor.niuji.bean.common;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 *  筛选的数据bean
 */

public class PickerDataBean {

    /**
     * Codes only need to differ inside one picker, so 0, 1 and 2 appear again in the clue, share,
     * fund and other groups.
     */
    public static final int FILTER_TYPE_REPORT_ALL = 0;   //全部
    public static final int FILTER_TYPE_REPORT_WEEK = 1;  //周报
    public static final int FILTER_TYPE_REPORT_MONTH = 2; //月报

    public static final int FILTER_TYPE_CLUES_SORT_RECENT = 0; //最近访问
    public static final int FILTER_TYPE_CLUES_SORT_LENGTH = 1; //访问时长
    public static final int FILTER_TYPE_CLUES_SORT_TIMES = 2;  //互动次数

    public static final int FILTER_TYPE_CLUES_ALL = 0;//全部
    public static final int FILTER_TYPE_CLUES_ARTICLE = 1;//文章
    public static final int FILTER_TYPE_CLUES_PRODUCTS = 2;  //产品
    public static final int FILTER_TYPE_CLUES_COURSE = 3;  //课程
    public static final int FILTER_TYPE_CLUES_TOOLS = 4;  //工具
    public static final int FILTER_TYPE_CLUES_NEWS = 5;  //早报

    public static final int FILTER_TYPE_CLUES_SHARE_SORT_AMOUNT = 0;  //按查看数
    public static final int FILTER_TYPE_CLUES_SHARE_SORT_TIME = 1;  //按分享时间
    public static final int FILTER_TYPE_CLUES_SHARE_SORT_VIEWER = 2;  //按访客数

    /**
     * Risk levels 0 to 4, customer levels 5 to 10 and the all-tags entry 11 share one numbering
     * because all twelve sit in the same CUSTOMER_MANAGE list; a repeated value there would make
     * getTypeIndex find only the first.
     */
    public static final int FILTER_TYPE_CUSTOMER_MANAGE_RISK_L0 = 0;
    public static final int FILTER_TYPE_CUSTOMER_MANAGE_RISK_L1 = 1;
    public static final int FILTER_TYPE_CUSTOMER_MANAGE_RISK_L2 = 2;
    public static final int FILTER_TYPE_CUSTOMER_MANAGE_RISK_L3 = 3;
    public static final int FILTER_TYPE_CUSTOMER_MANAGE_RISK_L4 = 4;
    public static final int FILTER_TYPE_CUSTOMER_MANAGE_LEVEL0 = 5;
    public static final int FILTER_TYPE_CUSTOMER_MANAGE_LEVEL1 = 6;
    public static final int FILTER_TYPE_CUSTOMER_MANAGE_LEVEL2 = 7;
    public static final int FILTER_TYPE_CUSTOMER_MANAGE_LEVEL3 = 8;
    public static final int FILTER_TYPE_CUSTOMER_MANAGE_LEVEL4 = 9;
    public static final int FILTER_TYPE_CUSTOMER_MANAGE_LEVEL5 = 10;
    public static final int FILTER_TYPE_CUSTOMER_MANAGE_TAG_ALL = 11;

    /**
     * These start at 5 rather than 0, so the FAVORITE list holds only the codes 5 and 6.
     */
    public static final int FILTER_TYPE_FAVORITE_FUND = 5;
    public static final int FILTER_TYPE_FAVORITE_EDUCATION = 6;

    public static final int FILTER_TYPE_FUND_TYPE_HS = 0;//沪深300
    public static final int FILTER_TYPE_FUND_TYPE_SHANGZHENG = 1;//上证指数
    public static final int FILTER_TYPE_FUND_TYPE_SHENZHENG = 2;//深证指数
    //基金业绩
    public static final int FILTER_TYPE_FUND_DATE_3_YEAR = 36;
    public static final int FILTER_TYPE_FUND_DATE_5_YEAR = 60;
    public static final int FILTER_TYPE_FUND_DATE_FROM_START = 999;
    //私募基金收益率
    public static final int FILTER_TYPE_PRIVATE_FUND_DATE_3_YEAR = 36;
    public static final int FILTER_TYPE_PRIVATE_FUND_DATE_5_YEAR = 60;
    public static final int FILTER_TYPE_PRIVATE_FUND_DATE_10_YEAR = 120;

    /**
     * Document type codes start at 1, so on that picker getTypeIndex(0) returns -1.
     */
    public static final int FILTER_TYPE_PRIVATE_UNLOCK_CARD_TYPE_ID_CARD = 1;//证件类型 身份证
    public static final int FILTER_TYPE_PRIVATE_UNLOCK_CARD_TYPE_PASSPORT = 2;//证件类型 护照
    public static final int FILTER_TYPE_PRIVATE_UNLOCK_CARD_TYPE_EXIT_ENTRY = 3;//证件类型 港澳台通行证
    public static final int FILTER_TYPE_PRIVATE_UNLOCK_CARD_TYPE_TAIWANESE = 4;//证件类型 台胞证

    //零售状态
    public static final int FILTER_TYPE_RETAIL_ALL = 0;//全部
    public static final int FILTER_TYPE_RETAIL_ALL_REFUND = 1;//全部退款
    public static final int FILTER_TYPE_RETAIL_PART_REFUND = 2;//部分退款
    public static final int FILTER_TYPE_RETAIL_PAID = 3;//已支付
    //零售交易排序
    public static final int FILTER_TYPE_ALL_RETAIL_HIGH_DISTRIBUTIONS = 1;//最高返佣从高到低
    public static final int FILTER_TYPE_ALL_RETAIL_SALE = 2;//销量从高到低
    public static final int FILTER_TYPE_ALL_RETAIL_PRICE_DSC = 3;//价格从高到低
    public static final int FILTER_TYPE_ALL_RETAIL_HIGH_ASC = 4;//价格从低到高
    //基金管理人
    public static final int FILTER_TYPE_FUND_MANAGER_ALL = 0;//全部
    public static final int FILTER_TYPE_FUND_MANAGER_MIX = 1;//混合型
    public static final int FILTER_TYPE_FUND_MANAGER_BOND = 2;//债券型
    public static final int FILTER_TYPE_FUND_MANAGER_SHARES = 3;//股票型
    public static final int FILTER_TYPE_FUND_MANAGER_QDII = 4;//QDII
    public static final int FILTER_TYPE_FUND_MANAGER_CURRENCY = 5;//货币型
    public static final int FILTER_TYPE_FUND_MANAGER_SHORT_BOND = 6;//短期债券理财型

    //开课
    public static final int FILTER_TYPE_OPEN_CLASS_ONLINE = 0;//线上开课
    public static final int FILTER_TYPE_OPEN_CLASS_OFFLINE = 1;//线下开课

    //添加客户的保单类型
    public static final int FILTER_TYPE_ADD_ACCOUNT_INSURE_PAY_TYPE_YEAR = 1;//按年
    public static final int FILTER_TYPE_ADD_ACCOUNT_INSURE_PAY_TYPE_MONTH = 2;//按月
    public static final int FILTER_TYPE_ADD_ACCOUNT_INSURE_PAY_TYPE_QUARTER = 3;//按季度
    public static final int FILTER_TYPE_ADD_ACCOUNT_INSURE_PAY_TYPE_SINGLE_PREMIUM = 4;//趸交

    /**
     * Fixed at construction and decides which list getPickerData builds; it must not be null,
     * because switching on a null enum throws NullPointerException.
     */
    private final PickerType pickerType;
    /**
     * Null until the first getPickerData call, then the cached list that every lookup reads.
     */
    private List<PickerData> dataList;

    public PickerDataBean(PickerType pickerType) {
        this.pickerType = pickerType;
    }

    /**
     * 获取显示的数据列表
     */
    public List<PickerData> getPickerData() {
        // Builds the list only once; later calls return the same instance, so edits made through
        // it or through PickerData.setText persist for this bean.
        if (dataList == null) {
            dataList = new ArrayList<>();

            switch (pickerType) {
                case REPORT://报告类型
                    dataList.add(new PickerData(FILTER_TYPE_REPORT_ALL, "全部"));
                    dataList.add(new PickerData(FILTER_TYPE_REPORT_WEEK, "周报"));
                    dataList.add(new PickerData(FILTER_TYPE_REPORT_MONTH, "月报"));
                    break;
                case CLUES_SORT://内容排序
                    dataList.add(new PickerData(FILTER_TYPE_CLUES_SORT_RECENT, "按最近访问"));
                    dataList.add(new PickerData(FILTER_TYPE_CLUES_SORT_LENGTH, "按访问时长"));
                    dataList.add(new PickerData(FILTER_TYPE_CLUES_SORT_TIMES, "按互动次数"));
                    break;
                case CLUES_TYPE://线索类型
                    dataList.add(new PickerData(FILTER_TYPE_CLUES_ALL, "全部"));
                    dataList.add(new PickerData(FILTER_TYPE_CLUES_ARTICLE, "文章"));
                    dataList.add(new PickerData(FILTER_TYPE_CLUES_PRODUCTS, "产品"));
                    dataList.add(new PickerData(FILTER_TYPE_CLUES_COURSE, "课程"));
                    dataList.add(new PickerData(FILTER_TYPE_CLUES_TOOLS, "工具"));
                    dataList.add(new PickerData(FILTER_TYPE_CLUES_NEWS, "早报"));
                    break;
                case CLUES_SHARE://分享排序类型
                    dataList.add(new PickerData(FILTER_TYPE_CLUES_SHARE_SORT_AMOUNT, "按查看数"));
                    dataList.add(new PickerData(FILTER_TYPE_CLUES_SHARE_SORT_TIME, "按分享时间"));
                    dataList.add(new PickerData(FILTER_TYPE_CLUES_SHARE_SORT_VIEWER, "按访客数"));
                    break;
                case CUSTOMER_MANAGE://客户管理
                    // The all-tags entry (code 11) is placed first, so it sits at index 0 even
                    // though its code is the highest.
                    dataList.add(new PickerData(FILTER_TYPE_CUSTOMER_MANAGE_TAG_ALL, "全部标签"));

                    dataList.add(new PickerData(FILTER_TYPE_CUSTOMER_MANAGE_RISK_L0, "谨慎型"));
                    dataList.add(new PickerData(FILTER_TYPE_CUSTOMER_MANAGE_RISK_L1, "稳健型"));
                    dataList.add(new PickerData(FILTER_TYPE_CUSTOMER_MANAGE_RISK_L2, "平衡型"));
                    dataList.add(new PickerData(FILTER_TYPE_CUSTOMER_MANAGE_RISK_L3, "进取型"));
                    dataList.add(new PickerData(FILTER_TYPE_CUSTOMER_MANAGE_RISK_L4, "激进型"));
                    dataList.add(new PickerData(FILTER_TYPE_CUSTOMER_MANAGE_LEVEL0, "一般客户"));
                    dataList.add(new PickerData(FILTER_TYPE_CUSTOMER_MANAGE_LEVEL1, "重要客户"));
                    dataList.add(new PickerData(FILTER_TYPE_CUSTOMER_MANAGE_LEVEL2, "核心客户"));
                    dataList.add(new PickerData(FILTER_TYPE_CUSTOMER_MANAGE_LEVEL3, "意向客户"));
                    dataList.add(new PickerData(FILTER_TYPE_CUSTOMER_MANAGE_LEVEL4, "潜在客户"));
                    dataList.add(new PickerData(FILTER_TYPE_CUSTOMER_MANAGE_LEVEL5, "流失客户"));
                    break;
                case FAVORITE://收藏管理
                    dataList.add(new PickerData(FILTER_TYPE_FAVORITE_FUND, "财富管理知识"));
                    dataList.add(new PickerData(FILTER_TYPE_FAVORITE_EDUCATION, "教育培训知识"));
                    break;
                case FUND_TYPE://基础信息
                    dataList.add(new PickerData(FILTER_TYPE_FUND_TYPE_HS, "沪深300"));
                    dataList.add(new PickerData(FILTER_TYPE_FUND_TYPE_SHANGZHENG, "上证指数"));
                    dataList.add(new PickerData(FILTER_TYPE_FUND_TYPE_SHENZHENG, "深证指数"));
                    break;

                case FUND_DATE://基础信息
                    dataList.add(new PickerData(FILTER_TYPE_FUND_DATE_3_YEAR, "近3年"));
                    dataList.add(new PickerData(FILTER_TYPE_FUND_DATE_5_YEAR, "近5年"));
                    dataList.add(new PickerData(FILTER_TYPE_FUND_DATE_FROM_START, "成立来"));
                    break;

                case PRIVATE_FUND_DATE: // 私募基金收益率
                    dataList.add(new PickerData(FILTER_TYPE_PRIVATE_FUND_DATE_3_YEAR, "近3年"));
                    dataList.add(new PickerData(FILTER_TYPE_PRIVATE_FUND_DATE_5_YEAR, "近5年"));
                    dataList.add(new PickerData(FILTER_TYPE_PRIVATE_FUND_DATE_10_YEAR, "近10年"));
                    break;

                case RETAIL_TYPE:
                    dataList.add(new PickerData(FILTER_TYPE_RETAIL_ALL, "全部"));
                    // Paid (3) is listed before the refund entries, so for this picker
                    // getTypeIndex(3) returns 1 and getTypeIndex(1) returns 2.
                    dataList.add(new PickerData(FILTER_TYPE_RETAIL_PAID, "已支付"));
                    dataList.add(new PickerData(FILTER_TYPE_RETAIL_ALL_REFUND, "全部退款"));
                    dataList.add(new PickerData(FILTER_TYPE_RETAIL_PART_REFUND, "部分退款"));
                    break;

                case ALL_RETAIL:
                    // Sales (2) is listed first and commission (1) second, so index 0 maps to code
                    // 2.
                    dataList.add(new PickerData(FILTER_TYPE_ALL_RETAIL_SALE, "销量排序"));
                    dataList.add(new PickerData(FILTER_TYPE_ALL_RETAIL_HIGH_DISTRIBUTIONS, "返佣从高到低"));
                    dataList.add(new PickerData(FILTER_TYPE_ALL_RETAIL_PRICE_DSC, "价格从高到低"));
                    dataList.add(new PickerData(FILTER_TYPE_ALL_RETAIL_HIGH_ASC, "价格从低到高"));
                    break;

                case FUND_MANAGER:
                    dataList.add(new PickerData(FILTER_TYPE_FUND_MANAGER_ALL, "全部"));
                    dataList.add(new PickerData(FILTER_TYPE_FUND_MANAGER_MIX, "混合型"));
                    dataList.add(new PickerData(FILTER_TYPE_FUND_MANAGER_BOND, "债券型"));
                    dataList.add(new PickerData(FILTER_TYPE_FUND_MANAGER_SHARES, "股票型"));
                    dataList.add(new PickerData(FILTER_TYPE_FUND_MANAGER_QDII, "QDII"));
                    dataList.add(new PickerData(FILTER_TYPE_FUND_MANAGER_CURRENCY, "货币型"));
                    dataList.add(new PickerData(FILTER_TYPE_FUND_MANAGER_SHORT_BOND, "短期债券理财型"));
                    break;

                case PRIVATE_UNLOCK_CARD_TYPE:
                    dataList.add(new PickerData(FILTER_TYPE_PRIVATE_UNLOCK_CARD_TYPE_ID_CARD, "身份证"));
                    dataList.add(new PickerData(FILTER_TYPE_PRIVATE_UNLOCK_CARD_TYPE_PASSPORT, "护照"));
                    dataList.add(new PickerData(FILTER_TYPE_PRIVATE_UNLOCK_CARD_TYPE_EXIT_ENTRY, "港澳台通行证"));
                    dataList.add(new PickerData(FILTER_TYPE_PRIVATE_UNLOCK_CARD_TYPE_TAIWANESE, "台胞证"));
                    break;

                case OPEN_CLASS_TYPE:
                    dataList.add(new PickerData(FILTER_TYPE_OPEN_CLASS_ONLINE, "线上公开课"));
                    dataList.add(new PickerData(FILTER_TYPE_OPEN_CLASS_OFFLINE, "线下公开课"));
                    break;

                case ADD_ACCOUNT_INSURE_PAY_TYPE:
                    dataList.add(new PickerData(FILTER_TYPE_ADD_ACCOUNT_INSURE_PAY_TYPE_YEAR, "按年"));
                    dataList.add(new PickerData(FILTER_TYPE_ADD_ACCOUNT_INSURE_PAY_TYPE_MONTH, "按月"));
                    dataList.add(new PickerData(FILTER_TYPE_ADD_ACCOUNT_INSURE_PAY_TYPE_QUARTER, "按季度"));
                    dataList.add(new PickerData(FILTER_TYPE_ADD_ACCOUNT_INSURE_PAY_TYPE_SINGLE_PREMIUM, "趸交(一次性缴清)"));
                    break;

                // Every current PickerType has a case; a constant added without one gets an empty
                // list, and the lookups then return -1 or null.
                default:
                    break;
            }
        }

        // The returned list is the cached field itself.
        return dataList;
    }

    /**
     * 获取指定type的位置下标
     *
     * @param type 需要查找的type  返回下标
     */
    public int getTypeIndex(int type) {
        // Linear scan over the cached list, returning the position of the first entry whose code
        // equals type. With CUSTOMER_MANAGE, getTypeIndex(0) finds the 谨慎型 entry at position 1,
        // because the all-tags entry occupies 0.
        List<PickerData> pickerData = getPickerData();
        for (int i = 0; i < pickerData.size(); i++) {
            if (type == pickerData.get(i).getType()) {
                return i;
            }
        }

        // Returned when no entry has that code, including when the list is empty.
        return -1;
    }

    /**
     * 获取指定type 的text
     *
     * @param type 需要查找的type  返回text
     */
    public String getTypeName(int type) {
        // Same scan as getTypeIndex but returns the label; for FUND_DATE, getTypeName(999) gives
        // 成立来.
        List<PickerData> pickerData = getPickerData();
        for (int i = 0; i < pickerData.size(); i++) {
            if (type == pickerData.get(i).getType()) {
                return pickerData.get(i).getPickerViewText();
            }
        }

        // A code missing from this picker yields null, so callers that display the result must
        // handle it.
        return null;
    }

    /**
     * PickerDataBean 的Picker类型
     */
    public enum PickerType {
        /**
         * Each constant selects one case in getPickerData; a new constant needs a matching case
         * there, or its picker stays empty.
         */
        REPORT,//报告
        CLUES_SORT, //客户资源库内容排序
        CLUES_TYPE, //客户资源库的线索类型
        CLUES_SHARE,//客户资源库的分享类型排序方式
        CUSTOMER_MANAGE, //客户管理
        FAVORITE, //收藏管理
        FUND_TYPE,//公募基金基础信息
        FUND_DATE,//公募基金业绩时间
        RETAIL_TYPE,//零售类型
        ALL_RETAIL,//全部零售业绩
        FUND_MANAGER,//基金管理人
        PRIVATE_FUND_DATE,//私募基金业绩时间
        PRIVATE_UNLOCK_CARD_TYPE,// 解锁证件类型
        OPEN_CLASS_TYPE,//线上线下开课
        ADD_ACCOUNT_INSURE_PAY_TYPE,//适配新人服务的保单缴纳类型
    }


    /**
     * 支持PickViewer 的使用需要实现PickerViewData
     */
    public static class PickerData implements IPickerViewData {
        /**
         * Changeable through setText while the code stays fixed, so lookups by code still work
         * after a relabel.
         */
        private String text;//显示的text
        private final int type;//记录类型

        public PickerData(int type, String text) {
            this.type = type;
            this.text = text;
        }

        @Override
        public String getPickerViewText() {
            return text;
        }

        public int getType() {
            return type;
        }

        /**
         * Changes the label on the cached entry, so later getTypeName calls for this code return
         * the new text.
         */
        public void setText(String text) {
            this.text = text;
        }
    }
}
