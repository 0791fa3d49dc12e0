/*
 * Gives the LTD36S model a fixed string row for each LightMode. getLightArray turns the mode into
 * an index into the 24-row companion table and returns that row. Nothing changes state, and the
 * calls need no particular order.
 */
package com.velrarix.feature_work.devices.helmet.lightLevel

import com.velrarix.feature_work.devices.helmet.enums.LightMode

class LightLevelLTD36S : BaseLightLevel {

    /**
     * The shared row is returned as it is, not as a copy, so writing into the result changes what
     * later calls for that mode see.
     */
    override fun getLightArray(lightMode: LightMode): Array<String> {
        // With no else branch, the compiler requires every LightMode constant to appear here, so a
        // new constant will not build until it is mapped. Indices start at 0 while the table
        // comments count from 1, so Frontal reads index 19, which is the row commented 20.
        return when (lightMode) {
            LightMode.I -> mLightWorkModeArray[0]
            LightMode.II -> mLightWorkModeArray[1]
            LightMode.IIa -> mLightWorkModeArray[2]
            LightMode.III -> mLightWorkModeArray[3]
            LightMode.IIIa -> mLightWorkModeArray[4]
            LightMode.IIIvertex -> mLightWorkModeArray[5]
            LightMode.IV -> mLightWorkModeArray[6]
            LightMode.IVa -> mLightWorkModeArray[7]
            LightMode.V -> mLightWorkModeArray[8]
            LightMode.Va -> mLightWorkModeArray[9]
            LightMode.VI -> mLightWorkModeArray[10]
            LightMode.VII -> mLightWorkModeArray[11]

            LightMode.I1 -> mLightWorkModeArray[12]
            LightMode.I2 -> mLightWorkModeArray[13]
            LightMode.I3 -> mLightWorkModeArray[14]
            LightMode.I4 -> mLightWorkModeArray[15]
            LightMode.II1 -> mLightWorkModeArray[16]
            LightMode.II2 -> mLightWorkModeArray[17]

            LightMode.III_W -> mLightWorkModeArray[18]

            LightMode.Frontal -> mLightWorkModeArray[19]

            LightMode.Advanced -> mLightWorkModeArray[20]

            // Both diffuse modes share index 21, so they always receive identical contents.
            LightMode.DIFFUSE_MALE, LightMode.DIFFUSE_FEMALE -> mLightWorkModeArray[21]

            LightMode.AREATA -> mLightWorkModeArray[22]

            LightMode.EXPERIENCE -> mLightWorkModeArray[23]
        }
    }

    /**
     * The table is kept in the companion object, so one table serves every instance.
     */
    companion object {
        /**
         * Each row holds exactly seven entries, and each entry is "50", "3C" or "28". In rows 0 to
         * 11 the first three entries are always "50". Some rows repeat, so II and IIa, III and
         * IIIa, V and Va, VI and VII, I1 and I2, and AREATA and EXPERIENCE return equal contents.
         */
        val mLightWorkModeArray: Array<Array<String>> = arrayOf(
            arrayOf("50", "50", "50", "28", "28", "28", "28"),//         1i = LTD36S模式所对应的01～12档位
            arrayOf("50", "50", "50", "3C", "28", "28", "28"),//         2Ⅱ
            arrayOf("50", "50", "50", "3C", "28", "28", "28"),//         3Ⅱa
            arrayOf("50", "50", "50", "3C", "3C", "28", "28"),//         4ⅢⅠ
            arrayOf("50", "50", "50", "3C", "3C", "28", "28"),//         5Ⅲa
            arrayOf("50", "50", "50", "3C", "3C", "50", "28"),//         6Ⅲvertex顶灯
            arrayOf("50", "50", "50", "3C", "50", "50", "28"),//         7ⅣⅣa
            arrayOf("50", "50", "50", "50", "50", "3C", "28"),//         8ⅣⅣavertex顶灯
            arrayOf("50", "50", "50", "50", "50", "50", "3C"),//         9ⅤVa
            arrayOf("50", "50", "50", "50", "50", "50", "3C"),//         10ⅤVa
            arrayOf("50", "50", "50", "50", "50", "50", "50"),//         11Ⅵ
            arrayOf("50", "50", "50", "50", "50", "50", "50"),//         12Ⅶ
            arrayOf("50", "3C", "3C", "28", "28", "28", "28"),//         13Ⅱ1=LTD36S模式所对应的13～20档位
            arrayOf("50", "3C", "3C", "28", "28", "28", "28"),//         14Ⅱ2
            arrayOf("50", "3C", "3C", "50", "28", "28", "28"),//         15Ⅲ1
            arrayOf("50", "50", "3C", "50", "28", "28", "28"),//         16Ⅲ2
            arrayOf("50", "50", "3C", "50", "50", "28", "28"),//         17Ⅳ1
            arrayOf("50", "50", "3C", "50", "50", "3C", "3C"),//         18Ⅳ2
            arrayOf("50", "50", "50", "50", "28", "28", "28"),//         19Ⅴ1
            arrayOf("50", "50", "50", "50", "50", "28", "28"),//         20Ⅴ2
            /*特殊档位*/
            arrayOf("50", "50", "50", "50", "50", "3C", "3C"),//         21 = LTD36S模式所对应的21档位
            arrayOf("50", "50", "50", "3C", "3C", "3C", "3C"),//         22 = LTD36S模式所对应的22档位
            arrayOf("28", "28", "28", "28", "28", "28", "28"),//         23 = LTD36S模式所对应的23档位
            arrayOf("28", "28", "28", "28", "28", "28", "28")//          24 = LTD36S模式所对应的24档位
        )
    }
}
