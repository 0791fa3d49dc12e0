/*
 * Chooses the brightness table for a device and holds the three level strings that the light-area
 * adapters compare against. getLightLevel resolves the device through DeviceUtils, and the chosen
 * table's getLightArray returns one row of per-area levels.
 */
package com.velrarix.feature_work.devices.helmet.lightLevel

import com.velrarix.core_common.device.DeviceType
import com.velrarix.feature_work.common.DeviceUtils
import com.velrarix.feature_work.devices.helmet.enums.LightMode

/**
 * 工作模式适配器——生成不同设备适合的控灯区域亮度列表
 */
interface BaseLightLevel {

    fun getLightArray(lightMode: LightMode): Array<String>

    companion object {
        // Inputs must equal these exactly, case included, to count as strong, medium or weak.
        const val LEVEL_STRONG = "50"
        const val LEVEL_MEDIUM = "3C"
        const val LEVEL_WEAK = "28"


        fun getLightLevel(helmetNumber: String? = null): BaseLightLevel {

            val bean = DeviceUtils.generateDeviceInfo(helmetNumber)
            val lightLevel = bean?.let {
                // The S and B variants of each model share one table, and an unlisted name or a
                // null bean falls back to LightLevelLTD200S.
                when (it.name) {
                    DeviceType.LTD36S.name, DeviceType.LTD36B.name -> LightLevelLTD36S()

                    DeviceType.LTD66S.name, DeviceType.LTD66B.name -> LightLevelLTD66S()

                    DeviceType.LTD88S.name, DeviceType.LTD88B.name -> LightLevelLTD88S()

                    DeviceType.LTD120S.name, DeviceType.LTD120B.name -> LightLevelLTD120S()

                    DeviceType.LTD160S.name, DeviceType.LTD160B.name -> LightLevelLTD160S()

                    DeviceType.LTD200S.name, DeviceType.LTD200B.name -> LightLevelLTD200S()

                    else -> LightLevelLTD200S()
                }
            }
            return lightLevel ?: LightLevelLTD200S()
        }
    }
}
