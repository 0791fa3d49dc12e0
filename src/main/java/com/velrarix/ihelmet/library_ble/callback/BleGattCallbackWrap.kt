/*
 * Connection lifecycle listener for a BLE device: only onConnectSuccess must be implemented, while
 * the start, failure and disconnect handlers default to doing nothing.
 */
package com.velrarix.ihelmet.library_ble.callback

import android.bluetooth.BluetoothGatt
import com.velrarix.ihelmet.library_ble.BleDeviceWrap
import com.velrarix.ihelmet.library_ble.BleExceptionWrap

interface BleGattCallbackWrap {

    fun onStartConnect(){

    }

    fun onConnectFail(bleDevice: BleDeviceWrap, exception: BleExceptionWrap) {

    }

    /**
     * The device and gatt arrive as nullable here, unlike in onDisConnected, so implementations
     * must handle null.
     */
    fun onConnectSuccess(bleDevice: BleDeviceWrap?, gatt: BluetoothGatt?, status: Int)

    fun onDisConnected(
        isActiveDisConnected: Boolean,
        bleDevice: BleDeviceWrap,
        gatt: BluetoothGatt,
        status: Int
    ) {

    }


}
