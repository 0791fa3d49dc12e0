/*
 * Write listener with no defaults; success reports current and total counts along with the bytes
 * just written.
 */
package com.velrarix.ihelmet.library_ble.callback

import com.velrarix.ihelmet.library_ble.BleExceptionWrap

interface BleWriteCallbackWrap {

    fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray)

    fun onWriteFailure(exception: BleExceptionWrap)
}
