package com.zenvonor.niuji.api;

/**
 * Callback for RequestBuilder.callback: a BaseResponseCallback whose type argument names the
 * response class the body is parsed into.
 */
public abstract class ApiCallback<T extends BaseResult> extends BaseResponseCallback<T> {
}
