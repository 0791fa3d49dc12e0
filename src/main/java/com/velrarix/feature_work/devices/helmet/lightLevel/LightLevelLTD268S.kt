/*
 * Maps each LightMode value to a fixed row of eight two-character hex strings, implementing
 * getLightArray from BaseLightLevel. The rows sit in one companion-object table that is built once
 * and shared by every instance. getLightArray picks a row by a hard-coded index, so the table
 * order and the when branches must change together. Nothing is mutated after construction, and no
 * call order is required.
 */
package com.velrarix.feature_work.devices.helmet.lightLevel

import com.velrarix.feature_work.devices.helmet.enums.LightMode

class LightLevelLTD268S : BaseLightLevel {
    /**
     * The table holds 24 rows of eight entries each. A row's position is its only link to a mode,
     * so inserting or reordering rows shifts every mode after it; moving row 3, for example,
     * changes what III returns.
     */
    companion object {
        // One row of hex intensity values per LED zone for each light mode, indexed in getLightArray
        //@formatter:off
        val mLightWorkModeArray268 = arrayOf(
            arrayOf("50","50","50","28","28","28","28","28"),
            arrayOf("50","50","50","3C","28","28","28","28"),
            arrayOf("50","50","50","3C","28","28","28","28"),
            arrayOf("50","50","50","3C","3C","28","28","28"),
            arrayOf("50","50","50","3C","3C","28","28","28"),
            arrayOf("50","50","50","3C","3C","50","28","28"),
            arrayOf("50","50","50","3C","50","50","28","28"),
            arrayOf("50","50","50","50","50","3C","28","28"),
            arrayOf("50","50","50","50","50","50","3C","3C"),
            arrayOf("50","50","50","50","50","50","3C","3C"),
            arrayOf("50","50","50","50","50","50","50","50"),
            arrayOf("50","50","50","50","50","50","50","50"),
            arrayOf("3C","3C","3C","3C","28","28","28","28"),
            arrayOf("3C","3C","3C","3C","3C","28","28","28"),
            arrayOf("50","50","50","3C","3C","28","28","28"),
            arrayOf("50","50","50","50","3C","28","28","28"),
            arrayOf("50","50","50","50","50","3C","28","28"),
            arrayOf("50","50","50","50","50","3C","3C","3C"),
            arrayOf("50","50","50","50","50","50","3C","3C"),
            arrayOf("50","50","50","50","50","50","3C","3C"),
            arrayOf("50","50","50","50","50","50","3C","3C"),
            arrayOf("50","50","50","50","50","3C","3C","3C"),
            arrayOf("28","28","28","28","28","28","28","28"),
            arrayOf("28","28","28","28","28","28","28","28")
        )
        //@formatter:on
    }

    /**
     * The when is an expression with no else branch, so the compiler requires a branch for every
     * LightMode value. The returned array is the table row itself, so a caller's writes to it show
     * up in every later call.
     */
    override fun getLightArray(lightMode: LightMode): Array<String> =
        when (lightMode) {
            LightMode.I -> mLightWorkModeArray268[0]
            LightMode.II -> mLightWorkModeArray268[1]
            // Rows 1 and 2 hold the same values, so II and IIa give identical output.
            LightMode.IIa -> mLightWorkModeArray268[2]
            LightMode.III -> mLightWorkModeArray268[3]
            LightMode.IIIa -> mLightWorkModeArray268[4]
            LightMode.IIIvertex -> mLightWorkModeArray268[5]
            LightMode.IV -> mLightWorkModeArray268[6]
            LightMode.IVa -> mLightWorkModeArray268[7]
            LightMode.V -> mLightWorkModeArray268[8]
            LightMode.Va -> mLightWorkModeArray268[9]
            LightMode.VI -> mLightWorkModeArray268[10]
            LightMode.VII -> mLightWorkModeArray268[11]
            LightMode.I1 -> mLightWorkModeArray268[12]
            LightMode.I2 -> mLightWorkModeArray268[13]
            LightMode.I3 -> mLightWorkModeArray268[14]
            LightMode.I4 -> mLightWorkModeArray268[15]
            LightMode.II1 -> mLightWorkModeArray268[16]
            LightMode.II2 -> mLightWorkModeArray268[17]
            LightMode.III_W -> mLightWorkModeArray268[18]
            LightMode.Frontal -> mLightWorkModeArray268[19]
            LightMode.Advanced -> mLightWorkModeArray268[20]
            // Both diffuse modes share row 21, and its values also equal row 17, which II2 uses.
            LightMode.DIFFUSE_MALE, LightMode.DIFFUSE_FEMALE -> mLightWorkModeArray268[21]
            LightMode.AREATA -> mLightWorkModeArray268[22]
            LightMode.EXPERIENCE -> mLightWorkModeArray268[23]
        }
}
