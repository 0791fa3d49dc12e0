/*
 * Keeps applicator device state in a singleton. Most values pair an in-memory field with a key in
 * the store reached through getSpUtils(). Each save method writes both. Each get method returns
 * the field when it holds a value and otherwise reads the store. The question map and the reminder
 * flag always go to the store, while the follow-question flag lives only in memory.
 */
package com.velrarix.feature_work.devices.applicator.work

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.velrarix.core_common.cache.BaseCache
import com.velrarix.feature_work.common.ApplicatorUseRecord
import com.velrarix.feature_work.devices.base.question.AnswerDto
import com.velrarix.feature_work.devices.helmet.enums.LightMode

object ApplicatorCache : BaseCache() {
    private const val spName = "applicator_preferences"
    /**
     * Starts as EXPERIENCE, which getLightMode treats as "not yet read from the store".
     */
    private var lightMode: LightMode = LightMode.EXPERIENCE
    private const val LIGHT_MODE = "light_mode"
    /**
     * Held only in memory, so it is false again whenever the object is created anew in a fresh
     * process.
     */
    private var isCanFollowQuestionComb: Boolean = false

    /**
     * 上次使用的MAC
     */
    private const val LASE_MAC = "LASE_MAC"
    private var laseMac = ""

    /**
     * 设备的SN号
     */
    private const val DEVICE_SN = "DEVICE_SN"
    private var device_sn = ""

    private const val DEVICE_BATTERY = "DEVICE_BATTERY"
    private var device_battery = ""
    private const val HARDWARE_VERSION = "HARDWARE_VERSION"
    private var hardware_version = ""
    private const val SOFTWARE_VERSION = "SOFTWARE_VERSION"
    private var software_version = ""
    private const val USE_RECORD_LIST = "USE_RECORD_LIST"
    private var useRecordList: List<ApplicatorUseRecord> = ArrayList()
    private const val IS_REMIND_APPLICATOR = "IS_REMIND_APPLICATOR"
    private const val QUESTIONS = "questions"

    const val BLE_NAME_APPLICATOR_PREFIX = "iHelmet-"
    const val BLE_NAME_APPLICATOR = "iHelmet-D"

    fun init(context: Context) {
        super.init(context, spName)
    }


    fun saveQuestions(answerDto: Map<String, AnswerDto>) {
        getSpUtils().saveObj(QUESTIONS, answerDto)
    }

    fun getQuestions(): Map<String, AnswerDto> {
        val type = object : TypeToken<Map<String, AnswerDto>>() {}.type
        return getSpUtils().getObj(QUESTIONS, type)
    }

    fun removeQuestions() {
        // Overwrites the entry with an empty map instead of deleting the key, so a later
        // getQuestions reads the stored empty map.
        getSpUtils().saveObj(QUESTIONS, HashMap<String, AnswerDto>())
    }

    fun saveLightMode(pass: LightMode) {

        lightMode = pass
        getSpUtils().saveString(LIGHT_MODE, pass.code)
    }

    fun getLightMode(): LightMode {
        // A cached mode other than EXPERIENCE is returned without a store read; if EXPERIENCE is
        // the saved mode, every call reads the store again.
        return if (lightMode != LightMode.EXPERIENCE) {
            lightMode
        } else {
            // A missing entry becomes "" before it is passed to getWorkModeByCode, and the decoded
            // mode is kept in the field for later calls.
            val s = getSpUtils().getString(LIGHT_MODE) ?: ""
            lightMode = LightMode.getWorkModeByCode(s)
            lightMode
        }
    }

    fun setCanFollowQuestion(isCan: Boolean) {
        isCanFollowQuestionComb = isCan
    }

    fun isCanFollowQuestion(): Boolean {
        return isCanFollowQuestionComb
    }

    fun saveLaseMac(mac: String) {
        laseMac = mac
        getSpUtils().saveString(LASE_MAC, mac)
    }

    fun getLaseMac(): String {
        // "" marks an unset field, and the value read here is not copied into laseMac, so each
        // call reads the store until saveLaseMac runs; the SN, version and battery getters work
        // the same way.
        return if (laseMac != "") {
            laseMac
        } else {
            getSpUtils().getString(LASE_MAC) ?: ""
        }
    }

    fun saveDeviceSN(sn: String) {
        device_sn = sn
        getSpUtils().saveString(DEVICE_SN, sn)
    }

    fun getDeviceSN(): String {
        return if (device_sn != "") {
            device_sn
        } else {
            getSpUtils().getString(DEVICE_SN) ?: ""
        }
    }

    fun saveHardwareVersion(version: String) {
        hardware_version = version
        getSpUtils().saveString(HARDWARE_VERSION, version)
    }

    fun getHardwareVersion(): String {
        return if (hardware_version != "") {
            hardware_version
        } else {
            getSpUtils().getString(HARDWARE_VERSION) ?: ""
        }
    }

    fun saveSoftwareVersion(version: String) {
        software_version = version
        getSpUtils().saveString(SOFTWARE_VERSION, version)
    }

    fun getSoftwareVersion(): String{
        return if (software_version != "") {
            software_version
        } else {
            getSpUtils().getString(SOFTWARE_VERSION) ?: ""
        }
    }

    fun saveDeviceBatteryCapacity(value: String) {
        device_battery = value
        getSpUtils().saveString(DEVICE_BATTERY, value)
    }

    fun getDeviceBatteryCapacity(): String = if (device_battery != "") {
        device_battery
    } else {
        getSpUtils().getString(DEVICE_BATTERY) ?: ""
    }

    fun saveTreatmentRecordList(record: List<ApplicatorUseRecord>) {
        useRecordList = record
        getSpUtils().saveObj(USE_RECORD_LIST, record)
    }

    fun getTreatmentRecordList(): List<ApplicatorUseRecord> {
        // An empty list counts as not loaded, so the stored list (or a new empty list on null) is
        // read and cached; a saved empty list is therefore reread on every call.
        return if (useRecordList.isEmpty()) {
            val obj = getSpUtils().getObj<List<ApplicatorUseRecord>>(
                USE_RECORD_LIST,
                object : TypeToken<List<ApplicatorUseRecord>>() {}.type
            ) ?: ArrayList()
            useRecordList = obj
            obj
        } else{
            useRecordList
        }
    }

    /**
     * Read straight from the store each time, defaulting to false when no value was saved.
     */
    fun isRemindApplicator(): Boolean = getSpUtils().getBoolean(IS_REMIND_APPLICATOR, false)
    fun saveRemindApplicator(isRemind: Boolean) = getSpUtils().saveBoolean(IS_REMIND_APPLICATOR, isRemind)
}
