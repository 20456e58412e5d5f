/*
 * Carries the diagnosis entry url, the questionnaire flag and the user id, with snake_case keys
 * mapped by Gson.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

public class DiagnoseEntrancesResp extends BaseResult{

    private static final long serialVersionUID = -3835648868340026609L;

    public String url; //诊断url
    /**
     * 是否填写调查问卷，决定在诊断界面显示本微调查问卷链接
     0 ：显示
     1: 不显示
     */
    @SerializedName("is_questionnaire")
    public int isQuestionnaire;

    /**
     * user_id is kept as a string.
     */
    @SerializedName("user_id")
    public String userId; //用户ID

}
