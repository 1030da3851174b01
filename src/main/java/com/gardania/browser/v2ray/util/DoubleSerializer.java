/*
 * A Gson serializer that casts the value to Double and delegates to JsonUtil.serializeDouble with
 * the same type and context. A value of another type throws ClassCastException.
 */
package com.gardania.browser.v2ray.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class DoubleSerializer implements JsonSerializer {
    @Override
    public final JsonElement serialize(Object obj, Type kType, JsonSerializationContext kSerializationContext) {
        return JsonUtil.serializeDouble((Double) obj, kType, kSerializationContext);
    }
}
