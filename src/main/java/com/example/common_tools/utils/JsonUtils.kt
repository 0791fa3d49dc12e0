/*
 * Converts between JSON text and objects, with a new Gson per call; the Type overloads serve
 * generic targets such as lists.
 */
package com.example.common_tools.utils

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * Gson conversions; toJson is com.fenrilio.lib_utils.utils.JsonUtils.objToJson.
 */
object JsonUtils {

    fun <T> fromJson(json: String?, type: Type): T = Gson().fromJson(json, type)

    fun <T> fromJson(json: String?, clazz: Class<T>): T = Gson().fromJson(json, clazz)

    fun toJson(any: Any): String = com.fenrilio.lib_utils.utils.JsonUtils.objToJson(any)
}
