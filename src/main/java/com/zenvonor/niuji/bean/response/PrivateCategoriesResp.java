/*
 * Maps a list of categories, each with an int id and a name. A non-integer id makes Gson fail the
 * whole parse.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

public class PrivateCategoriesResp extends BaseResult {
    private static final long serialVersionUID = -4303049597068930877L;

    public static class CategoryBean implements Serializable {
        private static final long serialVersionUID = -14719701158719917L;

        public int id;
        public String name;
    }

    public List<CategoryBean> data;
}
