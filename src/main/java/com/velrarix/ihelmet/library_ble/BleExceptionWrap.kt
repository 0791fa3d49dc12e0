/*
 * Wraps a FastBle BleException and reads code and description straight from it, with setters that
 * change the wrapped exception and return this for chaining; a BluetoothGatt is given only when
 * the exception is a ConnectException.
 */
package com.velrarix.ihelmet.library_ble

import android.bluetooth.BluetoothGatt
import com.clj.fastble.exception.BleException
import com.clj.fastble.exception.ConnectException
import java.io.Serializable

class BleExceptionWrap(var bleException: BleException) : Serializable {
    /**
     * An anonymous BleException subclass lets a wrap be made from a bare code and description.
     */
    constructor(code : Int,description : String):this(object : BleException(code,description){})
    val code: Int
        get() = bleException.code

    fun setCode(code: Int): BleExceptionWrap? {
        bleException.code = code
        return this
    }

    val description: String?
        get() = bleException.description

    fun setDescription(description: String): BleExceptionWrap? {
        bleException.description = description
        return this
    }

    /**
     * Null for every other exception type, so callers must check before using the GATT.
     */
    val gatt: BluetoothGatt?
        get() = if (bleException is ConnectException) {
            (bleException as ConnectException).bluetoothGatt
        } else null


}
