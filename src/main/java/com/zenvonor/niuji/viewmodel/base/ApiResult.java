/*
 * Wraps a network request outcome for LiveData. The one-argument constructor marks success and
 * holds the response. The two-argument constructor marks failure and holds an error code and error
 * body.
 */
package com.zenvonor.niuji.viewmodel.base;

import com.zenvonor.niuji.api.BaseResult;

/**
 * 网络请求返回值对应的包装对象
 * 使用场景：与 LiveData 配合使用，作为 LiveData 返回
 *
 * 是对客户端接口返回结果的封装，类型为 Java Bean
 *
 * @see OptionViewModel
 */
public class ApiResult<T extends BaseResult> {

    private T data;
    private int errorCode;
    private BaseResult errorData;
    /**
     * Fixed at construction. On success errorCode stays 0 and errorData stays null; on failure
     * data stays null.
     */
    private final boolean success;

    public ApiResult(T data) {
        this.data = data;
        this.success = true;
    }

    public T getData() {
        return data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public BaseResult getErrorData() {
        return errorData;
    }

    public boolean isSuccess() {
        return success;
    }

    public ApiResult(int errorCode, BaseResult errorData) {
        this.success = false;
        this.errorCode = errorCode;
        this.errorData = errorData;
    }
}
