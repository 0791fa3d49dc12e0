/*
 * Holds a work mode's settings read as strings: model number, hair-loss degree, a JSON level list
 * and seven area values. levelMap parses the level JSON lazily into a value-to-text map cached in
 * levelMapImpl. The area getters replace null with "40", and areaToArray turns each area into an
 * Int and passes it through DecimalUtils.get10To16. Both convert methods read hairLossDegree as an
 * Int, or -1, and hand it to DataConverter.
 */
package com.velrarix.ihairhelmet4.model.pojo

import com.example.common_tools.utils.CollectionUtils
import com.example.common_tools.utils.DecimalUtils
import com.google.gson.reflect.TypeToken
import com.velrarix.feature_work.common.DataConverter
import com.velrarix.ihairhelmet4.util.GsonUtils
import com.velrarix.ihairhelmet4.util.StringUtils

class WorkModeBean {
    var modelNo: String? = null
    var hairLossDegree: String? = null
    var level: String? = null // JSON list of ModeLevel, parsed into levelMap

    private var levelMapImpl: HashMap<String, String> = HashMap()

    val levelMap: Map<String, String>
        get() {
            if (levelMapImpl == null) {
                levelMapImpl = HashMap()
            }
            // The map is filled only while empty, so a parse that yields no entries is retried on
            // every read, and changing level after a successful parse does not rebuild it.
            if (levelMapImpl.isEmpty()) {
                var levelList: List<ModeLevel>? = if (StringUtils.isEmpty(level)) {
                    ArrayList()
                } else {
                    GsonUtils.json2Bean(
                        level, object :
                            TypeToken<List<ModeLevel?>?>() {}.type)
                }
                if (!CollectionUtils.isEmpty(levelList)) {
                    // With duplicate values, the entry that comes later in the list keeps its
                    // text.
                    levelList!!.forEach { lev ->
                        levelMapImpl[lev.value] = lev.text
                    }
                }
            }
            return levelMapImpl
        }

    // Each area falls back to "40" when unset
    var firstArea: String? = null
        get() = field ?: "40"
    var twoArea: String? = "40"
        get() = field ?: "40"
    var threeArea: String? = "40"
        get() = field ?: "40"
    var fourArea: String? = "40"
        get() = field ?: "40"
    var fiveArea: String? = "40"
        get() = field ?: "40"
    var sixArea: String? = "40"
        get() = field ?: "40"
    var servenArea: String? = "40"
        get() = field ?: "40"

    /**
     * The getters never return null, so the !! calls cannot fail, but toInt throws
     * NumberFormatException for an area string such as "4.5".
     */
    fun areaToArray(): Array<String> {
        return arrayOf(DecimalUtils.get10To16(firstArea!!.toInt()),
            DecimalUtils.get10To16(twoArea!!.toInt()),
            DecimalUtils.get10To16(threeArea!!.toInt()),
            DecimalUtils.get10To16(fourArea!!.toInt()),
            DecimalUtils.get10To16(fiveArea!!.toInt()),
            DecimalUtils.get10To16(sixArea!!.toInt()), DecimalUtils.get10To16(servenArea!!.toInt()))
    }

    fun convertLossDegree(): String {
        // -1 marks a missing or unparsable degree: "abc" makes toInt throw, the exception is
        // caught, and -1 is passed on.
        var lossDegree = -1
        try {
            if (hairLossDegree != null)
                lossDegree = hairLossDegree!!.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return DataConverter.getHairLossDegree(lossDegree)
    }

    /**
     * Parses the degree the same way as convertLossDegree but uses it to look up a light mode id.
     */
    fun convertLightModeId(): String {
        var lossDegree = -1
        try {
            if (hairLossDegree != null)
                lossDegree = hairLossDegree!!.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return DataConverter.getLightModeID(lossDegree)
    }

    companion object {
        const val LEVEL_LOW = "低"
        const val LEVEL_MEDIUM = "中"
        const val LEVEL_HIGH = "高"
    }
}
