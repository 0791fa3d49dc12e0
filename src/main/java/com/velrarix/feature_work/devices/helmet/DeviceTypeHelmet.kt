/*
 * Maps each helmet model to a code string and a service-times count. Every B model, plain SERVER
 * and UNKNOWN carry zero, and UNKNOWN's code is empty.
 */
package com.velrarix.feature_work.devices.helmet

/**
 *  头盔（海鸥）
 */
enum class DeviceTypeHelmet(var code: String, val serviceTimes: Int) {

    LTD200S("H0", 5),
    LTD160S("H3", 4),
    LTD120S("HC", 4),
    LTD88S("H1", 3),
    LTD66S("H9", 3),
    LTD36S("H2", 2),

    LTD200B("H7", 0),
    LTD160B("H8", 0),
    LTD120B("HD", 0),
    LTD88B("H5", 0),
    LTD66B("HB", 0),
    LTD36B("H6", 0),

    /**
     * The SERVER variants are not declared in count order: SERVER_FIVE comes before SERVER_THREE
     * and SERVER_FOUR.
     */
    SERVER("HA", 0),
    SERVER_ONE("HAA", 1),
    SERVER_TWO("HAB", 2),
    SERVER_FIVE("HAC", 5),
    SERVER_THREE("HAD", 3),
    SERVER_FOUR("HAE", 4),

    UNKNOWN("", 0)
    ;
}
