/*
 * Adds one int amount to BaseResult; an absent or null amount key parses as 0.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

public class OxHornWalletResp extends BaseResult {
    private static final long serialVersionUID = 5818568843576230783L;

    public int amount;
}
