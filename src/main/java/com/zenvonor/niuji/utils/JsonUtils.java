package com.zenvonor.niuji.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.zenvonor.niuji.api.gsonformat.ListDefault0Adapter;

import java.util.List;

/**
 * Gson setup of the app. The lenient setting reads a list field that is not a JSON array as an
 * empty list; the plain one is what that list adapter itself parses arrays with.
 */
public class JsonUtils {

    private static final Gson GSON = new GsonBuilder()
            .registerTypeHierarchyAdapter(List.class, new ListDefault0Adapter())
            .create();
    private static final Gson GSON_WITHOUT_LIST = new Gson();

    private JsonUtils() {
    }

    public static Gson getSetting() {
        return GSON;
    }

    public static Gson getSettingWithoutList() {
        return GSON_WITHOUT_LIST;
    }

    public static String toJsonString(Object object) {
        return GSON.toJson(object);
    }

    /**
     * Null when json is null, empty or not valid for the class.
     */
    public static <T> T toObject(String json, Class<T> clazz) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            LogUtils.e("JsonUtils", e.getMessage());
            return null;
        }
    }
}
