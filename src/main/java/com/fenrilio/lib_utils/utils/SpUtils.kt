/*
 * Wraps one private SharedPreferences file, storing booleans, numbers, strings and string sets
 * natively and any other object as Gson JSON text. Every save goes through saveObj, which picks
 * the put method by runtime type and then calls apply; getObj parses such JSON back into a given
 * type. One editor lives as long as the instance and is shared by all saves.
 */
package com.fenrilio.lib_utils.utils

import android.content.Context
import android.content.SharedPreferences
import java.lang.reflect.Type

@Suppress("UNCHECKED_CAST")
class SpUtils(context: Context, name: String) {
    private val sp: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    /**
     * Reused by every save; each put is followed at once by apply, so no change is left pending in
     * it.
     */
    private val edit: SharedPreferences.Editor = sp.edit()

    // 保存
    fun saveBoolean(key: String, value: Boolean) {
        saveObj(key, value)
    }

    fun saveInt(key: String, value: Int) {
        saveObj(key, value)
    }

    fun saveFloat(key: String, value: Float) {
        saveObj(key, value)
    }

    fun saveLong(key: String, value: Long) {
        saveObj(key, value)
    }

    fun saveString(key: String, value: String) {
        saveObj(key, value)
    }

    fun saveSetString(key: String, value: Set<String>) {
        saveObj(key, value)
    }

    // 取出
    fun getBoolean(key: String, defValue: Boolean = false): Boolean {
        return sp.getBoolean(key, defValue)
    }

    fun getInt(key: String, defValue: Int = 0): Int {
        return sp.getInt(key, defValue)
    }

    fun getFloat(key: String, defValue: Float = 0.0f): Float {
        return sp.getFloat(key, defValue)
    }

    fun getLong(key: String, defValue: Long = 0L): Long {
        return sp.getLong(key, defValue)
    }

    fun getString(key: String, defValue: String = ""): String? {
        return sp.getString(key, defValue)
    }

    fun getSetString(key: String, defValue: Set<String>): Set<String>? {
        return sp.getStringSet(key, defValue)
    }

    /**
     * 获取转换内容为对象的数据
     */
    fun <T> getObj(key: String, type: Type,  vararg typeArguments: Type): T? {
        // A missing or empty value yields null instead of a parse attempt.
        val value = sp.getString(key, "")
        return if (value.isNullOrEmpty()) null else JsonUtils.jsonToObj<T>(value, type, *typeArguments)
    }

    /**
     * 保存对象内容
     */
    fun saveObj(key: String, value: Any?) {
        when (value) {
            is Boolean -> {
                edit.putBoolean(key, value)
            }
            is Int -> {
                edit.putInt(key, value)
            }
            is Float -> {
                edit.putFloat(key, value)
            }
            is Long -> {
                edit.putLong(key, value)
            }
            is String -> {
                edit.putString(key, value)
            }
            is Set<*> -> {
                // Sets are stored as string sets, so callers must pass only String elements.
                edit.putStringSet(key, value as MutableSet<String>)
            }
            else -> {
                // A null string removes the key; any other object is stored as JSON.
                val saveValue = if (value == null) null else JsonUtils.objToJson(value)
                edit.putString(key, saveValue)
            }
        }
        // Applies to memory at once and writes to disk in the background.
        edit.apply()
    }

}
