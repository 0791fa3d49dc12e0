/*
 * Singleton of nullable, replaceable callbacks: each assignment overwrites the previous handler.
 */
package com.velrarix.feature_work.listener

import java.io.File

object ProgressListener {
    var onProgressUpdated: ((File, Long, Long) -> Unit)? = null
    var onFinish: ((File, Long, Long) -> Unit)? = null
    var onError: ((Throwable) -> Unit)? = null
}
