/*
 * Declares two GET calls on the base path that return raw String bodies, each passing stream
 * parameters through static request headers.
 */
package com.zenvonor.niuji.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface LiveApi {
    @GET("/")
    @Headers("WS_URL: push.stream.example/live/channel&WS_RETIP_NUM=6&WS_URL_TYPE=1")
    Call<String> onLiveStart();

    @GET("/")
    @Headers({"WS_URL: flv.stream.example/live/channel", "WS_RETIP_NUM: 6", "WS_URL_TYPE: 1"})
    Call<String> onWatchStart();
}
