/*
 * Models a holdings-analysis response for shares as a list of groups, each pairing one summary
 * item with its detail rows, with snake_case keys mapped through @SerializedName. The summary and
 * detail beans both implement MultiItemEntity, so one multi-type adapter list can hold both and
 * pick a layout from the fixed type each returns. Detail rows sort through compareTo, which reads
 * sortBy and ascType from the receiving row and compares numeric strings as BigDecimal. Empty or
 * unparsable values count as the smallest value, so they come first ascending and last descending.
 */
package com.zenvonor.niuji.bean.response;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Response root; data is null when the key is absent and empty when the server sends no groups.
 */
public class DiagnoseAnalyseSharesResp extends BaseResult{
    private static final long serialVersionUID = -7082993188256431249L;

    public List<DiagnoseAnalyseSharesTotalBean> data;

    /**
     * One group: item is the summary row and data the detail rows listed under it.
     */
    public static class DiagnoseAnalyseSharesTotalBean implements Serializable {
        private static final long serialVersionUID = 233152596011315673L;



        public DiagnoseAnalyseSharesBean item;
        public List<DiagnoseSharesDetailBean> data;
    }

    /**
     * Summary row whose amounts stay strings as received; getItemType gives the adapter view type
     * 14, distinct from the 13 of detail rows.
     */
    public static class DiagnoseAnalyseSharesBean implements Serializable, MultiItemEntity {
        private static final long serialVersionUID = -401195035990875470L;
        public CompanyBean company;

        /**
         * value
         */
        public String total;

        /**
         * The annotation sits before the Javadoc but still applies to profitLoss, so Gson reads
         * the profit_loss key into it.
         */
        @SerializedName("profit_loss")
        /**
         * profit_loss | 昨日收益率
         */
        public String profitLoss;

        /**
         * value_rr
         */
        @SerializedName("value_rr")
        public String valueRr;

        public List<DiagnoseSharesDetailBean> expendData;
        public boolean isOpen;

        @Override
        public int getItemType() {
            return 14;
        }
    }

    /**
     * Detail row for one security, comparable so a list of rows can be sorted by the column in
     * sortBy and the direction in ascType.
     */
    public static class DiagnoseSharesDetailBean implements Serializable, MultiItemEntity, Comparable<DiagnoseSharesDetailBean>{
        private static final long serialVersionUID = -7879068390703863840L;

        /**
         * user_id | 用户ID
         */
        @SerializedName("user_id")
        public String userId;
        /**
         * id | id
         */
        public int id;
        /**
         * platform | 平台
         */
        public int platform;
        /**
         * inner_code | 证券内部代码
         */
        @SerializedName("inner_code")
        public String innerCode;
        /**
         * money | 市值
         */
        public String money;
        /**
         * profit | 股票收益
         */
        public String profit;
        /**
         * profit_loss_rr | 昨日收益
         */
        @SerializedName("profit_loss_rr")
        public String profitLossRr;
        /**
         * value_rr | 总收益率
         */
        @SerializedName("value_rr")
        public String valueRr;
        /**
         * position | 仓位
         */
        public String position;
        /**
         * cost_price | 成本价
         */
        @SerializedName("cost_price")
        public String costPrice;
        /**
         * last_price | 最新价
         */
        @SerializedName("last_price")
        public String lastPrice;
        /**
         * Nested security record with the codes and names of the held security.
         */
        @SerializedName("secu_main")
        public SecuMainBean secuMain;

        @SerializedName("created_at")
        public String createdAt;
        @SerializedName("updated_at")
        public String updatedAt;

        /**
         * Sort column: 1 money, 2 profit, 3 valueRr, 4 position, 5 costPrice, 6 lastPrice; any
         * other value falls back to id order.
         */
        public int sortBy;
        /**
         * Sort direction: 0 means id order whatever sortBy holds, a positive value ascending, a
         * negative value descending.
         */
        public int ascType;

        @Override
        public int getItemType() {
            return 13;
        }

        /**
         * Parses a numeric string into BigDecimal, returning null for null, empty or unparsable
         * input because any constructor exception is swallowed; "12.50" yields 12.50 while "abc"
         * yields null.
         */
        public BigDecimal formatFund(String fund) {
            BigDecimal decimal = null;
            if (!TextUtils.isEmpty(fund)) {
                try {
                    decimal = new BigDecimal(fund);
                } catch (Exception e) {}
            }
            return decimal;
        }

        /**
         * Only this row's sortBy and ascType are read, so every row in a list being sorted needs
         * the same settings for a consistent order.
         */
        @Override
        public int compareTo(DiagnoseSharesDetailBean listItem) {
            if (ascType == 0) {
                // Id order by subtraction: ids 3 and 7 give -4, so row 3 comes first.
                return id - listItem.id;
            } else {
                switch (sortBy) {
                    case 1:
                        // Ascending compares this row to the other; descending swaps the
                        // arguments, so with money "200" here and "100" there the result is 1
                        // ascending and -1 descending, putting this row first only when
                        // descending.
                        if (ascType > 0) {
                            return compare(money, listItem.money);
                        } else {
                            return compare(listItem.money, money);

                        }
                    case 2:
                        if (ascType > 0) {
                            return compare(profit, listItem.profit);
                        } else {
                            return compare(listItem.profit, profit);

                        }
                    case 3:
                        if (ascType > 0) {
                            return  compare(valueRr, listItem.valueRr);
                        } else {
                            return compare(listItem.valueRr, valueRr);

                        }
                    case 4:
                        if (ascType > 0) {
                            return compare(position, listItem.position);
                        } else {
                            return compare(listItem.position, position);

                        }
                    case 5:
                        if (ascType > 0) {
                            return compare(costPrice, listItem.costPrice);
                        } else {
                            return compare(listItem.costPrice, costPrice);

                        }
                    case 6:
                        if (ascType > 0) {
                            return compare(lastPrice, listItem.lastPrice);
                        } else {
                            return compare(listItem.lastPrice, lastPrice);

                        }
                    // An unknown sortBy falls back to id order even when ascType asks for a
                    // direction.
                    default:
                        return id - listItem.id;

                }

            }
        }

        /**
         * Null-tolerant numeric comparison: each side is parsed only if non-empty, a missing or
         * unparsable value is smaller than any number, and two missing values are equal.
         */
        private int compare(String lFund, String rFund ) {
            BigDecimal left = null;
            BigDecimal right = null;
            if (TextUtils.isEmpty(lFund)) {
                if (!TextUtils.isEmpty(rFund)) {
                    right = formatFund(rFund);
                }
            } else if (TextUtils.isEmpty(rFund)) {
                left = formatFund(lFund);
            } else {
                left = formatFund(lFund);
                right = formatFund(rFund);
            }
            // Returning -1 for a missing left value makes missing values sort first ascending and,
            // through the swapped arguments, last descending.
            if (left == null) {
                if (right == null) {
                    return 0;
                } else {
                    return -1;
                }
            } else {
                if(right == null) {
                    return 1;
                } else {
                    // BigDecimal.compareTo ignores scale, so "1.0" and "1.00" compare equal.
                    return left.compareTo(right);
                }
            }
        }
    }
    /**
     * Security codes and names that a detail row carries as secuMain.
     */
    public static class SecuMainBean implements Serializable {
        private static final long serialVersionUID = -8276795164135512145L;
        /**
         * inner_code | 证券内部代码
         */
        public String InnerCode;
        /**
         * SecuCode | 证券代码
         */
        public String SecuCode;
        /**
         * SecuAbbr | 证券简称
         */
        public String SecuAbbr;
        /**
         * ChiName | 证券中文名
         */
        public String ChiName;
        /**
         * ChiNameAbbr | 证券中文名拼音简写
         */
        public String ChiNameAbbr;
    }


    /**
     * Company attached to a summary row through its company field; code is read as an int.
     */
    public static class CompanyBean implements Serializable {
        private static final long serialVersionUID = -2953587092758963475L;

        /**
         * name | 公司名称
         */
        public String abbrChiName;
        /**
         * chi_name | 公司全名
         */
        public String chiName;
        /**
         * code | 基金代码
         */
        public int code;
    }
}
