/*
 * Response model whose data object carries two strings, a code and a url, and both stay null when
 * the JSON leaves them out.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;

/**
 * OBS 返回实体
 */
public class ObsResp extends BaseResult {


    public ObsDataBean data;



    private static final long serialVersionUID = -2979664177922519700L;

    public static class ObsDataBean implements Serializable {

        public String code;
        public String url;

        private static final long serialVersionUID = -6638564516771138259L;
    }
}
