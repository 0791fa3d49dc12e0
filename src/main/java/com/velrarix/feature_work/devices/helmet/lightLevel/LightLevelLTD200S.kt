package com.velrarix.feature_work.devices.helmet.lightLevel

import com.velrarix.feature_work.devices.helmet.enums.LightMode

/**
 * @Description 根据200点亮的led信息和工作模式生成对应的工作模式信息
 */
class LightLevelLTD200S : BaseLightLevel {

    companion object {
        /**
         * One row per work mode, seven levels per row, one for each area in area order: its own
         * copy of the LightLevelLTD160S rows (which equal LightLevelLTD120S's), so editing one
         * table does not reach the other. HelmetCache starts from the last row.
         */
        val mLightWorkModeArray200 = Array(LightLevelLTD160S.mLightWorkModeArray.size) {
            LightLevelLTD160S.mLightWorkModeArray[it].copyOf()
        }
    }

    /** Each mode takes the row at the position that LightLevelLTD160S gives it. */
    override fun getLightArray(lightMode: LightMode): Array<String> =
        mLightWorkModeArray200[LightLevelLTD160S.mLightWorkModeArray.indexOf(LightLevelLTD160S().getLightArray(lightMode))]
}
