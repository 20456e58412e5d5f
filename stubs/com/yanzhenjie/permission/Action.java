// Stand-in for AndPermission's Action (com.yanzhenjie.permission): receives the result of a request.
package com.yanzhenjie.permission;

public interface Action<T> {
    void onAction(T data);
}
