/*
 * Pairs each grey-hair amount grade with a numeric code and display text, and maps a code back to
 * its grade.
 */
package com.velrarix.feature_work.devices.comb.proposes

enum class WhiteDegree(val code: Int, val describe: String) {

    NOT(-1, ""), //无

    MILD(0, "轻度（白发量小于10%）"), //白发量小于10%

    LIGHT(1, "中轻度（白发量10%到20%）"), //白发量10%到20%

    MEDIUM(2, "中度（白发量20%到40%）"), //白发量20%到40%

    HEAVY(3, "中重度（白发量40%到60%）"), //白发量40%到60%

    SERIOUS(4, "重度（白发量60%到80%）"), //白发量60%到80%

    ALL(5, "全白（白发量大于80%）"); //白发量大于80%

    companion object {
        fun getByCode(code: Int): WhiteDegree {
            // Any code outside -1 to 5 falls back to NOT rather than throwing.
            return entries.find { it.code == code } ?: NOT
        }
    }
}
