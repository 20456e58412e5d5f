/*
 * Gson-mapped list of customer analysis entries. Each entry pairs a customer id and user id with
 * created and updated times kept as strings, a type and item text, and a user object reused from
 * CluesResp.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

//客户分析
public class CustomerAnalyseResp extends BaseResult {

	private static final long serialVersionUID = 8975526568706202215L;
	public List<AnalyseBean> data;

	public static class AnalyseBean implements Serializable {

		private static final long serialVersionUID = -6693237604793305293L;
		@SerializedName("customer_id")
		public String customerId;
		@SerializedName("user_id")
		public String userId;

		/**
		 * The keys created_at and updated_at land in createAt and updateAt.
		 */
		@SerializedName("created_at")
		public String createAt;
		@SerializedName("updated_at")
		public String updateAt;
		public String type;
		public String item;
		public CluesResp.UserBean user;

	}

}
