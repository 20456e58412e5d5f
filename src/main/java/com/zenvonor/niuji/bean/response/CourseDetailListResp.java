/*
 * Gson-mapped response holding a list of course chapters, and each chapter holds its list of
 * periods. Both nested beans implement MultiItemEntity: chapters report view type 14 and periods
 * report 13. This lets a multi-type list adapter tell the two apart when they share one list.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CourseDetailListResp extends BaseResult implements Serializable {

	private static final long serialVersionUID = -5372969406577042147L;
	/**
	 * Top-level "data" array; each element is one chapter with its periods nested inside.
	 */
	public List<DataBean> data;

	public static class DataBean implements Serializable,MultiItemEntity {

		private static final long serialVersionUID = 2572567342517979082L;

		public String id;
		@SerializedName("chapter_serial")
		public int chapterSerial;
		@SerializedName("chapter_name")
		public String chapterName;
		@SerializedName("is_buy")
		public int isBuy;// 判断章是否可学习，1可学习，-1不可学习

		/**
		 * Periods of this chapter, decoded from the "period" key; null when the key is absent.
		 */
		public List<PeriodBean> period;

		@Override
		public int getItemType() {
			return 14;
		}
	}

	public static class PeriodBean implements Serializable,MultiItemEntity {

		private static final long serialVersionUID = 3223921347043915242L;
		public String id;
		@SerializedName("period_name")
		public String periodName;
		public int type;// 3 针对vip列表
		@SerializedName("video_url")
		public String videoUrl;
		/**
		 * Like isBought below, it has no SerializedName, so its JSON key follows the Gson naming
		 * policy.
		 */
		public int index;// 针对vip列表
		@SerializedName("is_free")
		public int isFree;
		@SerializedName("free_end_at")
		public int freeEndAt;

		/**
		 * A missing key leaves this false.
		 */
		public boolean isBought;

		@Override
		public int getItemType() {
			return 13;
		}
	}
}
