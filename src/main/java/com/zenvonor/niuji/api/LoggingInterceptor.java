/*
 * Forwards each request unchanged down the OkHttp chain and logs nothing, whatever level is set.
 */
package com.zenvonor.niuji.api;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Hands each request on. NONE logs nothing.
 */
public class LoggingInterceptor implements Interceptor {

    public enum Level {
        /** 不打印 */
        NONE
    }

    /**
     * Ignores the given level and returns this same instance, so the call can be chained.
     */
    public LoggingInterceptor setLevel(Level level) {
        return this;
    }

    @Override
    public @NonNull Response intercept(@NonNull Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
