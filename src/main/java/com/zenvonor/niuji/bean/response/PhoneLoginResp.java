package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

/**
 * Reply of a login (SMS code or third-party account): the user's access token.
 */
public class PhoneLoginResp extends BaseResult {
    private static final long serialVersionUID = 1L;

    @SerializedName("access_token")
    public String accessToken;
}
