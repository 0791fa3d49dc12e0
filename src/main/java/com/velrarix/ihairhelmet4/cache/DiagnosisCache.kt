/*
 * Keeps the remaining-diagnoses count in a static field backed by preferences: setting updates
 * both, and getting reloads from preferences only while the field is zero.
 */
package com.velrarix.ihairhelmet4.cache

import android.content.Context

import com.velrarix.ihairhelmet4.app.App
import com.velrarix.ihairhelmet4.app.AppConst
import com.velrarix.ihairhelmet4.util.PrefUtils

object DiagnosisCache {

    private val context: Context
        get() = App.getmContext()

    /**
     * 剩余检测次数
     */
    var diagnosesRemaining: Int
        set(leftTimes) {
            AppConst.LEFT_TIMES = leftTimes
            PrefUtils.putInt(context,"diagnoses_Remaining", leftTimes)
        }
        get() {
            // Zero means not loaded, so a real count of zero rereads preferences on every get.
            if (AppConst.LEFT_TIMES == 0) {
                AppConst.LEFT_TIMES = PrefUtils.getInt(context,
                        "diagnoses_Remaining", 0)
            }
            return AppConst.LEFT_TIMES
        }

}
