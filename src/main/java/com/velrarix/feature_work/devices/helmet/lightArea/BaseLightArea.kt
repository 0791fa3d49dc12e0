/*
 * Picks the light-area adapter that turns per-area brightness strings into resource ids. The
 * choice depends on the helmet version looked up through HelmetController, and each adapter covers
 * a fixed number of areas.
 */
package com.velrarix.feature_work.devices.helmet.lightArea

import com.velrarix.feature_work.devices.helmet.HelmetController

/**
 * 车灯资源适配器——生成适合当前设备的车灯像素图列表
 */
interface BaseLightArea {

    /** 依据给定的车灯亮度值数组生成对应的车灯区域对应的资源id数组 */
    fun getLightAreaResIdArray(lightLevel: Array<String>): IntArray

    companion object {

        fun getLightArea(helmetNumber: String): BaseLightArea {
            // A helmet with no info, a null version, or a version not listed here falls through to
            // LightAreaSeven.
            return when (HelmetController.getHelmetInfo(helmetNumber)?.helmetVersion) {
                0 -> LightAreaThree()
                1 -> LightAreaSeven() //7
                2 -> LightAreaOne()//1

                3 -> LightAreaFive()//5
                4 -> LightAreaThree()//3

                5 -> LightAreaThree()
                6 -> LightAreaOne()
                7 -> LightAreaSeven()

                8 -> LightAreaFive()
                9 -> LightAreaThree()

                20 -> LightAreaFour()
                120 -> LightAreaFour()
                else -> LightAreaSeven()
            }
        }

    }
}
