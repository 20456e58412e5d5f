/*
 * Single callback through which a finished Request reaches its listener.
 */
package com.zenvonor.niuji.api;

public interface ResponseListener<T> {
    void onResponse(Request request);
}
