/*
 * Maps the leading characters of a device serial number to a model constant and sorts models into
 * comb, helmet, server, device and applicator groups. getDeviceTypeByCode resolves the prefix and
 * falls back to UNKNOWN. The String-taking checks turn away null input or serials shorter than
 * COMB_LENGTH, then resolve the type and hand off to the enum-taking checks. The groups overlap:
 * C_SERVER counts as both comb and server, and the five SERVER_ constants count as both helmet and
 * server.
 */
package com.velrarix.core_common.device

/**
 * code is the serial prefix matched by getDeviceTypeByCode. serviceTimes is 0 for every B model,
 * C_SERVER, the applicators and UNKNOWN.
 */
enum class DeviceType(val code: String, val serviceTimes: Int) {
    LTD200S("H0", 5),
    SERVER_ONE("HAA", 1),
    SERVER_TWO("HAB", 2),
    SERVER_FIVE("HAC", 5),
    SERVER_THREE("HAD", 3),
    SERVER_FOUR("HAE", 4),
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
    LTD120B("HD", 0),
    SC16Pro("CA", 6),
    SC12("CB", 8),
    SC8Dual("CC", 11),
    SC6Dual("CD", 11),
    C_SERVER("CE", 0),
    APPLICATOR_D0("D0", 0),
    APPLICATOR_D1("D1", 0),
    APPLICATOR_D2("D2", 0),
    /**
     * UNKNOWN is what getDeviceTypeByCode returns when no other code matches.
     */
    UNKNOWN("", 0);

    companion object {
        /**
         * The minimum serial length required by isComb, isHelmet and isApplicator when they take a
         * String, whatever the device family.
         */
        const val COMB_LENGTH = 13

        /**
         * Compares two characters, or three after an "HA" start, against each constant's code in
         * declaration order. For example, "HAC0001" gives "HAC" and returns SERVER_FIVE, "CB0001"
         * gives "CB" and returns SC12, and "ZZ01" returns UNKNOWN.
         */
        fun getDeviceTypeByCode(codeNumber: String): DeviceType {
            var str: String = if (codeNumber.length > 2) {
                codeNumber.substring(0, 2)
            } else {
                codeNumber
            }
            // Codes starting with "HA" carry a third character
            if (str == "HA") {
                str = codeNumber.substring(0, 3)
            }
            DeviceType.values().forEach {
                if (it.code == str) {
                    return it
                }
            }
            return UNKNOWN
        }

        /**
         * True for the four SC models and C_SERVER.
         */
        fun isComb(deviceType: DeviceType): Boolean {
            return when (deviceType) {
                SC16Pro -> true
                SC12 -> true
                SC8Dual -> true
                SC6Dual -> true
                C_SERVER -> true
                else -> false
            }
        }

        /**
         * True for every LTD model, S and B alike, and for SERVER_ONE through SERVER_FIVE.
         */
        fun isHelmet(deviceType: DeviceType): Boolean {
            return when (deviceType) {
                LTD200S -> true
                LTD88S -> true
                LTD36S -> true
                LTD160S -> true
                LTD66S -> true
                LTD88B -> true
                LTD36B -> true
                LTD200B -> true
                LTD160B -> true
                LTD66B -> true
                LTD120S -> true
                LTD120B -> true
                SERVER_ONE -> true
                SERVER_TWO -> true
                SERVER_FIVE -> true
                SERVER_THREE -> true
                SERVER_FOUR -> true
                else -> false
            }
        }

        /**
         * A 12-character serial returns false even with a comb prefix such as "CA", because the
         * length check comes first.
         */
        fun isComb(deviceSn: String?): Boolean {
            if (deviceSn == null || deviceSn.length < COMB_LENGTH) {
                return false
            }

            return isComb(getDeviceTypeByCode(deviceSn))
        }

        fun isHelmet(deviceSn: String?): Boolean {
            if (deviceSn == null || deviceSn.length < COMB_LENGTH) {
                return false
            }

            return isHelmet(getDeviceTypeByCode(deviceSn))
        }

        /**
         * True for C_SERVER and the five SERVER_ constants, so it overlaps both isComb and
         * isHelmet.
         */
        fun isServerCode(deviceType: DeviceType): Boolean {
            return when (deviceType) {
                C_SERVER -> true
                SERVER_ONE -> true
                SERVER_TWO -> true
                SERVER_FIVE -> true
                SERVER_THREE -> true
                SERVER_FOUR -> true
                else -> false
            }
        }

        /**
         * Comb and LTD helmet models only, which leaves out every server constant, the applicators
         * and UNKNOWN.
         */
        fun isDeviceCode(deviceType: DeviceType): Boolean {
            return when (deviceType) {
                SC16Pro -> true
                SC12 -> true
                SC8Dual -> true
                SC6Dual -> true
                LTD200S -> true
                LTD88S -> true
                LTD36S -> true
                LTD160S -> true
                LTD66S -> true
                LTD88B -> true
                LTD36B -> true
                LTD200B -> true
                LTD160B -> true
                LTD66B -> true
                LTD120S -> true
                LTD120B -> true
                else -> false
            }
        }

        fun isApplicatorDevice(deviceType: DeviceType): Boolean =
            deviceType == APPLICATOR_D0 || deviceType == APPLICATOR_D1 || deviceType == APPLICATOR_D2

        /**
         * Uses the same null and COMB_LENGTH guard as isComb and isHelmet before resolving the
         * prefix.
         */
        fun isApplicator(deviceSn: String?): Boolean =
            deviceSn != null && deviceSn.length >= COMB_LENGTH && isApplicatorDevice(getDeviceTypeByCode(deviceSn))

        /** The applicator models without heating (names ending CS or CB). */
        fun deviceTypeIsCSOrCB(name: String): Boolean = name.endsWith("CS") || name.endsWith("CB")

        /** The model name shown for a type's [name] (APPLICATOR_D1 gives D1). */
        fun deviceName(name: String): String = name.removePrefix("APPLICATOR_")
    }
}
