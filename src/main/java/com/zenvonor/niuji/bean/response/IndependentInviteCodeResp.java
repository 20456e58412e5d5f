/*
 * Gson fills this response with an invite code returned as a plain string under data.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

public class IndependentInviteCodeResp extends BaseResult {

    private static final long serialVersionUID = -8140630823498765972L;

    public String data;
}
