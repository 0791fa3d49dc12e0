/*
 * Converts objects to and from JSON with a fresh Gson per call.
 */
package com.fenrilio.lib_utils.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

@kotlin.Suppress("UNCHECKED_CAST")
object JsonUtils {

    fun <T> jsonToObj(
        json: String,
        rowType: Type,
        vararg typeArguments: Type
    ): T {
        // Joins raw type and arguments, e.g. List with User gives List<User>, so Gson keeps the
        // element types.
        val type = TypeToken.getParameterized(rowType, *typeArguments).type
        return Gson().fromJson(json, type)
    }


    fun objToJson(any: Any): String {
        return Gson().toJson(any)
    }

}
