/*
 * Forwards caught throwables to Bugly crash reporting, and info or error log lines to Bugly's log,
 * all under one tag.
 */
package com.velrarix.core_common.assist.manager

import com.tencent.bugly.crashreport.BuglyLog
import com.tencent.bugly.crashreport.CrashReport

object CatchManager {
    fun postCatch(exception: Throwable){
        CrashReport.postCatchedException(exception)
    }

    fun logI(log:String){
        BuglyLog.i("bugly",log)
    }

    fun logE(log:String){
        BuglyLog.e("bugly",log)
    }
}
