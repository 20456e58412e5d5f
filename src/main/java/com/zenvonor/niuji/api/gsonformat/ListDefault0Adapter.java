/*
 * Gson deserializer for list-typed fields that does not throw on bad input. A JSON array is parsed
 * into the requested list type by the Gson returned from JsonUtils.getSettingWithoutList(). Any
 * other element, or any exception while parsing, yields an empty list.
 */
package com.zenvonor.niuji.api.gsonformat;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.zenvonor.niuji.utils.JsonUtils;
import com.zenvonor.niuji.utils.LogUtils;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class ListDefault0Adapter implements JsonDeserializer<List<?>> {
  @Override
  public List<?> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
      throws JsonParseException {
    try {
      if (json.isJsonArray()) {
        return (List<?>) JsonUtils.getSettingWithoutList().fromJson(json, typeOfT);
      } else {
        return Collections.emptyList();
      }
    } catch (Exception e) {
      LogUtils.e("ListDefault0Adapter", e.getMessage());
      // Collections.emptyList() is immutable, so a caller that adds to the result gets
      // UnsupportedOperationException.
      return Collections.emptyList();
    }
  }
}
