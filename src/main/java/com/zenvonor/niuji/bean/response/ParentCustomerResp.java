/*
 * Maps a list of id and name pairs. data is null when the key is absent, so callers iterate it
 * only after a null check.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;
import java.util.List;

public class ParentCustomerResp extends BaseResult {
    private static final long serialVersionUID = 3584230219434523370L;

    public static class ParentCustomerBean implements Serializable {
        private static final long serialVersionUID = 3015878273988620316L;

        public String id;
        public String name;
    }

    public List<ParentCustomerBean> data;
}
