/*
 * Gson-mapped list of course category tabs, each with an int id, a name and an English name; the
 * fields carry no SerializedName, so their keys follow the Gson naming policy.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

//类型
public class CourseTypeResp extends BaseResult {

	private static final long serialVersionUID = 2549519797697202940L;

	public List<CourseTabBean> data;

	public static class CourseTabBean implements Serializable {

		private static final long serialVersionUID = 7864021625861427173L;
		public int id;
		public String name;
		public String english;

	}
}
