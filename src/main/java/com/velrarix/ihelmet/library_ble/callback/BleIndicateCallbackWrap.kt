/*
 * Indication listener whose methods all default to no-ops, so implementers override only the
 * events they need.
 */
package com.velrarix.ihelmet.library_ble.callback

import com.velrarix.ihelmet.library_ble.BleExceptionWrap

interface BleIndicateCallbackWrap {

    fun onIndicateSuccess(){

    }

    fun onIndicateFailure(exception: BleExceptionWrap){

    }

    fun onCharacteristicChanged(data: ByteArray) {

    }

}
