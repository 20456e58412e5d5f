/*
 * Gson fills this response with a single sign string under data, used by the IM setup.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

public class IMKeyResp extends BaseResult {

    private static final long serialVersionUID = -3666227689352657783L;

    public IMDataBean data;

    /**
     * Only sign is read; data stays null if its key is missing from the payload.
     */
    public static class IMDataBean {
        public String sign;
    }
}
