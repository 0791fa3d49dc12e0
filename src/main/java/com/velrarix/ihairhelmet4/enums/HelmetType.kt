/*
 * Maps helmet models to a two-character code and a service-times count, and finds a model from a
 * helmet number by matching its first two characters.
 */
package com.velrarix.ihairhelmet4.enums

enum class HelmetType(val code: String, val serviceTimes: Int)  {
    LTD200S("H0", 5),
    LTD200S_SERVER("HA", 5),
    LTD88S("H1", 3),
    LTD36S("H2", 2),
    LTD160S("H3", 4),
    LTD66S("H9", 3),

    LTD88B("H5", 0),
    LTD36B("H6", 0),
    LTD200B("H7", 0),
    LTD160B("H8", 0),
    LTD66B("HB", 0),

    LTD120S("HC", 4),
    LTD120B("HD", 0);

    companion object {
        fun getHelmetTypeByCode(helmetNumber: String): HelmetType? {
            var helmetNumber = helmetNumber
            if (helmetNumber.length > 2) {
                helmetNumber = helmetNumber.substring(0, 2)
            }
            // Linear search over all constants. For example, "H3" followed by any further
            // characters gives LTD160S; a number shorter than two characters, or an unknown code,
            // gives null.
            for (helmetType in values()) {
                if (helmetType.code == helmetNumber) {
                    return helmetType
                }
            }
            return null
        }
    }
}
