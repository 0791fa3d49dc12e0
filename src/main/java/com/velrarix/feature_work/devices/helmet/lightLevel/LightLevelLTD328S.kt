/*
 * Maps each LightMode value to a fixed row of nine two-character hex strings, implementing
 * getLightArray from BaseLightLevel. The rows sit in one companion-object table that is built once
 * and shared by all instances. A mode is resolved by a hard-coded row index, so the table order
 * and the when branches must change in step. The row length differs from LightLevelLTD268S, so
 * code consuming the result must not assume a fixed count.
 */
package com.velrarix.feature_work.devices.helmet.lightLevel

import com.velrarix.feature_work.devices.helmet.enums.LightMode

class LightLevelLTD328S : BaseLightLevel {
    companion object {
        // One row of hex intensity values per LED zone for each light mode, indexed in getLightArray
        //@formatter:off
        val mLightWorkModeArray328 = arrayOf(
            arrayOf("50","50","50","28","28","28","28","28","28"),
            arrayOf("50","50","50","3C","28","28","28","28","28"),
            arrayOf("50","50","50","3C","28","28","28","28","28"),
            arrayOf("50","50","50","3C","3C","3C","28","28","28"),
            arrayOf("50","50","50","3C","3C","3C","28","28","28"),
            arrayOf("50","50","50","3C","3C","3C","50","28","28"),
            arrayOf("50","50","50","3C","50","50","50","28","28"),
            arrayOf("50","50","50","50","50","50","3C","28","28"),
            arrayOf("50","50","50","50","50","50","50","3C","3C"),
            arrayOf("50","50","50","50","50","50","50","3C","3C"),
            arrayOf("50","50","50","50","50","50","50","50","50"),
            arrayOf("50","50","50","50","50","50","50","50","50"),
            arrayOf("3C","3C","3C","3C","28","28","28","28","28"),
            arrayOf("3C","3C","3C","3C","3C","3C","28","28","28"),
            arrayOf("50","50","50","3C","3C","3C","28","28","28"),
            arrayOf("50","50","50","50","3C","28","28","28","28"),
            arrayOf("50","50","50","50","50","50","3C","28","28"),
            arrayOf("50","50","50","50","50","50","3C","3C","3C"),
            arrayOf("50","50","50","50","50","50","50","3C","3C"),
            arrayOf("50","50","50","50","50","50","50","3C","3C"),
            arrayOf("50","50","50","50","50","50","50","3C","3C"),
            arrayOf("50","50","50","50","50","50","3C","3C","3C"),
            arrayOf("28","28","28","28","28","28","28","28","28"),
            arrayOf("28","28","28","28","28","28","28","28","28")
        )
        //@formatter:on
    }

    /**
     * Because this when has no else branch, every LightMode value must be listed or the build
     * fails. The row is returned by reference, not copied, so changes made by a caller persist in
     * the shared table.
     */
    override fun getLightArray(lightMode: LightMode): Array<String> =
        when (lightMode) {
            LightMode.I -> mLightWorkModeArray328[0]
            LightMode.II -> mLightWorkModeArray328[1]
            LightMode.IIa -> mLightWorkModeArray328[2]
            LightMode.III -> mLightWorkModeArray328[3]
            LightMode.IIIa -> mLightWorkModeArray328[4]
            LightMode.IIIvertex -> mLightWorkModeArray328[5]
            LightMode.IV -> mLightWorkModeArray328[6]
            LightMode.IVa -> mLightWorkModeArray328[7]
            LightMode.V -> mLightWorkModeArray328[8]
            // V and Va point at rows 8 and 9, which currently hold identical values.
            LightMode.Va -> mLightWorkModeArray328[9]
            LightMode.VI -> mLightWorkModeArray328[10]
            LightMode.VII -> mLightWorkModeArray328[11]
            LightMode.I1 -> mLightWorkModeArray328[12]
            LightMode.I2 -> mLightWorkModeArray328[13]
            LightMode.I3 -> mLightWorkModeArray328[14]
            LightMode.I4 -> mLightWorkModeArray328[15]
            LightMode.II1 -> mLightWorkModeArray328[16]
            LightMode.II2 -> mLightWorkModeArray328[17]
            LightMode.III_W -> mLightWorkModeArray328[18]
            LightMode.Frontal -> mLightWorkModeArray328[19]
            LightMode.Advanced -> mLightWorkModeArray328[20]
            // DIFFUSE_MALE and DIFFUSE_FEMALE both resolve to row 21, the only index shared by two
            // modes.
            LightMode.DIFFUSE_MALE, LightMode.DIFFUSE_FEMALE -> mLightWorkModeArray328[21]
            LightMode.AREATA -> mLightWorkModeArray328[22]
            LightMode.EXPERIENCE -> mLightWorkModeArray328[23]
        }
}
