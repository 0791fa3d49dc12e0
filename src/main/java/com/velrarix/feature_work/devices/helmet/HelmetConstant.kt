/*
 * Holds the fixed values the helmet code shares: the advertised device name, two BLE service and
 * characteristic UUID sets in the standard Bluetooth base-UUID form, timing values for sending
 * data, and integer hardware version codes.
 */
package com.velrarix.feature_work.devices.helmet

object HelmetConstant {
    const val deviceName: String = "iHelmet"
    const val serviceUuid: String = "0000ffe0-0000-1000-8000-00805f9b34fb"
    const val characteristicReadUuid: String = "0000ffe1-0000-1000-8000-00805f9b34fb"
    /**
     * The first set uses one characteristic UUID for both read and write, while the second set
     * splits them across two characteristics.
     */
    const val characteristicWriteUuid: String = "0000ffe1-0000-1000-8000-00805f9b34fb"

    const val serviceUuid2: String = "0000fff0-0000-1000-8000-00805f9b34fb"
    const val characteristicReadUuid2: String = "0000fff1-0000-1000-8000-00805f9b34fb"
    const val characteristicWriteUuid2: String = "0000fff2-0000-1000-8000-00805f9b34fb"
    //最大治疗时间
    const val MAX_WORK_TIME = 32
    const val EFFECTIVE_DURATION = 20
    const val SEND_DATA_DELAY = 200L
    const val SEND_DATA_TIMEOUT_DELAY = 3000L
    const val NEW_VERSION_TIME = "21A"
    /**
     * The codes do not follow declaration order, so always compare against these names rather than
     * against position or range.
     */
    const val VERSION_LTD88S = 0
    const val VERSION_LTD36S = 2
    const val VERSION_LTD160S = 3
    const val VERSION_LTD66S = 4
    const val VERSION_LTD88B = 5
    const val VERSION_LTD36B = 6
    const val VERSION_LTD200S = 1
    const val VERSION_LTD200B = 7
    const val VERSION_LTD160B = 8
    const val VERSION_LTD66B = 9
    const val VERSION_LTD120S = 20
    const val VERSION_LTD120B = 120
}
