/*
 * Maps each LightMode value to a fixed row of nine two-character hex strings, implementing
 * getLightArray from BaseLightLevel. The rows are kept in a companion-object table that is created
 * once and shared across instances, and each mode is resolved by a hard-coded index into it. The
 * table currently holds the same values as the one in LightLevelLTD328S, but it is a separate
 * array, so editing one does not affect the other.
 */
package com.velrarix.feature_work.devices.helmet.lightLevel

import com.velrarix.feature_work.devices.helmet.enums.LightMode

class LightLevelLTD388S : BaseLightLevel {
    /**
     * The table has 24 rows of nine entries, and row position is the lookup key. Keep the when
     * indices below aligned with any insertion or reordering, or modes will return a neighbour's
     * values.
     */
    companion object {
        // One row of hex intensity values per LED zone for each light mode, indexed in getLightArray
        //@formatter:off
        val mLightWorkModeArray388 = arrayOf(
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
     * As an else-free when expression, this must name every LightMode value to compile. The result
     * is the shared row object itself, so a caller that writes into it changes what every later
     * caller sees.
     */
    override fun getLightArray(lightMode: LightMode): Array<String> =
        when (lightMode) {
            LightMode.I -> mLightWorkModeArray388[0]
            LightMode.II -> mLightWorkModeArray388[1]
            LightMode.IIa -> mLightWorkModeArray388[2]
            LightMode.III -> mLightWorkModeArray388[3]
            LightMode.IIIa -> mLightWorkModeArray388[4]
            LightMode.IIIvertex -> mLightWorkModeArray388[5]
            LightMode.IV -> mLightWorkModeArray388[6]
            LightMode.IVa -> mLightWorkModeArray388[7]
            LightMode.V -> mLightWorkModeArray388[8]
            LightMode.Va -> mLightWorkModeArray388[9]
            LightMode.VI -> mLightWorkModeArray388[10]
            // VI and VII map to rows 10 and 11, both of which hold all nine entries set to the
            // same value.
            LightMode.VII -> mLightWorkModeArray388[11]
            LightMode.I1 -> mLightWorkModeArray388[12]
            LightMode.I2 -> mLightWorkModeArray388[13]
            LightMode.I3 -> mLightWorkModeArray388[14]
            LightMode.I4 -> mLightWorkModeArray388[15]
            LightMode.II1 -> mLightWorkModeArray388[16]
            LightMode.II2 -> mLightWorkModeArray388[17]
            LightMode.III_W -> mLightWorkModeArray388[18]
            LightMode.Frontal -> mLightWorkModeArray388[19]
            LightMode.Advanced -> mLightWorkModeArray388[20]
            // The two diffuse modes share row 21, whose values match row 17, the row used by II2.
            LightMode.DIFFUSE_MALE, LightMode.DIFFUSE_FEMALE -> mLightWorkModeArray388[21]
            LightMode.AREATA -> mLightWorkModeArray388[22]
            // AREATA and EXPERIENCE use rows 22 and 23, which currently carry identical values.
            LightMode.EXPERIENCE -> mLightWorkModeArray388[23]
        }
}
