/*
 * Maps a list of poster images, with the JSON key img landing in imgUrl.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

public class PosterResp extends BaseResult {
    private static final long serialVersionUID = -449710253661036796L;

    public static class PosterBean implements Serializable {
        private static final long serialVersionUID = -4427452298031354820L;

        public int id;
        public int type;
        @SerializedName("img")
        public String imgUrl;
        public boolean isAdd;

        /**
         * The class has no no-argument constructor, so Gson does not call this one. Parsed beans
         * keep isAdd false unless the JSON has an isAdd key. This constructor is used to build
         * entries in code.
         */
        public PosterBean(boolean isAdd, String imgUrl) {
            this.isAdd = isAdd;
            this.imgUrl = imgUrl;
        }
    }

    public List<PosterBean> data;
}
