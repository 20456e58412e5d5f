package com.zenvonor.niuji.api;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.utils.AppVersionUtil;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    @Override
    public @NonNull Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        String query = url.toString();
        String token = NiujiApp.getApp().getUserToken();
        String tokenHeader = "Bearer " + token;
        String baseUrlFromRequest = request.header("header_replace_base_url");
        // a request meant for an outside host (WeChat's API) never carries the app's token
        boolean outsideHost = !TextUtils.isEmpty(baseUrlFromRequest);
        // a run pointed at a stand-in backend (-Dniuji.baseUrl) keeps requests meant for outside
        // hosts (WeChat's API) on it as well
        if (outsideHost && System.getProperty("niuji.baseUrl") == null) {
            String host = url.host();
            String base = url.isHttps() ? "https://" + host : "http://" + host;
            query = query.replace(base, baseUrlFromRequest);
        }
        Request.Builder builder = chain.request().newBuilder()
                .url(query)
                .addHeader("Connection", "keep-alive")
                .addHeader("Accept", "*/*")

                .addHeader("platform", "android")  //标志请求端的终端
                .addHeader("app-version", AppVersionUtil.getVersionName(NiujiApp.getApp()));
        if (!outsideHost) {
            builder.addHeader("Authorization", tokenHeader);
        }
        return chain.proceed(builder.build());
    }
}
