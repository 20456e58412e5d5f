/*
 * Deprecated Gson-mapped customer list. Each DataBean holds identity, contact, level, status,
 * source and location strings, plus nested user info, a clue count, chat info and a parent
 * customer name object.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * 客户列表
 */
@Deprecated
public class CustomerListResp extends BaseResult {

	private static final long serialVersionUID = 4663458894696204650L;
	public List<DataBean> data;

	/**
	 * Each entry extends BaseResult as well, so it inherits whatever BaseResult declares.
	 */
	public static class DataBean extends BaseResult implements Serializable {

		private static final long serialVersionUID = 7475582550085473456L;
		public int id;
		/**
		 * An int, unlike the String-typed status and level below; a missing key leaves 0.
		 */
		public int type;// 0已验证，1未验证
		@SerializedName("main_id")
		public String mainId;
		public String name;
		public String level;// 重点维护客户，价值客户
		/**
		 * A String even though the note lists 0 and 1, so checks must compare against "0" or "1"
		 * as text.
		 */
		public String status;// 0 不屏蔽，1已屏蔽
		public String note; // 所在城市 eg【广东 深圳】
		public String source; // 客户来源
		@SerializedName("phone_number")
		public String phoneNumber;
		@SerializedName("follow_up_user_id")
		public String followUpUserId;
		@SerializedName("user_id")
		public String userId;
		@SerializedName("risk_tolerance")
		public String riskTolerance;//风险承受(保守型，平稳型，激进型)
		@SerializedName("updated_at")
		public String updatedAt;
		@SerializedName("parent_customer_id")
		public String parentCustomerId;
		public String time;// 创建时间
		public String state;
		public String country;
		public String city;
		public String address;
		public CluesResp.UserBean user;
		/**
		 * Carries only a times count, decoded from the "clue" key.
		 */
		public CluesBean clue;
		@SerializedName("user_item")
		public UserItemBean userItem;
		/**
		 * An object holding a name field, not a plain string, so read parentCustomerName.name.
		 */
		@SerializedName("parent_customer_name")
		public ParentCustomerNameBean parentCustomerName;

	}

	public static class UserItemBean implements Serializable {

		private static final long serialVersionUID = 8503312955477295069L;

		/**
		 * A missing key leaves 0.
		 */
		@SerializedName("chat_status")
		public int chatStatus;
		@SerializedName("chat_name")
		public String chatName;
		@SerializedName("avatar")
		public String avatar;


	}

	public static class CluesBean implements Serializable {

		private static final long serialVersionUID = -5630603422265429680L;
		public int times;
	}

	public static class  ParentCustomerNameBean implements Serializable {

		private static final long serialVersionUID = 637323219760183097L;
		public String name;
	}

}
