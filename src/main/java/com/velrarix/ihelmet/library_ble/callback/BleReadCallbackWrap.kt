/*
 * Read listener where both outcomes must be implemented; success delivers the bytes that were
 * read.
 */
package com.velrarix.ihelmet.library_ble.callback

import com.velrarix.ihelmet.library_ble.BleExceptionWrap

interface BleReadCallbackWrap {

    fun onReadSuccess(data: ByteArray)

    fun onReadFailure(exception: BleExceptionWrap)

}
