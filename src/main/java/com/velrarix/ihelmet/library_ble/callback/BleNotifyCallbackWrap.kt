/*
 * Notification listener whose methods all default to no-ops, so implementers override only what
 * they need.
 */
package com.velrarix.ihelmet.library_ble.callback

import com.velrarix.ihelmet.library_ble.BleExceptionWrap

interface BleNotifyCallbackWrap {

    fun onNotifySuccess() {

    }

    fun onNotifyFailure(exception: BleExceptionWrap) {

    }

    fun onCharacteristicChanged(data: ByteArray) {

    }

}
