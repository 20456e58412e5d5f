/*
 * Maps data as a single boolean; a missing or null data key reads as false.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

public class PrivateFundUnlockResp extends BaseResult {
    private static final long serialVersionUID = -5047922451969460828L;

    public boolean data;
}
