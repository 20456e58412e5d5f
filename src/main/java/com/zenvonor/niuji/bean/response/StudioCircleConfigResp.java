/*
 * Maps a reply whose whole payload is one boolean under data; a missing key leaves it false.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

/**
 * 工作室配置信息
 */
public class StudioCircleConfigResp extends BaseResult {


    private static final long serialVersionUID = -1127993852295030807L;

    public boolean data;
}
