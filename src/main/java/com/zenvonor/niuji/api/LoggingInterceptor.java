package com.zenvonor.niuji.api;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.utils.LogUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * Logs requests and responses at the chosen level. NONE logs nothing.
 */
public class LoggingInterceptor implements Interceptor {

    private static final String TAG = "LoggingInterceptor";
    /**
     * At most this many bytes of a response body are logged at level BODY.
     */
    private static final long MAX_BODY_LOG = 64 * 1024;

    public enum Level {
        /** 不打印 */
        NONE,
        /** 请求行和响应行 */
        BASIC,
        /** 另加请求头和响应头 */
        HEADERS,
        /** 另加请求体和响应体 */
        BODY
    }

    private volatile Level level = Level.NONE;

    public LoggingInterceptor setLevel(Level level) {
        this.level = level;
        return this;
    }

    public Level getLevel() {
        return level;
    }

    @Override
    public @NonNull Response intercept(@NonNull Chain chain) throws IOException {
        Level level = this.level;
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        LogUtils.d(TAG, "--> " + request.method() + " " + request.url());
        if (level != Level.BASIC) {
            LogUtils.d(TAG, request.headers().toString());
        }
        RequestBody requestBody = request.body();
        if (level == Level.BODY && requestBody != null) {
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            LogUtils.d(TAG, buffer.readUtf8());
        }
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        LogUtils.d(TAG, "<-- " + response.code() + " " + response.request().url() + " (" + tookMs + "ms)");
        if (level != Level.BASIC) {
            LogUtils.d(TAG, response.headers().toString());
        }
        if (level == Level.BODY && response.body() != null) {
            // peekBody leaves the body unread for the caller.
            LogUtils.d(TAG, response.peekBody(MAX_BODY_LOG).string());
        }
        return response;
    }
}
