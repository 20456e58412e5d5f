package com.zenvonor.niuji.api;

@SuppressWarnings("ALL")
public interface ErrorCodes {
    /*HTTP*/
    /**
     * 错误的访问请求
     */
    int HTTP_UNAUTHORIZED = 401;
    /**
     * 禁止访问
     */
    int HTTP_FORBIDDEN = 403;
    /**
     * url not found
     */
    int HTTP_NOT_FOUND = 404;
    /**
     * 请求超时
     */
    int HTTP_REQUEST_TIMEOUT = 408;
    /**
     * 服务器出错
     */
    int HTTP_SERVER_ERROR = 500;
    /**
     * 坏网关
     */
    int HTTP_BAD_GATEWAY = 502;
    /**
     * 停止服务
     */
    int HTTP_SERVICE_UNAVAILABLE = 503;
    /**
     * 网关超时
     */
    int HTTP_GATEWAY_TIMEOUT = 504;
    /*异常*/
    /**
     * 框架中未定义异常
     */
    int ERROR_GENERIC = 1000;
    /**
     * json解析异常
     */
    int ERROR_DATA_PARSE = 1001;
    /**
     * 网络连接异常
     */
    int ERROR_NO_NETWORK = 1002;
    /**
     * 除了网络和解析以外的异常
     */
    int ERROR_OTHER = 1003;
    /**
     * 证书异常
     */
    int ERROR_SSL = 1004;
}
