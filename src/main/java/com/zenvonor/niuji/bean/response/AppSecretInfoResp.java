/*
 * Result carrying an app id and app secret pair for each of two platforms, qq and wechat, read
 * from snake_case keys into one shared nested type.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

public class AppSecretInfoResp extends BaseResult {
  private static final long serialVersionUID = 733025209436311337L;

  public SecretInfo qq;
  public SecretInfo wechat;

  public static class SecretInfo {
    @SerializedName("app_id")
    public String appId;
    @SerializedName("app_secret")
    public String appSecret;
  }
}
