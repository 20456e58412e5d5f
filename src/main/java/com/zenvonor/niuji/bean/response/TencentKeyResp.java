/*
 * Holds temporary credentials from the server: a session token with a secret id and key in a
 * nested bean, plus timing fields and a request id at the top level.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

import java.io.Serializable;

/**
 * 从服务器中获取腾讯TOKEN
 */
public class TencentKeyResp extends BaseResult {
    private static final long serialVersionUID = 1859250521108059201L;

    public CredentialsBean credentials;
    /**
     * expiredTime and startTime are ints and expiration is a string, each kept as sent.
     */
    public int expiredTime;
    public String expiration;
    public String requestId;
    public int startTime;

    public static class CredentialsBean implements Serializable{
        private static final long serialVersionUID = 8990114067571987344L;
        public String sessionToken; //TOKEN
        public String tmpSecretId; //secret id
        public String tmpSecretKey; //secret key
    }
}
