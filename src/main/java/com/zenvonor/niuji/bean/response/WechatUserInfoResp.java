/*
 * Holds user profile fields read under keys that match the field names as they stand, such as
 * headimgurl and unionid, plus a privilege list. sex is an int code.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * 微信用户信息
 */
public class WechatUserInfoResp extends BaseResult implements Serializable {
    private static final long serialVersionUID = 1327724350885190085L;

    public String openid;
    public String nickname;
    public int sex; //1为男性，2为女性
    public String province;
    public String city;
    public String country;
    public String headimgurl;
    public List<String> privilege;
    public String unionid;
}
