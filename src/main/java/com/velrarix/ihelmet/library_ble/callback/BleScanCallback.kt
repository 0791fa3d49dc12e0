/*
 * Scan listener in which only onScanFinished, which receives the collected device list, must be
 * implemented; the other events default to no-ops.
 */
package com.velrarix.ihelmet.library_ble.callback

import com.velrarix.ihelmet.library_ble.BleDeviceWrap

interface BleScanCallback {

    fun onScanStarted(success: Boolean) {

    }

    /**
     * onLeScan may receive a null device, while onScanning always gets a non-null one.
     */
    fun onLeScan(bleDevice: BleDeviceWrap?) {

    }

    fun onScanning(bleDevice: BleDeviceWrap) {

    }

    fun onScanFinished(scanResultList: MutableList<BleDeviceWrap>)

}
