/*
 * Gson-mapped list of default report periods. Each period carries its week both as a string and as
 * the int nthWeek, along with a start time string and a title.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.util.List;

//默认周期区间
public class DefaultReportResp extends BaseResult {

	public List<DefaultReportBean> data;

	public static class DefaultReportBean {

		public String week;// 第几周
		/**
		 * A missing key leaves 0, while the String week above stays null.
		 */
		@SerializedName("nth_week")
		public int nthWeek;// 第几周
		@SerializedName("start_at") // 开始时间
		public String startAt;
		public String title;// 标题

	}
}
