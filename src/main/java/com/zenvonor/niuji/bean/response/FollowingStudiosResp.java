/*
 * Page of followed studios reusing DiscoverResp.StudioInfoBean, with the last page number for
 * paging.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.util.List;

public class FollowingStudiosResp extends BaseResult {
    private static final long serialVersionUID = 8863675499312972354L;

    public List<DiscoverResp.StudioInfoBean> data;

    /**
     * Read from last_page; stays 0 when absent.
     */
    @SerializedName("last_page")
    public int lastPage;
}
