/*
 * Reports a handled error to Bugly by wrapping the given error text in an
 * UploadTreatmentRecordException, so the app keeps running.
 */
package com.velrarix.core_common.manager

import com.velrarix.core_common.crash.UploadTreatmentRecordException
import com.tencent.bugly.crashreport.CrashReport

/**
 * Bugly收集异常
 */
object CrashManager {

    fun postWorkError(id: String, errorInfo: String) {
        CrashReport.postCatchedException(UploadTreatmentRecordException(errorInfo))
    }
}
