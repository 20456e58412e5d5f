/*
 * Lists banner entries in data, each with a name, link, image, type, update time and extend id. id
 * and order are Integer rather than int, so they stay null instead of reading as 0 when their key
 * is missing.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

public class MainBannerResp extends BaseResult {
    private static final long serialVersionUID = -5461339888818208095L;
    /**
     * 是	array	返回数据
     */
    public List<BannerBean> data;

    public static class BannerBean implements Serializable {
        private static final long serialVersionUID = 4126663944031490302L;
        /**
         * 否	int	地址图id
         */
        public Integer id;
        /**
         * 否	string	地址名称
         */
        public String name;
        /**
         * 否	string	地址链接
         */
        public String url;
        /**
         * 否	int	是否置顶
         */
        public Integer order;
        /**
         * 1,顶部图片
         * 2,半截图片
         * 3,双图片(首页、逛逛)
         */
        public int type;
        /**
         * 是	string	默认图片
         */
        public String img;
        /**
         * 否	string	改变时间
         */
        @SerializedName("updated_at")
        public String updatedAt;
        @SerializedName("extend_id")
        public String extendId;

        /**
         * 找私募顶部banner标识
         */
        public static final String DEFAULT_FIND = "default_find";
        /**
         * These static constants are not JSON fields, because Gson skips static fields. They serve
         * only as fixed marker strings.
         */
        public static final String DEFAULT_IMG = "default";
        public static final String DEFAULT_STUDIO = "default_studio";
        public static final String DEFAULT_IMG_COURSE = "default_course";
    }
}
