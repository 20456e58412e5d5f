/*
 * Maps two flags from a fund unlock check.
 */
package com.zenvonor.niuji.bean.response;

import com.google.gson.annotations.SerializedName;
import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;

public class PrivateFundUnlockCheckResp extends BaseResult {
    private static final long serialVersionUID = -4843251746170925004L;

    public static class PrivateFundUnlockCheckBean implements Serializable {
        private static final long serialVersionUID = 2916105520605826081L;

        @SerializedName("private")
        public boolean isPrivate;
        public boolean question;
    }

    public PrivateFundUnlockCheckBean data;
}
