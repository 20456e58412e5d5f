/*
 * Gson-mapped insurance analysis with the same group shape as the fund analysis: each group has a
 * summary item and detail rows. A summary holds the company plus total cost and total sum insured
 * as strings, reports view type 14, and also carries an isOpen flag and an expendData list. Detail
 * rows report view type 13 and carry cost, sum insured, start and end times, and the product
 * record from "fp_secu_main".
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

//保险分析
public class DiagnoseAnalyseInsureResp extends BaseResult {

	private static final long serialVersionUID = -6157555585518157971L;
	public List<DiagnoseAnalyseInsureTotalBean> data;

	public static class DiagnoseAnalyseInsureTotalBean implements Serializable {

		private static final long serialVersionUID = -4564947991337944947L;
		public DiagnoseAnalyseInsureBean item ;
		public List<DiagnoseInsureDetailBean> data;
	}

	public static class DiagnoseAnalyseInsureBean implements Serializable , MultiItemEntity{

		private static final long serialVersionUID = 2591994986359308454L;
		public CompanyBean company;
		@SerializedName("total_cost")
		public String totalCost;
		@SerializedName("total_sum_insured")
		public String totalSumInsured;
		/**
		 * Has no SerializedName, like expendData below; they stay false and null unless the
		 * payload supplies them.
		 */
		public boolean isOpen;

        public List<DiagnoseInsureDetailBean> expendData;

		@Override
		public int getItemType() {
			return 14;
		}
	}

	public static class DiagnoseInsureDetailBean implements Serializable , MultiItemEntity{

		private static final long serialVersionUID = -7281530941211088536L;
		public int id;
		/**
		 * Capitalized as AbbrChiName, while this file's CompanyBean uses abbrChiName.
		 */
		public String AbbrChiName;
		public String cost;
		@SerializedName("created_at")
		public String createdAt;
		@SerializedName("updated_at")
		public String updatedAt;
		public int style;
		@SerializedName("end_at")
		public String endAt;
		/**
		 * Decodes into FPSecuMainBean, not the SecuMainBean used for funds.
		 */
		@SerializedName("fp_secu_main")
		public FPSecuMainBean secuMain;
		@SerializedName("start_at")
		public String startAt;
		@SerializedName("sum_insured")
		public String sumInsured;
		@SerializedName("user_id")
		public String userId;
		public int platform;
		@SerializedName("inner_code")
		public String innerCode;

		@Override
		public int getItemType() {
			return 13;
		}
	}

	/**
	 * A separate bean from the fund file's CompanyBean, with the same three fields.
	 */
	public static class CompanyBean implements Serializable {

		private static final long serialVersionUID = 2524841414280474630L;
		public String abbrChiName;
		public int code;
		public String chiName;
	}

	public static class FPSecuMainBean implements Serializable {

		private static final long serialVersionUID = -8276795164135512145L;
		/**
		 * An int, while the product and security codes below are strings; a missing key leaves 0.
		 */
		public int CompanyCode;

		public String FinProCode;
		public String ChiName;
		public String SecuAbbr;
		public String SecuCode;
	}
}
