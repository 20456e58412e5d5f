package com.zenvonor.niuji.utils;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.qcloud.tuikit.tuichat.bean.OfflineMessageBean;

/**
 * Offline push of the IM: the push intent carries the message as JSON in its "ext" extra, either
 * bare or wrapped in an "entity" object.
 */
public class BadgeUtils {

    private BadgeUtils() {
    }

    /**
     * The offline message of a push intent, or null when the intent carries none.
     */
    public static OfflineMessageBean parseOfflineMessage(Intent intent) {
        if (intent == null) {
            return null;
        }
        Bundle extras = intent.getExtras();
        String ext = extras == null ? null : extras.getString("ext");
        if (TextUtils.isEmpty(ext)) {
            return null;
        }
        try {
            JsonElement root = JsonParser.parseString(ext);
            if (!root.isJsonObject()) {
                return null;
            }
            JsonObject object = root.getAsJsonObject();
            JsonElement entity = object.has("entity") ? object.get("entity") : object;
            return JsonUtils.getSettingWithoutList().fromJson(entity, OfflineMessageBean.class);
        } catch (RuntimeException e) {
            LogUtils.e("BadgeUtils", e.getMessage());
            return null;
        }
    }
}
