/*
 * Gson-mapped fund analysis: "data" is a list of groups, and each group has a summary item and its
 * detail rows. Summaries report view type 14 and details 13; a summary also holds an isOpen flag
 * and an expendData list of detail rows. Detail rows implement Comparable: their ascType and
 * sortBy pick the amount field and direction. compare parses the string amounts into BigDecimal,
 * and rows with blank or unparseable values sort apart from numeric ones.
 */
package com.zenvonor.niuji.bean.response;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

//基金分析
public class DiagnoseAnalyseFundResp extends BaseResult {

	private static final long serialVersionUID = 5141647692382289873L;
	public List<DiagnoseAnalyseFundTotalBean> data;

	public static class DiagnoseAnalyseFundTotalBean implements Serializable {

		private static final long serialVersionUID = 5945805288120031321L;
		/**
		 * Detail rows of this group, decoded from the group's own nested "data" key.
		 */
		public List<DiagnoseFundDetailBean> data;
		public DiagnoseAnalyseFundBean item;

	}

	public static class DiagnoseAnalyseFundBean implements Serializable, MultiItemEntity {

		private static final long serialVersionUID = 8441355306224598780L;
		public CompanyBean company;
		/**
		 * Amounts here are strings, not numbers, so they must be parsed before doing arithmetic on
		 * them.
		 */
		public String total;
		@SerializedName("profit_loss")
		public String profitLoss; // 持有收益
		public String yesReturn; // 昨日收益
		@SerializedName("value_rr")
		public String valueRr;
		public String share;
		public String cost;

		/**
		 * Has no SerializedName, like expendData below; they stay false and null unless the
		 * payload supplies them.
		 */
		public boolean isOpen;
		public List<DiagnoseFundDetailBean> expendData;

		@Override
		public int getItemType() {
			return 14;
		}
	}

	public static class CompanyBean implements Serializable {

		private static final long serialVersionUID = -2953587092758963475L;
		public String abbrChiName;
		public String chiName;
		public int code;// 0:股票、基金、余额宝
		// 208 : 证券保证金
	}


	public static class SecuMainBean implements Serializable {

		private static final long serialVersionUID = -8276795164135512145L;
		/**
		 * The capitalized field names match capitalized JSON keys under the default Gson naming.
		 */
		public String InnerCode;
		public String ChiName;
		public String ChiNameAbbr;
		public String SecuAbbr;
		public String SecuCode;
	}

	/**
	 * Extends BaseResult as well, so each row inherits whatever BaseResult declares.
	 */
	public static class DiagnoseFundDetailBean extends BaseResult implements
			Serializable, MultiItemEntity, Comparable<DiagnoseFundDetailBean> {

		private static final long serialVersionUID = 8824067193357518375L;
		public int id;
		public String total;
		@SerializedName("secu_main")
		public SecuMainBean secuMain;
		@SerializedName("value_rr")
		public String valueRr;
		@SerializedName("profit_loss")
		public String profitLoss;
		@SerializedName("inner_code")
		public String innerCode;
		@SerializedName("user_id")
		public String userId;
		@SerializedName("created_at")
		public String createdAt;
		@SerializedName("updated_at")
		public String updatedAt;
		public String yesReturn;
		@SerializedName("yesReturn_rr")
		public String yesReturnRr;
		@SerializedName("profit_loss_rr")
		public String profitLossRr;

		public String cost;
		public String share;
		public int ascType;// 0 按id排列，大于0 升序，小于0 降序
		public int sortBy;// 0默认排列，1总金额，2持有收益，3昨日收益，4持有收益率，5仓位占比，6成本
		/**
		 * A missing key leaves 0.
		 */
		public int platform; // 券商的code

		public CompanyBean company;


		// 空值或无法解析的值排在最前
		private int compare(String s1, String s2) {
			// Each string is parsed only when it is non-empty. An empty side keeps its BigDecimal
			// null, and formatFund also returns null when parsing fails.
			BigDecimal bd1 = null, bd2 = null;
			if (TextUtils.isEmpty(s1)) {
				if (!TextUtils.isEmpty(s2)) {
					bd2 = formatFund(s2);
				}
			} else {
				if (TextUtils.isEmpty(s2)) {
					bd1 = formatFund(s1);
				} else {
					bd1 = formatFund(s1);
					bd2 = formatFund(s2);
				}
			}

			// Null orders below any number. compare("", "5") gives -1, compare("abc", "") gives 0,
			// and compare("2", "10") gives -1 because values are compared as numbers, not as text.
			if (bd1 == null) {
				if (bd2 != null) {
					return -1;
				} else {
					return 0;
				}
			} else {
				if (bd2 == null) {
					return 1;
				} else {
					// BigDecimal.compareTo ignores scale, so "1.0" and "1.00" compare as equal.
					return bd1.compareTo(bd2);
				}
			}

		}

		/**
		 * Returns the parsed value, or null for empty text or anything the BigDecimal constructor
		 * rejects, such as "1,000" or "--".
		 */
		public BigDecimal formatFund(String value) {
			if (!TextUtils.isEmpty(value)) {
				try {
					return new BigDecimal(value);
				} catch (Exception e) {
					return null;
				}
			}
			return null;
		}

		/**
		 * compareTo reads only this row's ascType and sortBy, so all rows in one sort must share
		 * the same settings for the order to be consistent.
		 */
		@Override
		public int compareTo(DiagnoseFundDetailBean another) {
			// When ascType is 0, sortBy is ignored and rows order by id ascending.
			if (ascType == 0) {
				return this.id - another.id;
			}
            switch (sortBy) {
                case 0:
                    return this.id - another.id;
                case 1:
                    // Descending order swaps the arguments instead of negating the result. So in
                    // descending order, blank or unparseable values end up after the numbers:
                    // compare("5", "") gives 1, which places the blank row first in the comparison
                    // and the numeric row later.
                    return ascType > 0 ? compare(this.total, another.total) :
                            compare(another.total, this.total);
                case 2:
                    return ascType > 0 ? compare(this.profitLoss, another.profitLoss) :
                            compare(another.profitLoss, this.profitLoss);
                case 3:
                    return ascType > 0 ? compare(this.yesReturn, another.yesReturn) :
                            compare(another.yesReturn, this.yesReturn);
                case 4:
                    // Same pattern applied to valueRr, the field behind sortBy 4.
                    return ascType > 0 ? compare(valueRr, another.valueRr) : compare(another.valueRr, valueRr);
                case 5:
                    return ascType > 0 ? compare(this.share, another.share) : compare(another.share, this.share);
                case 6:
                    return ascType > 0 ? compare(this.cost, another.cost) : compare(another.cost, this.cost);
                // Any sortBy outside 0 to 6 falls back to id order.
                default:
                    return this.id - another.id;
            }
        }

		@Override
		public int getItemType() {
			return 13;
		}
	}
}
