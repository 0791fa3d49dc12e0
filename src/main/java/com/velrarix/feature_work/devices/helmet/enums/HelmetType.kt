/*
 * Pairs each helmet model with a two-character code, and finds a helmet's model from the start of
 * its number.
 */
package com.velrarix.feature_work.devices.helmet.enums

enum class HelmetType(val code: String) {
    LTD200S("H0"),
    LTD200S_SERVER("HA"),
    LTD88S("H1"),
    LTD36S("H2"),
    LTD160S("H3"),
    LTD66S("H9"),
    LTD88B("H5"),
    LTD36B("H6"),
    LTD200B("H7"),
    LTD160B("H8"),
    LTD66B("HB"),
    LTD120S("HC"),
    LTD120B("HD");


    companion object {

        /**
         * 根据头盔编号前两位判断头盔类型
         */
        fun getHelmetTypeByCode(helmetNumber: String): HelmetType? {
            var helmetCode = helmetNumber
            // A number longer than two characters is cut to its first two, so "H3xxxx" matches
            // LTD160S. Shorter input is compared whole, and an unmatched prefix returns null.
            helmetCode = if ((helmetCode.length > 2)) {
                helmetCode.substring(0, 2)
            } else {
                helmetCode
            }
            values().forEach {
                if (it.code == helmetCode) {
                    return it
                }
            }

            return null
        }
    }
}
