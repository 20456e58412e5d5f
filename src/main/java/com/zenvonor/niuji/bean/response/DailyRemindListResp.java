/*
 * Gson-mapped list of daily reminder messages. Each message has ids, a title, a type code with its
 * display string, a read flag, and created and expected-send times as strings. It also holds a
 * nested content bean with its own title and time. The nested beans do not implement Serializable.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.util.List;

//每日提醒列表
public class DailyRemindListResp extends BaseResult {

	private static final long serialVersionUID = -1379350736257921661L;

	public List<DailyRemindBean> data;

	public static class DailyRemindBean {

		/**
		 * The id is a String, while msgId below is an int.
		 */
		public String id;
		@SerializedName("msg_id")
		public int msgId;
		public String title;

		@SerializedName("msg_type")
		public int msgType; // 0开播提醒，1开场提醒，2 晨报早读提醒
		@SerializedName("msg_type_string")
		public String msgTypeStr;
		public DailyContentBean content;
		/**
		 * A missing key leaves 0, which reads as unread.
		 */
		@SerializedName("is_read")
		public int isRead;//0未读，1已读
		@SerializedName("created_at")
		public String createdAt;
		/**
		 * The "seed_at" key fills seeAt, kept as the raw string sent.
		 */
		@SerializedName("seed_at")
		public String seeAt;// 预计发送时间

	}

	public static class DailyContentBean {

		public String title;
		public String time;

	}
}
