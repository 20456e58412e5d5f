/*
 * Adds one int code to BaseResult; an absent key leaves it 0.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

public class OxHornPayResp extends BaseResult {
    private static final long serialVersionUID = -5255230502916174880L;

    public int code;
}
