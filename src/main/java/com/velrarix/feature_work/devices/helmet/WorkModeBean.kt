/*
 * Holds one work mode's settings: seven area strings, a hair loss degree and a JSON level list.
 * getLevelMap turns the level JSON into a value-to-text map. areaToArray hex-encodes the areas for
 * sending to the device. The two convert methods both map hairLossDegree through DataConverter.
 */
package com.velrarix.feature_work.devices.helmet

import com.example.common_tools.utils.CollectionUtils
import com.example.common_tools.utils.DecimalUtils
import com.example.common_tools.utils.JsonUtils
import com.example.common_tools.utils.StringUtils
import com.google.gson.reflect.TypeToken
import com.velrarix.feature_work.common.DataConverter

class WorkModeBean {
    var modelNo: String? = null
    /**
     * 脱发等级
     */
    var hairLossDegree: String? = null

    /**
     * This getter and the six like it fall back to "40" whenever the backing field holds null.
     */
    var firstArea = "40"
        get() = field ?: "40"

    var twoArea = "40"
    get() = field ?: "40"

    var threeArea = "40"
        get() = field ?: "40"

    var fourArea = "40"
        get() = field ?: "40"

    var fiveArea = "40"
        get() = field ?: "40"

    var sixArea = "40"
        get() = field ?: "40"

    var servenArea = "40"
        get() = field ?: "40"

    /**
     * string json 数组
     * [{text: ..., value: ...},...]
     */
    var level: String? = null

    /**
     * The map is cached after the first non-empty build, so a later change to level is not picked
     * up.
     */
    private var levelMapImpl: HashMap<String, String>? = HashMap()

    fun getLevelMap(): Map<String, String>? {
        if (levelMapImpl == null) {
            levelMapImpl = HashMap()
        }
        // If level is empty or parses to no entries, the map stays empty and is rebuilt on every
        // call.
        if (levelMapImpl.isNullOrEmpty()) {
            val levelList: List<ModeLevel>? = if (StringUtils.isEmpty(level)) ArrayList() else JsonUtils.fromJson(
                level,
                object : TypeToken<List<ModeLevel?>?>() {}.type
            )
            if (!CollectionUtils.isEmpty(levelList)) {
                for (modeLevel in levelList!!) {
                    // Keys are values and entries are texts; with a duplicate value the later
                    // entry wins, e.g. [{"text":"A","value":"1"}] gives {"1":"A"}.
                    levelMapImpl?.put(modeLevel.value, modeLevel.text)
                }
            }
        }
        return levelMapImpl
    }

    /**
     * area10To16,
     */
    fun areaToArray(): Array<String> {
        // Each toInt throws NumberFormatException on a non-numeric area; the output keeps the
        // order first through seventh.
        return arrayOf(
            DecimalUtils.get10To16(firstArea.toInt()),
            DecimalUtils.get10To16(twoArea.toInt()),
            DecimalUtils.get10To16(threeArea.toInt()),
            DecimalUtils.get10To16(fourArea.toInt()),
            DecimalUtils.get10To16(fiveArea.toInt()),
            DecimalUtils.get10To16(sixArea.toInt()),
            DecimalUtils.get10To16(servenArea.toInt())
        )
    }

    /**
     * 硬件解析后得到的脱发等级转换为对应的文字描述
     */
    fun convertLossDegree(): String {
        var degree = DataConverter.getHairLossDegree(
            try {
                // A null or non-numeric degree becomes -1 before it is passed to DataConverter.
                hairLossDegree?.toInt() ?: -1
            } catch (e: Exception) {
                e.printStackTrace()
                -1
            })
        return degree
    }

    fun convertLightModeId(): String {
        return DataConverter.getLightModeID(
            try {
                hairLossDegree?.toInt() ?: -1
            } catch (e: Exception) {
                e.printStackTrace()
                -1
            })
    }

    companion object {
        const val LEVEL_HIGH = "高"
        const val LEVEL_MEDIUM = "中"
        const val LEVEL_LOW = "低"
    }
}
