/*
 * Persists app settings (policy consent, reminder options, firmware download details) in the
 * app_preferences file through SPUtils. Reminder values are loaded lazily and kept in memory, and
 * their save methods update the in-memory copy and the stored value together. Consent and firmware
 * fields are read from preferences on every call, while the firmware page counter exists only in
 * memory. The SPUtils instance is built when AppCache is first touched, so App's context must be
 * available by then.
 */
package com.velrarix.ihairhelmet4.cache

import android.content.Context
import com.velrarix.ihairhelmet4.app.App
import com.velrarix.ihairhelmet4.util.SPUtils

object AppCache {
    const val spName = "app_preferences"
    /**
     * Nullable but assigned in init; every access uses ?. and falls back to a default.
     */
    private var spUtils: SPUtils? = null

    private val context: Context
        get() = App.getmContext()

    private const val IS_REMIND = "isRemind"
    private var isRemind: Boolean? = null
    private const val IS_EVERY_DAY = "isEveryDay"
    private var isEveryDay: Boolean? = null
    private const val REMIND_TIME = "remind_time"
    /**
     * -1 marks "not loaded yet" for the lazy getter; remindEventId uses the same marker.
     */
    private var remindTime: Long = -1L
    private const val REMIND_TIME_HOUR = "remind_time_hour"
    /**
     * 0 doubles as "not loaded", so a stored hour or minute of 0 is read again from preferences on
     * each get.
     */
    private var remindTimeHour: Int = 0
    private const val REMIND_TIME_MINUTE = "remind_time_minute"
    private var remindTimeMinute: Int = 0
    private const val REMIND_EVENT_ID = "remind_event_id"
    private var remindEventId: Long = -1

    private const val HELMET_FIRMWARE_PAGE = "helmet_firmware_page"
    /**
     * Memory only: never written to preferences, so it starts again at 0 in a new process.
     */
    private var helmetFirmwarePage = 0
    private const val LAST_HELMET_FIRMWARE_VERSION = "last_helmet_firmware_version"
    private const val LAST_HELMET_FIRMWARE_URL = "last_helmet_firmware_url"
    private const val HELMET_FIRMWARE_DOWNLOAD_COMPLETE = "helmet_firmware_download_complete"
    private const val HELMET_FIRMWARE_MD5 = "helmet_firmware_md5"

    init {
        spUtils = SPUtils(App.getmContext(), spName)
    }

    val agreePolicy: Boolean
        get() = spUtils?.getBoolean("agree_policy") ?: false

    fun setAgreePolicy(agree: Boolean) {
        spUtils?.saveBoolean("agree_policy", agree)
    }

    fun isRemind(): Boolean {
        if (isRemind == null)
            isRemind = spUtils?.getBoolean(IS_REMIND, false) ?: false
        // Not null here, because the branch above assigns a non-null value whenever the field was
        // null.
        return isRemind!!
    }

    fun saveRemind(isRemind: Boolean) {
        AppCache.isRemind = isRemind
        spUtils?.saveBoolean(IS_REMIND, isRemind)
    }

    fun isEveryDay(): Boolean {
        if (isEveryDay == null)
            isEveryDay = spUtils?.getBoolean(IS_EVERY_DAY, false) ?: false
        return isEveryDay!!
    }

    fun saveEveryDay(isEveryDay: Boolean) {
        AppCache.isEveryDay = isEveryDay
        spUtils?.saveBoolean(IS_EVERY_DAY, isEveryDay)
    }

    fun getRemindTime(): Long {
        if (remindTime == -1L)
            // If nothing was ever saved, the read gives -1 again, so the lookup repeats on later
            // calls.
            remindTime = spUtils?.getLong(REMIND_TIME, -1) ?: -1
        return remindTime
    }

    fun saveRemindTime(remindTime: Long) {
        AppCache.remindTime = remindTime
        spUtils?.saveLong(REMIND_TIME, remindTime)
    }

    fun getRemindTimeHour(): Int {
        if (remindTimeHour == 0)
            remindTimeHour = spUtils?.getInt(REMIND_TIME_HOUR, 0) ?: 0
        return remindTimeHour
    }

    fun saveRemindTimeHour(remindTimeHour: Int) {
        AppCache.remindTimeHour = remindTimeHour
        spUtils?.saveInt(REMIND_TIME_HOUR, remindTimeHour)
    }

    fun getRemindTimeMinute(): Int {
        if (remindTimeMinute == 0)
            remindTimeMinute = spUtils?.getInt(REMIND_TIME_MINUTE, 0) ?: 0
        return remindTimeMinute
    }

    fun saveRemindTimeMinute(remindTimeMinute: Int) {
        AppCache.remindTimeMinute = remindTimeMinute
        spUtils?.saveInt(REMIND_TIME_MINUTE, remindTimeMinute)
    }

    fun getRemindEventId(): Long {
        if (remindEventId == -1L)
            remindEventId = spUtils?.getLong(REMIND_EVENT_ID, -1) ?: -1
        return remindEventId
    }

    fun saveRemindEventId(remindEventId: Long) {
        AppCache.remindEventId = remindEventId
        spUtils?.saveLong(REMIND_EVENT_ID, remindEventId)
    }

    fun getHelmetFirmwarePage(): Int {
        return helmetFirmwarePage
    }

    fun saveHelmetFirmwarePage(helmetFirmwarePage: Int) {
        AppCache.helmetFirmwarePage = helmetFirmwarePage
    }

    fun addAndGetHelmetFirmwarePage(): Int {
        // Increments first, then returns the new value: starting from 0, the first call returns 1.
        helmetFirmwarePage++
        return helmetFirmwarePage
    }

    fun getLastHelmetFirmwareVersion(): String? {
        return spUtils?.getString(LAST_HELMET_FIRMWARE_VERSION)
    }

    fun saveLastHelmetFirmwareVersion(version: String) {
        spUtils?.saveString(LAST_HELMET_FIRMWARE_VERSION, version)
    }

    fun getLastHelmetFirmwareUrl(): String? {
        return spUtils?.getString(LAST_HELMET_FIRMWARE_URL)
    }

    fun saveLastHelmetFirmwareUrl(url: String) {
        spUtils?.saveString(LAST_HELMET_FIRMWARE_URL, url)
    }

    fun isHelmetFirmwareDownloadComplete(): Boolean {
        // No in-memory copy is kept; each call reads preferences.
        return spUtils?.getBoolean(HELMET_FIRMWARE_DOWNLOAD_COMPLETE) ?: false
    }

    /**
     * Stores the passed flag, as given, under the completion key.
     */
    fun saveHelmetFirmwareDownloadComplete(downloading: Boolean) {
        spUtils?.saveBoolean(HELMET_FIRMWARE_DOWNLOAD_COMPLETE, downloading)
    }

    fun getHelmetFirmwareMd5(): String? {
        return spUtils?.getString(HELMET_FIRMWARE_MD5)
    }

    fun saveHelmetFirmwareMd5(md5: String) {
        spUtils?.saveString(HELMET_FIRMWARE_MD5, md5)
    }

}
