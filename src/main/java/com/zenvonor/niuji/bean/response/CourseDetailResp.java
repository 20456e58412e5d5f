/*
 * Gson-mapped course detail response in which a single DataBean under "data" carries the course's
 * name, cover, prices, purchase flag, notice text, expert and studio info, and a list of labels.
 * Each LabelsBean carries a PivotBean that pairs a course id with a label id. The nested beans
 * implement Serializable, so the whole object graph can go through Java serialization.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

// 课程详情
public class CourseDetailResp extends BaseResult {

	private static final long serialVersionUID = -6485481628906278900L;
	public DataBean data;

	public static class DataBean implements Serializable {

		private static final long serialVersionUID = 764249493310129627L;
		public String id;
		@SerializedName("course_name")
		public String courseName;
		@SerializedName("course_cover")
		public String courseCover;
		@SerializedName("course_type")
		public int courseType;
		@SerializedName("follow_type")
		public int followType;
		@SerializedName("expert_type")
		public int expertType;
		@SerializedName("follow_string")
		public String followString;
		@SerializedName("follow_code")
		public String followCode;
		@SerializedName("expert_id")
		public String expertId;
		@SerializedName("expert_name")
		public String expertName;
		/**
		 * course_price and original_price both decode into doubles; a missing key leaves 0.0.
		 */
		@SerializedName("course_price")
		public double coursePrice;
		@SerializedName("original_price")
		public double originalPrice;
		@SerializedName("course_description")
		public String courseDescription;
		/**
		 * One string per element of the JSON array; null when the key is absent.
		 */
		@SerializedName("course_details")
		public List<String> courseDetails;

		/**
		 * A missing key leaves 0, which is neither of the two values named in the note.
		 */
		@SerializedName("is_buy")
		public int isBuy;// 1已购买，-1未购买
		@SerializedName("course_app_notice")
		public String courseAppNotice;// app顶部提示

		@SerializedName("studio_name")
		public String studioName;
		@SerializedName("studio_avatar")
		public String studioAvatar;
		@SerializedName("studio_url")
		public String studioUrl;
		/**
		 * Each label's pivot ties it back to a course id and a label id.
		 */
		@SerializedName("labels")
		public List<LabelsBean> labels;
		@SerializedName("avatar")
		public String avatar;
		@SerializedName("expert_description")
		public String expertDescription;
	}

	public static class LabelsBean implements Serializable{

		private static final long serialVersionUID = -3124604302914233345L;

		@SerializedName("id")
		public int id;
		@SerializedName("title")
		public String title;
		/**
		 * Unlike the other label fields it has no SerializedName, so its key follows the Gson
		 * naming policy.
		 */
		public String secuCode;
		@SerializedName("type")
		public int type;
		@SerializedName("pivot")
		public PivotBean pivot;
	}

	public static class PivotBean implements Serializable{

		private static final long serialVersionUID = -5188983909366445862L;

		/**
		 * The course id is kept as a String and the label id as an int, matching how each is sent.
		 */
		@SerializedName("courses_id")
		public String coursesId;
		@SerializedName("label_id")
		public int labelId;
	}
}
