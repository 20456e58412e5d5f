package com.zenvonor.niuji.bean.pay;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

/**
 * Reply of the pay order request. For WeChat pay the body is JSON with the request parameters;
 * for Alipay it is the bare order string, which RequestHandler puts into alipayInfoString.
 */
public class PayStringResp extends BaseResult {
    private static final long serialVersionUID = 1L;

    private String appid;
    private String partnerid;
    private String prepayid;
    @SerializedName("package")
    private String packageX;
    private String noncestr;
    private String timestamp;
    private String sign;

    /**
     * The Alipay order string; not part of the JSON.
     */
    private transient String alipayInfoString;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getAlipayInfoString() {
        return alipayInfoString;
    }

    public void setAlipayInfoString(String alipayInfoString) {
        this.alipayInfoString = alipayInfoString;
    }
}
