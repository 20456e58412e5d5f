/*
 * Builds an encrypted request body. A parameter map, seeded with the app version, the system
 * version and an optional device ID and token, is extended through chained params() calls.
 * create() then serializes the map to JSON, logs it and encrypts it with CryptoUtil.
 */
package com.zenvonor.niuji.api;

import android.text.TextUtils;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.utils.AppEnvironment;
import com.zenvonor.niuji.utils.AppVersionUtil;
import com.zenvonor.niuji.utils.CryptoUtil;
import com.zenvonor.niuji.utils.JsonUtils;
import com.zenvonor.niuji.utils.LogUtils;
import com.zenvonor.niuji.utils.PreferencesUtil;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@Deprecated
@SuppressWarnings("WeakerAccess")
public class RequestParamsBuilder {

    private HashMap<String, Object> paramMap;

    public RequestParamsBuilder() {
        paramMap = new HashMap<>();
        // The Android ID is included only once the agreement preference is true.
        if (PreferencesUtil.getBoolean(NiujiApp.getApp(), "preference_agreement_confirmed")) {
            paramMap.put("android_id", AppEnvironment.getAndroidId(NiujiApp.getApp()));
        }
        paramMap.put("version", AppVersionUtil.getVersionName(NiujiApp.getApp()));
        paramMap.put("platForm", AppVersionUtil.getSystemVersion());
        String token = NiujiApp.getApp().getUserToken();
        // A missing or empty token is left out rather than sent empty.
        if (!TextUtils.isEmpty(token)) {
            paramMap.put("token", token);
        }
    }

    public RequestBody create() {
        String json = JsonUtils.toJsonString(paramMap);
        LogUtils.printJson(NiujiApp.getApp().getString(R.string.app_name), json, "requestParams");
        String secret = CryptoUtil.base64Encrypted(json, "");
        return RequestBody.create(MediaType.parse(""), secret);
    }

    /**
     * A repeated key, including a seeded one, overwrites the earlier value.
     */
    public RequestParamsBuilder params(String key, Object value) {
        paramMap.put(key, value);
        return this;
    }
}
