/*
 * Produces four resource ids from a brightness array, skipping its first entry, with each area's
 * id taken from the matching lightArea row by level.
 */
package com.velrarix.feature_work.devices.helmet.lightArea

import com.velrarix.feature_work.devices.helmet.lightLevel.BaseLightLevel

/**
 * 4个控灯区域的车灯列表适配器
 */
class LightAreaFour : BaseLightArea {

    companion object {
        const val firstIndex = 1
        const val idArraySize = 4

        val lightArea = arrayOf<IntArray>()
    }


    override fun getLightAreaResIdArray(lightLevel: Array<String>): IntArray {
        // Subtracting firstIndex and flooring at 0 keeps an empty array from giving a negative
        // count. The next line caps the count at 4, so a 7-entry array uses indices 1..4 and
        // ignores 5 and 6.
        val levelSize = (lightLevel.size - firstIndex).coerceAtLeast(0)
        val realSize = if (levelSize > idArraySize) idArraySize else levelSize
        val ids = IntArray(idArraySize)


        for (index in 0 until realSize) {
            val level = lightLevel[index + firstIndex]
            val res = when (level) {
                BaseLightLevel.LEVEL_STRONG -> lightArea[index][0]
                BaseLightLevel.LEVEL_MEDIUM -> lightArea[index][1]
                BaseLightLevel.LEVEL_WEAK -> lightArea[index][2]
                else -> lightArea[index][2]
            }
            ids[index] = res
        }

        //填充数组
        if (realSize < idArraySize) {
            for (i in realSize until idArraySize) {
                ids[i] = lightArea[i][2]
            }
        }

        return ids
    }

}
