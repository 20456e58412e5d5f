/*
 * Keeps the options and independent fund list responses in memory, with the time each was stored,
 * so callers can ask whether to fetch again. A value is stale when it is null or older than 30
 * minutes; each setter stamps the current time.
 */
package com.zenvonor.niuji.utils;

import com.zenvonor.niuji.bean.response.IndependentFundListResp;
import com.zenvonor.niuji.bean.response.OptionsResp;

public enum ShareUtil {
    INSTANCE;
    /**
     * 30 * 60 * 1000 = 1,800,000 ms, i.e. 30 minutes.
     */
    private static final long OPTIONS_REFRESH_INTERVAL = 30 * 60 * 1000;
    private static final long INDEPENDENT_LIST_REFRESH_INTERVAL = 30 * 60 * 1000;
    private OptionsResp options;
    private IndependentFundListResp independentList;
    private long optionsUpdateTime;
    private long independentListUpdateTime;

    public IndependentFundListResp getIndependentList() {
        return independentList;
    }

    public OptionsResp getOptions() {
        return options;
    }

    /**
     * The comparison is strictly greater: stored at t, the list is still fresh at t + 1,800,000 ms
     * and stale 1 ms later. Storing null makes it stale at once.
     */
    public boolean needRefreshIndependentList() {
        if (independentList == null) {
            return true;
        }
        return System.currentTimeMillis() - independentListUpdateTime > INDEPENDENT_LIST_REFRESH_INTERVAL;
    }

    public boolean needRefreshOptions(){
        if (options == null) {
            return true;
        }
        return System.currentTimeMillis() - optionsUpdateTime > OPTIONS_REFRESH_INTERVAL;
    }

    public void setIndependentList(IndependentFundListResp independentList) {
        this.independentList = independentList;
        independentListUpdateTime = System.currentTimeMillis();
    }

    public void setOptions(OptionsResp options) {
        this.options = options;
        optionsUpdateTime = System.currentTimeMillis();
    }
}
