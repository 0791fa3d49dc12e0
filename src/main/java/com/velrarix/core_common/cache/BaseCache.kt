/*
 * Gives subclasses a named SharedPreferenceUtils store opened by init, and a clear() that resets
 * their String, Int and Long fields by reflection to "", 0 and -1L, then clears the store and
 * returns its result. init must run before clear or getSpUtils, since spUtils is lateinit.
 */
package com.velrarix.core_common.cache

import android.content.Context
import com.example.common_tools.utils.LogUtils
import com.example.common_tools.utils.SharedPreferenceUtils
import java.lang.reflect.Modifier

abstract class BaseCache {

    /**
     * The getter is renamed so it does not clash with getSpUtils() below, which has the same JVM
     * signature.
     */
    @get:JvmName("spUtilsValue")
    protected lateinit var spUtils: SharedPreferenceUtils

    /** The same preferences as [spUtils], for subclasses that read them through a getter. */
    protected fun getSpUtils(): SharedPreferenceUtils = spUtils

    protected fun init(context: Context, name: String) {
        spUtils = SharedPreferenceUtils(context, name)
    }

    /**
     * declaredFields covers only fields of the runtime subclass, not inherited ones; nullable Int
     * or Long fields are boxed types, so they match no branch and are left unchanged.
     */
    fun clear(): Boolean {
        // 遍历当前对象的所有字段
        javaClass.declaredFields.forEach { field ->
            // 检查字段是否不是final的
            if (!Modifier.isFinal(field.modifiers)) {
                LogUtils.defaultE("com.velrarix.core_common.cache.UserInfoCache: clear ${field.name} type:${field.type}")
                when (field.type) { // 根据字段的类型进行处理
                    String::class.java -> {
                        LogUtils.defaultE("com.velrarix.core_common.cache.UserInfoCache: String ${field.name}")
                        field.isAccessible = true
                        field.set(this, "") // 将字符串字段置为空字符串
                    }

                    Int::class.java -> {
                        LogUtils.defaultE("com.velrarix.core_common.cache.UserInfoCache: Int ${field.name}")
                        field.isAccessible = true
                        field.set(this, 0) // 将整型字段置为0
                    }

                    Long::class.java -> {
                        LogUtils.defaultE("com.velrarix.core_common.cache.UserInfoCache: Long ${field.name}")
                        field.isAccessible = true
                        field.set(this, -1L) // 将长整型字段置为-1
                    }
                }
            }
        }
        return spUtils.clear()
    }
}
