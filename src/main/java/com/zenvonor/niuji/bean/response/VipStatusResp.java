/*
 * Holds the VIP status as one boolean, where an absent key reads as false.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

public class VipStatusResp extends BaseResult {
    private static final long serialVersionUID = -3399140198257905842L;

    public boolean status; //vip的状态

}
