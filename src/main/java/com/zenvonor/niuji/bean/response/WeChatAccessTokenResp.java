/*
 * Holds an access token reply read from snake_case keys: the token, a refresh token, its expiresIn
 * lifetime as an int, an open id and a scope.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

public class WeChatAccessTokenResp extends BaseResult {
    private static final long serialVersionUID = -2198941427096770960L;

    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("expires_in")
    public int expiresIn;
    @SerializedName("refresh_token")
    public String refreshToken;
    public String openid;
    public String scope;
}
