/*
 * Holds app update info in one bean under data: the version, a message, a url and an int status
 * whose values this class does not define.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;

/**
 * 获取APP的更新地址
 */
public class UpdateResp extends BaseResult {

    private static final long serialVersionUID = 922984496692898360L;
    public DataBean data;

    public static class DataBean  implements Serializable {
        private static final long serialVersionUID = 2512923901163479800L;
        public String version;
        public String message;
        public String url;
        public int status;
    }

}
