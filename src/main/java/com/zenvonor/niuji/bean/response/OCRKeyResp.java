/*
 * Response model holding a credentials object at its root rather than under data, carrying a
 * temporary key pair and a session token as three strings.
 */
package com.zenvonor.niuji.bean.response;

import com.zenvonor.niuji.api.BaseResult;

public class OCRKeyResp extends BaseResult {
    public CredentialsBean credentials;


    private static final long serialVersionUID = 4866167482793625113L;

    public static class CredentialsBean {

        public String tmpSecretKey;
        public String tmpSecretId;
        public String sessionToken;
    }
}
