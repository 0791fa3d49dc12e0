/*
 * Process-wide holder with one nullable slot per download event, so setting a callback replaces
 * any earlier one.
 */
package com.velrarix.core_data.listener

import java.io.File

object ProgressListener {
    var onProgressUpdated: ((file: File, current: Long, total: Long) -> Unit)? = null
    var onFinish: ((file: File, total: Long) -> Unit)? = null
    var onError: ((error: Throwable) -> Unit)? = null
}
