/*
 * Maps data to a plain string rather than a nested object.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

public class PushUrlResp extends BaseResult {
    private static final long serialVersionUID = 7283745548228280507L;

    public String data;
}
