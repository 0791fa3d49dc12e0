/*
 * Lists the comb types, each keyed by a two-letter code prefix, and finds a type from a full
 * device code. Every listed type has serviceTimes 0, and a code that matches no entry yields
 * UNKNOWN.
 */
package com.velrarix.feature_work.devices.comb

enum class DeviceTypeComb constructor(var code: String, val serviceTimes:Int) {
    SC16Pro("CA", 0),
    SC12("CB", 0),
    SC8Dual("CC", 0),
    SC6Dual("CD", 0),
    C_SERVER("CE", 0),
    UNKNOWN("", 0);
    companion object{
        /**
         * 根据类型ID获取梳子类型
         * @param codeNumber 梳子类型ID
         * @return 梳子类型
         */
        fun getDeviceTypeByCode(codeNumber:String): DeviceTypeComb {
            var code = ""
            // Only the first two characters are compared, so "CA01" becomes "CA" and gives
            // SC16Pro. A code of two characters or fewer is compared whole.
            if (codeNumber.length > 2) {
                code = codeNumber.substring(0, 2)
            } else {
                code =  codeNumber
            }
            // A code starting with "HA" is cut to three characters. No listed entry has a
            // three-character code, so such codes end as UNKNOWN.
            if ("HA" == code) {
                code = codeNumber.substring(0, 3)
            }
            // Entries are checked in declaration order and the first match is returned. An empty
            // code matches UNKNOWN's "" entry.
            for ( deviceType in DeviceTypeComb.values() ) {
                if ( deviceType.code == code ) {
                    return deviceType
                }
            }
            return UNKNOWN
        }
    }
}
