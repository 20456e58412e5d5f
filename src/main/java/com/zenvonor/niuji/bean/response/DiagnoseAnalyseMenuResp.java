/*
 * Gson-mapped list of diagnosis menu codes; data is a plain integer list whose values follow the
 * note.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

import java.util.List;

//诊断菜单
public class DiagnoseAnalyseMenuResp extends BaseResult {

	private static final long serialVersionUID = -3910182285017293998L;
	public List<Integer> data;//1为基金、2为保险、3为其他

}
