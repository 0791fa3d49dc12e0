/*
 * Wraps a FastBle BleDevice and exposes its nullable name and MAC, read afresh from the device on
 * each access.
 */
package com.velrarix.ihelmet.library_ble

import com.clj.fastble.data.BleDevice

class BleDeviceWrap(val bleDevice: BleDevice) {
    val name: String?
        get() = bleDevice.getName()
    val mac: String?
        get() = bleDevice.getMac()
}
