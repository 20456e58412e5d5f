/*
 * Gson-mapped customer field configuration, split under "data" into primary and secondary config
 * lists. Each ConfigBean describes one field: its title, module, visibility and required flags,
 * system-or-custom type, sort order, input hint, allowed values and a character-limit flag.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

// 获取客户字段配置信息
public class CustomFiledConfigResp extends BaseResult {

	private static final long serialVersionUID = -7392818067303820474L;
	public DataBean data;

	public static class DataBean implements Serializable {

		private static final long serialVersionUID = 6940345302376025834L;
		/**
		 * Neither list has a SerializedName, so their keys follow the Gson naming policy; each is
		 * null when absent.
		 */
		public List<ConfigBean> primaryConfigs;
		public List<ConfigBean> secondaryConfigs;
	}

	public static class ConfigBean implements Serializable {

		private static final long serialVersionUID = 8683619843032673554L;
		public int id;
		@SerializedName("main_id")
		public String mainId;
		@SerializedName("field_title")
		public String fieldTitle;
		@SerializedName("belong_module")
		public int belongModule;
		/**
		 * Like the other int flags here, a missing key leaves 0.
		 */
		@SerializedName("is_visit_out")
		public int isVisitOut;
		@SerializedName("is_required")
		public int isRequired;
		@SerializedName("status")
		public int status;
		@SerializedName("created_at")
		public String createdAt;
		@SerializedName("create_user_id")
		public String createUserId;
		@SerializedName("updated_at")
		public String updatedAt;

		public int type;// 0系统字段，1自定义字段
		/**
		 * An int, so ordering by it is numeric (2 before 10), not textual.
		 */
		public int sort; // eg 1 2 3
		@SerializedName("alert_text")
		public String alertText;// 输入提示

		/**
		 * Allowed values as strings; null when the key is absent.
		 */
		public List<String> value;//意向城市，类型

		@SerializedName("string_limit")
		public int stringLimit;// 0不限制字数，1限制字数

	}
}
