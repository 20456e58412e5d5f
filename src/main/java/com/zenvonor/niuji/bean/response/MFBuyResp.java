/*
 * Carries one url field directly on the response, with no data wrapper.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

public class MFBuyResp extends BaseResult {
    private static final long serialVersionUID = -2824770992837663815L;

    public String url;
}
