/*
 * Maps the four treatment-state codes "01" to "04" to states. getWorkStateByCode returns the exact
 * match, or null for any other code.
 */
package com.velrarix.feature_work.devices.helmet.enums

enum class TreatState(val code: String) {
    START("01"),
    PAUSE("02"),
    RESUME("03"),
    FINISH("04");

    companion object {
        fun getWorkStateByCode(code: String): TreatState? {
            TreatState.values().forEach {
                if (it.code == code) {
                    return it
                }
            }
            return null
        }
    }
}
