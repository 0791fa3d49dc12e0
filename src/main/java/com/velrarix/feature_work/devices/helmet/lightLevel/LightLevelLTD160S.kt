/*
 * Supplies the brightness rows for this model, one seven-entry row of level strings per work mode,
 * which getLightArray hands to a light-area adapter. Every row here holds the same values as the
 * matching row in LightLevelLTD120S. The tables are separate arrays, though, so changing one
 * model's levels leaves the other untouched.
 */
package com.velrarix.feature_work.devices.helmet.lightLevel

import com.velrarix.feature_work.devices.helmet.enums.LightMode
import com.velrarix.feature_work.devices.helmet.lightLevel.BaseLightLevel.Companion.LEVEL_MEDIUM
import com.velrarix.feature_work.devices.helmet.lightLevel.BaseLightLevel.Companion.LEVEL_STRONG
import com.velrarix.feature_work.devices.helmet.lightLevel.BaseLightLevel.Companion.LEVEL_WEAK

/**
 * @Description 根据玄窥160点亮的led信息和工作模式生成对应的工作模式信息
 */
class LightLevelLTD160S : BaseLightLevel {

    companion object {
        /**
         * getLightArray addresses the 24 rows by position, so adding a row anywhere but the end
         * means renumbering every later branch. Within a row, entry 0 and entries 5 and 6 always
         * carry one level, while entries 1 to 4 vary from mode to mode.
         */
        val mLightWorkModeArray = arrayOf(
            arrayOf(LEVEL_STRONG, LEVEL_WEAK, LEVEL_WEAK, LEVEL_WEAK, LEVEL_WEAK, LEVEL_STRONG, LEVEL_STRONG),  //I   0
            arrayOf(LEVEL_STRONG, LEVEL_MEDIUM, LEVEL_WEAK, LEVEL_WEAK, LEVEL_WEAK, LEVEL_STRONG, LEVEL_STRONG),  //II   1
            arrayOf(LEVEL_STRONG, LEVEL_MEDIUM, LEVEL_WEAK, LEVEL_WEAK, LEVEL_WEAK, LEVEL_STRONG, LEVEL_STRONG),  //IIa   2

            arrayOf(LEVEL_STRONG, LEVEL_MEDIUM, LEVEL_MEDIUM, LEVEL_WEAK, LEVEL_WEAK, LEVEL_STRONG, LEVEL_STRONG),  //III    3
            arrayOf(LEVEL_STRONG, LEVEL_MEDIUM, LEVEL_MEDIUM, LEVEL_WEAK, LEVEL_WEAK, LEVEL_STRONG, LEVEL_STRONG),  //IIIa  4

            arrayOf(LEVEL_STRONG, LEVEL_MEDIUM, LEVEL_MEDIUM, LEVEL_STRONG, LEVEL_WEAK, LEVEL_STRONG, LEVEL_STRONG),  //IIIvertex  5

            arrayOf(LEVEL_STRONG, LEVEL_MEDIUM, LEVEL_STRONG, LEVEL_STRONG, LEVEL_WEAK, LEVEL_STRONG, LEVEL_STRONG),  //IV    6
            arrayOf(LEVEL_STRONG, LEVEL_STRONG, LEVEL_STRONG, LEVEL_MEDIUM, LEVEL_WEAK, LEVEL_STRONG, LEVEL_STRONG),  //IVa  7

            arrayOf(LEVEL_STRONG, LEVEL_STRONG, LEVEL_STRONG, LEVEL_STRONG, LEVEL_MEDIUM, LEVEL_STRONG, LEVEL_STRONG),  //V      8
            arrayOf(LEVEL_STRONG, LEVEL_STRONG, LEVEL_STRONG, LEVEL_STRONG, LEVEL_MEDIUM, LEVEL_STRONG, LEVEL_STRONG),  //Va      9

            arrayOf(LEVEL_STRONG, LEVEL_STRONG, LEVEL_STRONG, LEVEL_STRONG, LEVEL_STRONG, LEVEL_STRONG, LEVEL_STRONG),  //VI  10
            arrayOf(LEVEL_STRONG, LEVEL_STRONG, LEVEL_STRONG, LEVEL_STRONG, LEVEL_STRONG, LEVEL_STRONG, LEVEL_STRONG),  //VII 11

            arrayOf(LEVEL_MEDIUM, LEVEL_MEDIUM, LEVEL_WEAK, LEVEL_WEAK, LEVEL_WEAK, LEVEL_MEDIUM, LEVEL_MEDIUM), //I1	12
            arrayOf(LEVEL_MEDIUM, LEVEL_MEDIUM, LEVEL_MEDIUM, LEVEL_WEAK, LEVEL_WEAK, LEVEL_MEDIUM, LEVEL_MEDIUM), //I2	13
            arrayOf(LEVEL_STRONG, LEVEL_MEDIUM, LEVEL_MEDIUM, LEVEL_WEAK, LEVEL_WEAK, LEVEL_STRONG, LEVEL_STRONG), //I3	14
            arrayOf(LEVEL_STRONG, LEVEL_STRONG, LEVEL_MEDIUM, LEVEL_WEAK, LEVEL_WEAK, LEVEL_STRONG, LEVEL_STRONG), //I4	15
            arrayOf(LEVEL_STRONG, LEVEL_STRONG, LEVEL_STRONG, LEVEL_MEDIUM, LEVEL_WEAK, LEVEL_STRONG, LEVEL_STRONG),//II1	16
            arrayOf(LEVEL_STRONG, LEVEL_STRONG, LEVEL_STRONG, LEVEL_MEDIUM, LEVEL_MEDIUM, LEVEL_STRONG, LEVEL_STRONG),//II2	17
            arrayOf(LEVEL_STRONG, LEVEL_STRONG, LEVEL_STRONG, LEVEL_STRONG, LEVEL_MEDIUM, LEVEL_STRONG, LEVEL_STRONG),//III W   18

            arrayOf(LEVEL_STRONG, LEVEL_STRONG, LEVEL_STRONG, LEVEL_STRONG, LEVEL_MEDIUM, LEVEL_STRONG, LEVEL_STRONG),//FRONTAL  19

            arrayOf(LEVEL_STRONG, LEVEL_STRONG, LEVEL_STRONG, LEVEL_STRONG, LEVEL_MEDIUM, LEVEL_STRONG, LEVEL_STRONG),//ADVANCED  20

            arrayOf(LEVEL_STRONG, LEVEL_STRONG, LEVEL_STRONG, LEVEL_MEDIUM, LEVEL_MEDIUM, LEVEL_STRONG, LEVEL_STRONG),//DIFFUSE_MALE/FEMALE  21
            arrayOf(LEVEL_WEAK, LEVEL_WEAK, LEVEL_WEAK, LEVEL_WEAK, LEVEL_WEAK, LEVEL_WEAK, LEVEL_WEAK),//AREATA  22

            arrayOf(LEVEL_WEAK, LEVEL_WEAK, LEVEL_WEAK, LEVEL_WEAK, LEVEL_WEAK, LEVEL_WEAK, LEVEL_WEAK),//EXPERIENCE  23

            )
    }

    override fun getLightArray(lightMode: LightMode): Array<String> {
        // Callers receive the companion's own array, not a copy, so it must be treated as
        // read-only. The when lists each LightMode case with no else, so the compiler rejects it
        // until any added mode gets a branch.
        return when (lightMode) {
            LightMode.I -> mLightWorkModeArray[0]
            LightMode.II -> mLightWorkModeArray[1]
            // II and IIa point to rows 1 and 2, which hold the same values, as do III and IIIa at
            // rows 3 and 4.
            LightMode.IIa -> mLightWorkModeArray[2]
            LightMode.III -> mLightWorkModeArray[3]
            LightMode.IIIa -> mLightWorkModeArray[4]
            LightMode.IIIvertex -> mLightWorkModeArray[5]
            LightMode.IV -> mLightWorkModeArray[6]
            LightMode.IVa -> mLightWorkModeArray[7]
            LightMode.V -> mLightWorkModeArray[8]
            LightMode.Va -> mLightWorkModeArray[9]
            LightMode.VI -> mLightWorkModeArray[10]
            // The VI and VII rows are all strong, so every area gets its column 0 id.
            LightMode.VII -> mLightWorkModeArray[11]

            LightMode.I1 -> mLightWorkModeArray[12]
            LightMode.I2 -> mLightWorkModeArray[13]
            LightMode.I3 -> mLightWorkModeArray[14]
            LightMode.I4 -> mLightWorkModeArray[15]
            LightMode.II1 -> mLightWorkModeArray[16]
            LightMode.II2 -> mLightWorkModeArray[17]
            LightMode.III_W -> mLightWorkModeArray[18]

            LightMode.Frontal -> mLightWorkModeArray[19]
            // Frontal and Advanced share their values with V, Va and III_W, but each has its own
            // row.
            LightMode.Advanced -> mLightWorkModeArray[20]

            LightMode.DIFFUSE_MALE -> mLightWorkModeArray[21]
            // DIFFUSE_FEMALE reuses row 21 rather than having its own, so the two diffuse modes
            // cannot differ without adding a row.
            LightMode.DIFFUSE_FEMALE -> mLightWorkModeArray[21]

            LightMode.AREATA -> mLightWorkModeArray[22]//斑秃模式
            // Both of these rows are all weak, so an adapter picks column 2 for every area.
            LightMode.EXPERIENCE -> mLightWorkModeArray[23]//体验模式
        }
    }
}
