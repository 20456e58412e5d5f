package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class InformationBannerResp extends BaseResult {
    private static final long serialVersionUID = -2444203949178728717L;
    /**
     * 1	否	array
     * 否	int	公告id
     * 否	int	公告类型（1-普通公告 2-跳转链接 3-跳转图文）
     * 否	string	公告名称
     * 是	string	公告链接
     * 是	string	公告图片
     * 否	string	公告内容
     */
    public List<InformationData> data;

    public static class InformationData implements Serializable, MultiItemEntity {

        private static final long serialVersionUID = 8315663086630208753L;
        public int id;
        public int type;
        public String name;
        public String url;
        public String img;
        public String title;
        /**
         * 公告类型为3时的跳转链接
         */
        @SerializedName("ad_img")
        public String adImg;
        /**
         * 公告类型为3时的跳转文字
         */
        @SerializedName("ad_span")
        public String adSpan;
        public String ad;

        /**
         * Every banner reports item type 607 whatever its type field holds, so all entries share
         * one item type.
         */
        @Override
        public int getItemType() {
            return 607;
        }
    }

}
