/*
 * Response model that wraps one MorningNewsResp under data, reusing that class as the detail
 * payload.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

/**
 * 晨报详情
 */
public class NewMorningNewsResp extends BaseResult {


    public MorningNewsResp data;


    private static final long serialVersionUID = 2769739905568235286L;


}
