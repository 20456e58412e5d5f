/*
 * HTTP status codes kept as shared int constants, so response codes can be compared by name.
 */
package com.zenvonor.niuji.api;

public interface StatusCode {
    public static final int CODE_CREATED = 201;
    public static final int CODE_NO_CONTENT = 204;
    public static final int CODE_OK = 200;
    public static final int CODE_UNAUTHORIZED = 401;
    public static final int CODE_UNPROCESSABLE = 422;
    public static final int CODE_UPGRADE_REQUIRED = 426;
}
