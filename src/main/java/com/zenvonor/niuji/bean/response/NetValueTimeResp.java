/*
 * Response model that carries a single date string at its root, next to whatever BaseResult
 * declares.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

/**
 * 基金最新净值返回数据
 */
public class NetValueTimeResp extends BaseResult {


    public String date;


    private static final long serialVersionUID = -5474154418557672171L;
}
