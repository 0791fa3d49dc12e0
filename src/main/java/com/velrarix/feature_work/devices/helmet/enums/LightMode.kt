/*
 * Lists the light modes, each with a code, a description and a modeId, and maps a code back to a
 * mode. describeId holds text already resolved through ResourcesUtils.getString when the enum
 * class is first initialized, not a resource id. The text therefore stays as the resources gave it
 * at that moment.
 */
package com.velrarix.feature_work.devices.helmet.enums

import com.example.common_tools.utils.ResourcesUtils.getString
import com.velrarix.feature_work.R

enum class LightMode(
    val code: String,
    val describeId: String,
    val modeId: String,
) {
    I(
        "01",
        getString(R.string.light_mode_I),
        "01",
    ),
    II(
        "02",
        getString(R.string.light_mode_II),
        "02",
    ),
    IIa(
        "03",
        getString(R.string.light_mode_IIa),
        "03",
    ),
    III(
        "04",
        getString(R.string.light_mode_III),
        "04",
    ),
    IIIa(
        "05",
        getString(R.string.light_mode_IIIa),
        "05",
    ),
    IIIvertex(
        "06",
        getString(R.string.light_mode_III_vertex),
        "06",
    ),
    IV(
        "07",
        getString(R.string.light_mode_IV),
        "07",
    ),
    IVa(
        "08",
        getString(R.string.light_mode_IVa),
        "08",
    ),
    V(
        "09",
        getString(R.string.light_mode_V),
        "09",

        ),
    Va(
        "10",
        getString(R.string.light_mode_Va),
        "10",
    ),
    VI(
        "11",
        getString(R.string.light_mode_VI),
        "11",
    ),
    VII(
        "12",
        getString(R.string.light_mode_VII),
        "12"
    ),
    /**
     * DIFFUSE_MALE shares code "22" with DIFFUSE_FEMALE. Because the lookup returns the first
     * match in declaration order, "22" always yields DIFFUSE_MALE.
     */
    DIFFUSE_MALE(
        "22",
        getString(R.string.light_mode_diffuse),
        "12"
    ),// 弥漫模式
    /**
     * From here on, modeId no longer equals code. For I1 through Advanced it is code plus one, so
     * "13" maps to "14". VII, both DIFFUSE modes and AREATA all share modeId "12".
     */
    I1(
        "13",
        getString(R.string.light_mode_I_1),
        "14"
    ),
    I2(
        "14",
        getString(R.string.light_mode_I_2),
        "15"
    ),
    I3(
        "15",
        getString(R.string.light_mode_I_3),
        "16"
    ),
    I4(
        "16",
        getString(R.string.light_mode_I_4),
        "17"
    ),
    II1(
        "17",
        getString(R.string.light_mode_II_1),
        "18",
    ),
    II2(
        "18",
        getString(R.string.light_mode_II_2),
        "19"
    ),
    /**
     * III_W reuses III's description string but has its own code and modeId.
     */
    III_W(
        "19",
        getString(R.string.light_mode_III),
        "20"
    ),
    Frontal(
        "20",
        getString(R.string.light_mode_frontal),
        "21"
    ),
    Advanced(
        "21",
        getString(R.string.light_mode_advanced),
        "22",
    ),
    DIFFUSE_FEMALE(
        "22",
        getString(R.string.light_mode_diffuse),
        "12"
    ),// 弥漫模式
    AREATA(
        "23",
        getString(R.string.light_mode_areata),
        "12"
    ),// 斑秃模式
    /**
     * EXPERIENCE has code "00" and is also the fallback when the lookup finds nothing.
     */
    EXPERIENCE(
        "00",
        getString(R.string.light_mode_experience),
        "11"
    ),

    ;


    companion object {


        /**
         * 根据光照模式code 获取光照模式，未匹配时返回体验模式
         */
        fun getWorkModeByCode(code: String): LightMode {
            // Linear scan in declaration order. An unknown or empty code returns EXPERIENCE, never
            // null.
            LightMode.values().forEach {
                if (it.code == code) {
                    return it
                }
            }

            return EXPERIENCE
        }
    }
}
