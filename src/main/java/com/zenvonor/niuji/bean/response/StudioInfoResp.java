/*
 * Carries studio details at the top level of the result rather than under a data field, plus a
 * list of images that each hold a name and url.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * 工作室的相关信息返回
 */
public class StudioInfoResp extends BaseResult {
    private static final long serialVersionUID = 1657211725598528127L;

    public String company;
    public String name;
    public String no;
    public int type;
    public String title;
    /**
     * The list stays null when the JSON has no img key, because Gson leaves absent fields unset.
     */
    public List<ImgBean> img;

    public static class ImgBean implements Serializable{
        private static final long serialVersionUID = -6327960381873837063L;
        @SerializedName("name")
        public String name;
        @SerializedName("url")
        public String url;
    }
}
