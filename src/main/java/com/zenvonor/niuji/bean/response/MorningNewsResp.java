package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MorningNewsResp extends BaseResult implements MultiItemEntity {
    private static final long serialVersionUID = 6923730101959769727L;
    /**
     * 1,新闻
     * 2,套图
     * type=1:{
     * public_time，date类型，列表用到
     * sub_title,副标题
     * url,文章链接
     * share,分享链接
     * title,标题
     * status,是否置顶
     * is_show,是否新文章
     * id
     * share_number,分享被点击次数
     * share_user_number,分享拉新人数
     * sub_content,如果是套图，sub_content存放的是图片地址集合
     * }
     * <p>
     * share_number
     * share_user_number
     */

    public String id;
    public String title;
    /**
     * 是	string	详情需要的链接
     */
    public String share;
    /**
     * 否	string	是否置顶
     */
    public int status;
    public int type;
    /**
     * 否	string	列表显示时间
     */
    @SerializedName("public_time")
    public String publicTime;
    /**
     * 否	string	新闻副标题
     */
    @SerializedName("sub_content")
    public List<SubContentBean> subContent;
    /**
     * 否	boolean	是否显示NEW
     */
    @SerializedName("is_show")
    public boolean isShow;
    /**
     * 否	int	分享次数
     */
    @SerializedName("share_number")
    public int shareNumber;
    /**
     * 否	int	分享拉人人数
     */
    @SerializedName("share_user_number")
    public int shareUserNumber;

    @Override
    public int getItemType() {
        return 22;
    }

    /**
     * The JSON key abstract is mapped to abstractX because abstract is a Java keyword and cannot
     * name a field.
     */
    public static class SubContentBean implements Serializable {
        private static final long serialVersionUID = 2779679438301772485L;
        /**
         * 否	string	副标题
         */
        public String comment;
        /**
         * 是	string	0-文章 1-图片集合
         */
        public String url;
        /**
         * 是	string	副标题
         */
        @SerializedName("sub_title")
        public String subTitle;
        /**
         * 是	int	摘要
         */
        @SerializedName("abstract")
        public String abstractX;
    }
}
