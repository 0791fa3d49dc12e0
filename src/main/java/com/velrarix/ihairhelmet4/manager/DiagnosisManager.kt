/*
 * Decides whether a follow-up check falls due, from the report time and the gap in days stored in
 * UserCache.
 */
package com.velrarix.ihairhelmet4.manager

import com.velrarix.ihairhelmet4.app.AppConst
import com.velrarix.ihairhelmet4.cache.UserCache

/**复查管理类
 */
object DiagnosisManager {

    /**是否到复查时间
     * @param reportTime
     * @return
     */
    fun isHave90Days(reportTime: Long): Boolean {
        val timeDistance = System.currentTimeMillis() - reportTime //距报告时间的毫秒数
        val followGapDay = UserCache.followGapDay
        if (timeDistance >= followGapDay * 24 * 60 * 60 * 1000L) {//1.是否到一次复查时间
            // Set once the gap has passed, even when the seven-day window has also passed and the
            // method returns false.
            AppConst.TIME_DISTANCE_OK = true
            // With a gap of 90 days, this returns true only between 90 and 97 days after the
            // report.
            if (timeDistance <= (followGapDay + 7) * 24 * 60 * 60 * 1000L) {//2.是否超过期限
                return true //复查
            }
        }
        return false
    }

}
