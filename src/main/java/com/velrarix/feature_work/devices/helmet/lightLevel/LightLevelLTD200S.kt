package com.velrarix.feature_work.devices.helmet.lightLevel

import com.velrarix.feature_work.devices.helmet.enums.LightMode
import com.velrarix.feature_work.devices.helmet.lightLevel.BaseLightLevel.Companion.LEVEL_MEDIUM
import com.velrarix.feature_work.devices.helmet.lightLevel.BaseLightLevel.Companion.LEVEL_STRONG
import com.velrarix.feature_work.devices.helmet.lightLevel.BaseLightLevel.Companion.LEVEL_WEAK

/**
 * @Description 根据200点亮的led信息和工作模式生成对应的工作模式信息
 */
class LightLevelLTD200S : BaseLightLevel {

    companion object {
        /**
         * One row per work mode, seven levels per row, one for each area in area order, in the
         * same rows as LightLevelLTD160S (whose table equals LightLevelLTD120S's). HelmetCache
         * starts from the last row.
         */
        val mLightWorkModeArray200 = arrayOf(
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

    /**
     * The when has no else, so a new LightMode constant will not compile until it gets a branch
     * here.
     */
    override fun getLightArray(lightMode: LightMode): Array<String> {
        return when (lightMode) {
            LightMode.I -> mLightWorkModeArray200[0]
            LightMode.II -> mLightWorkModeArray200[1]
            LightMode.IIa -> mLightWorkModeArray200[2]
            LightMode.III -> mLightWorkModeArray200[3]
            LightMode.IIIa -> mLightWorkModeArray200[4]
            LightMode.IIIvertex -> mLightWorkModeArray200[5]
            LightMode.IV -> mLightWorkModeArray200[6]
            LightMode.IVa -> mLightWorkModeArray200[7]
            LightMode.V -> mLightWorkModeArray200[8]
            LightMode.Va -> mLightWorkModeArray200[9]
            LightMode.VI -> mLightWorkModeArray200[10]
            LightMode.VII -> mLightWorkModeArray200[11]

            LightMode.I1 -> mLightWorkModeArray200[12]
            LightMode.I2 -> mLightWorkModeArray200[13]
            LightMode.I3 -> mLightWorkModeArray200[14]
            LightMode.I4 -> mLightWorkModeArray200[15]
            LightMode.II1 -> mLightWorkModeArray200[16]
            LightMode.II2 -> mLightWorkModeArray200[17]
            LightMode.III_W -> mLightWorkModeArray200[18]

            LightMode.Frontal -> mLightWorkModeArray200[19]
            LightMode.Advanced -> mLightWorkModeArray200[20]

            // DIFFUSE_MALE and DIFFUSE_FEMALE share row 21, so retuning that row changes both
            // modes.
            LightMode.DIFFUSE_MALE -> mLightWorkModeArray200[21]
            LightMode.DIFFUSE_FEMALE -> mLightWorkModeArray200[21]

            LightMode.AREATA -> mLightWorkModeArray200[22]//斑秃模式
            LightMode.EXPERIENCE -> mLightWorkModeArray200[23]//体验模式
        }
    }
}
