/*
 * Holds a QR code result, with the qr_code value in qrCode and an accompanying text string.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

/**
 * 获取微信二维码
 */
public class WxQrCodeResp extends BaseResult {
    private static final long serialVersionUID = 5925076446780384467L;

    @SerializedName("qr_code")
    public String qrCode;
    public String text;
}
