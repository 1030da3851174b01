package com.gardania.browser.v2ray.util

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import java.lang.reflect.Type

object JsonUtil {
    private val gson = Gson()

    fun toJson(src: Any?): String = gson.toJson(src)

    /**
     * An empty string gives null.
     */
    fun <T> fromJson(src: String, cls: Class<T>): T? = gson.fromJson(src, cls)

    /**
     * A whole number is written without its fraction (1.0 as 1), since the core reads ports and
     * counts as integers.
     */
    @JvmStatic
    fun serializeDouble(src: Double?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        if (src == null) return JsonNull.INSTANCE
        return if (src == Math.rint(src) && !src.isInfinite()) JsonPrimitive(src.toLong()) else JsonPrimitive(src)
    }
}
