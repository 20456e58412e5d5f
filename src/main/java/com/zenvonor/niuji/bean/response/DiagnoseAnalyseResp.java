/*
 * Gson-mapped list of advisor diagnosis requests. Each request holds sender and receiver user ids,
 * inquiry images and text, a status code and a creation time. It also has two MyItemBean profiles,
 * one from "my_item" and one from "teacher_item", plus a user with an id and a name.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

//投顾诊断
public class DiagnoseAnalyseResp extends BaseResult {

	private static final long serialVersionUID = 5200814601870776724L;
	public List<DiagnoseAnalyseBean> data;

	public static class DiagnoseAnalyseBean implements Serializable {

		private static final long serialVersionUID = -4587707976454085686L;
		public int id;
		@SerializedName("from_user_id")
		public String fromUserId;
		@SerializedName("to_user_id")
		public String toUserId;
		/**
		 * One string per element of the JSON array; null when the key is absent.
		 */
		@SerializedName("inquiry_img")
		public List<String> inquiryImg;
		/**
		 * A missing key leaves 0.
		 */
		public int status;
		@SerializedName("inquiry_cont")
		public String inquiryCont;
		@SerializedName("created_at")
		public String createdAt;
		@SerializedName("my_item")
		public MyItemBean myItem;
		/**
		 * The same bean type as myItem, so both sides share the avatar, chat name and user id
		 * shape.
		 */
		@SerializedName("teacher_item")
		public MyItemBean teacherItem;
		/**
		 * Uses this file's own UserBean with just an id and a name, not the one in CluesResp.
		 */
		public UserBean user;

	}

	public static class MyItemBean implements Serializable {

		private static final long serialVersionUID = 3833576271776392141L;
		public String avatar;
		@SerializedName("chat_name")
		public String chatName;
		@SerializedName("user_id")
		public String userId;
	}

	public static class UserBean implements Serializable {

		private static final long serialVersionUID = 3031919299915078740L;
		public String id;
		public String name;

	}
}
