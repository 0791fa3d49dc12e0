/*
 * Keeps user and device settings as properties that load from PrefUtils storage on first read and
 * write to it on every set. The id, real name and phone live in AppConst fields, so code reading
 * AppConst sees the same values; the other settings use this object's own backing fields. Zero, or
 * an empty string, stands for "not loaded yet", so a getter queries storage again whenever it
 * finds that value. Each setter updates memory first and storage second, keeping the two in step.
 */
package com.velrarix.ihairhelmet4.cache

import android.content.Context
import com.velrarix.ihairhelmet4.app.App
import com.velrarix.ihairhelmet4.app.AppConst
import com.velrarix.ihairhelmet4.util.HeLog
import com.velrarix.ihairhelmet4.util.PrefUtils
import com.velrarix.ihairhelmet4.util.StringUtils

object UserCache {

    /**
     * Looked up from App on every access, so this object holds no context reference of its own.
     */
    private val context: Context
        get() = App.getmContext()

    var userId: Int
        get() {
            // An id of 0 counts as unloaded; with nothing saved the read returns 0 and storage is
            // queried again on the next get.
            if (AppConst.ID == 0) {
                AppConst.ID = PrefUtils.getInt(App.getmContext(), "user_id", 0)
            }
            return AppConst.ID
        }
        set(userId) {
            AppConst.ID = userId
            PrefUtils.putInt(App.getmContext(), "user_id", userId)
        }

    var realname: String
        get() {
            // An empty name triggers a reload, so a saved empty name is re-read from storage on
            // every access.
            if (StringUtils.isEmpty(AppConst.USER_REALNAME)) {
                AppConst.USER_REALNAME =
                    PrefUtils.getString(context, "user_realname", "")
            }
            return AppConst.USER_REALNAME
        }
        set(realname) {
            AppConst.USER_REALNAME = realname
            PrefUtils.putString(context, "user_realname", realname)
        }

    var phone: String
        get() {
            // Same rule as the real name: empty means unloaded.
            if (StringUtils.isEmpty(AppConst.USER_PHONE)) {
                AppConst.USER_PHONE = PrefUtils.getString(context, "user_phone", "")
            }
            return AppConst.USER_PHONE
        }
        set(phone) {
            AppConst.USER_PHONE = phone
            PrefUtils.putString(context, "user_phone", phone)
        }

    /**
     * Defaults to 90 days when nothing is saved; DiagnosisManager reads it as the number of days
     * between follow-up checks.
     */
    var followGapDay: Int = 0
        get() {
            if (field == 0) {
                field = PrefUtils.getInt(App.getmContext(), "follow_day", 90)
            }
            return field
        }
        set(followGapDay) {
            field = followGapDay
            PrefUtils.putInt(App.getmContext(), "follow_day", followGapDay)
        }

    /**
     * 总的使用次数
     */
    var totalServiceTimes: Int = 0
        get() {
            // With no saved total the stored default 0 comes back, so storage keeps being queried
            // until a nonzero total is set.
            if (field == 0) {
                field = PrefUtils.getInt(App.getmContext(), "total_service_times", 0)
            }
            return field
        }
        set(totalServiceTimes) {
            field = totalServiceTimes
            PrefUtils.putInt(App.getmContext(), "total_service_times", totalServiceTimes)
        }


    /**
     * 已使用次数
     */
    var usedServiceTimes: Int = 0
        get() {
            if (field == 0) {
                field = PrefUtils.getInt(App.getmContext(), "used_service_times", 0)
            }
            return field
        }
        set(serviceTimes) {
            field = serviceTimes
            PrefUtils.putInt(App.getmContext(), "used_service_times", serviceTimes)
        }

    /**
     * Goes through the getter and setter, so the sum is persisted: a total of 5 plus 3 stores 8.
     */
    fun addTotalServiceTimes(serviceTimes: Int) {
        totalServiceTimes += serviceTimes
    }

    /**
     * Humidity bounds default to 40 and 80 when no value has been saved.
     */
    var virtualHumidityMin: Float = 0f
        get() {
            if (field == 0.toFloat()) {
                field = PrefUtils.getFloat(App.getmContext(), "virtual_humidity_min", 40f)
            }
            return field
        }
        set(humidityMin) {
            field = humidityMin
            PrefUtils.putFloat(App.getmContext(), "virtual_humidity_min", humidityMin)
        }

    var virtualHumidityMax: Float = 0f
        get() {
            if (field == 0.toFloat()) {
                field = PrefUtils.getFloat(App.getmContext(), "virtual_humidity_max", 80f)
            }
            return field
        }
        set(humidityMax) {
            field = humidityMax
            PrefUtils.putFloat(App.getmContext(), "virtual_humidity_max", humidityMax)
        }

    /**
     * The default of 0 is also the unloaded marker, so a saved last reading of 0 is read from
     * storage again on each get.
     */
    var virtualHumidityLast: Float = 0f
        get() {
            if (field == 0.toFloat()) {
                field = PrefUtils.getFloat(App.getmContext(), "virtual_humidity_last", 0f)
            }
            return field
        }
        set(humidityLast) {
            field = humidityLast
            PrefUtils.putFloat(App.getmContext(), "virtual_humidity_last", humidityLast)
        }

    /**
     * Temperature bounds default to 22 and 40 when no value has been saved.
     */
    var virtualTempMin: Float = 0f
        get() {
            if (field == 0.toFloat()) {
                field = PrefUtils.getFloat(App.getmContext(), "virtual_temp_min", 22f)
            }
            return field
        }
        set(tempMin) {
            field = tempMin
            PrefUtils.putFloat(App.getmContext(), "virtual_temp_min", tempMin)
        }

    var virtualTempMax: Float = 0f
        get() {
            if (field == 0.toFloat()) {
                field = PrefUtils.getFloat(App.getmContext(), "virtual_temp_max", 40f)
            }
            return field
        }
        set(tempMax) {
            field = tempMax
            PrefUtils.putFloat(App.getmContext(), "virtual_temp_max", tempMax)
        }

    var virtualTempLast: Float = 0f
        get() {
            if (field == 0.toFloat()) {
                field = PrefUtils.getFloat(App.getmContext(), "virtual_temp_last", 0f)
            }
            return field
        }
        set(tempLast) {
            field = tempLast
            PrefUtils.putFloat(context, "virtual_temp_last", tempLast)
        }

    /**
     * 清除问卷陈述
     */
    fun removeFirstQuestionInfo() {
        // Removes the stored maps under keys FirstQuestion1 through FirstQuestion7, logging each
        // index.
        for (i in 1..7) {
            HeLog.i("removeFirstQuestionInfo:$i")
            StringUtils.removeMapFromSp(
                context,
                "$FIRST_QUESTION_INFO$i"
            )
        }
    }

    /**
     * Prefix joined with an index from 1 to 7 to build each question key.
     */
    private const val FIRST_QUESTION_INFO = "FirstQuestion"
    private const val TOTAL_SERVICE_TIMES = "total_service_times"
    private const val USED_SERVICE_TIMES = "used_service_times"
    private const val VIRTUAL_HUMIDITY_MIN = "virtual_humidity_min"
    private const val VIRTUAL_HUMIDITY_MAX = "virtual_humidity_max"
    private const val VIRTUAL_HUMIDITY_LAST = "virtual_humidity_last"
    private const val VIRTUAL_TEMP_MIN = "virtual_temp_min"
    private const val VIRTUAL_TEMP_MAX = "virtual_temp_max"
    private const val VIRTUAL_TEMP_LAST = "virtual_temp_last"

}
