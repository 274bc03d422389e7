/*
 * Wraps one shared lenient Gson instance for JSON conversion in both directions, and logs every
 * string before parsing it.
 */
package com.tallevia.arac.kiralama.util

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

object GSON {
    var gson = GsonBuilder().setLenient().create()
    inline fun <reified T> fromJson(json: String): T {
        Logger("json $json")
        // The anonymous TypeToken subclass captures the reified T with its generic arguments, so
        // List<String> parses as that.
        val type: Type = object : TypeToken<T?>() {}.type
        return gson.fromJson<T>(json, type)
    }

    fun toJson(any: Any): String {
        return gson.toJson(any)
    }

    public fun toJson(jsonElement: JsonElement): String {
        return gson.toJson(jsonElement)
    }
}
