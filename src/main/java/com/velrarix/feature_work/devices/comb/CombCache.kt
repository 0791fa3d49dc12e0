/*
 * Keeps the comb device's settings, reminder times, question answers and treatment records. Most
 * values live in an in-memory field and are also written to the "comb_preferences" store through
 * the base class. Each save method sets the field and then writes the store. Each get method
 * returns the field once it holds a real value. While the field still holds its sentinel (empty
 * string, 0, -1, null or LightMode.EXPERIENCE), the get method reads the store instead. A few
 * values are kept only in memory, so they reset whenever the process starts again.
 */
package com.velrarix.feature_work.devices.comb

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.velrarix.core_common.cache.BaseCache
import com.velrarix.core_common.cache.UserCache
import com.velrarix.feature_work.common.TreatmentRecord
import com.velrarix.feature_work.devices.base.question.AnswerDto
import com.velrarix.feature_work.devices.helmet.enums.LightMode
import com.velrarix.ihelmet.library_ble.entity.HelmetInfo

object CombCache : BaseCache() {
    private const val spName = "comb_preferences"

    /**
     * Hands the preference name to the base class's init; every stored value here goes through the
     * store that this call sets up.
     */
    fun init(context: Context) {
        this.init(context, spName)
    }

    private const val IS_NEW_VERSION = "is_new_version"
    private const val FIRST_QUESTION_WHITE_COMB = "first_question_white_comb"
    private const val COMB_CODE_CONNECTED = "comb_code_connected"
    private const val COMB_LIGHT_TIME = "comb_light_time"

    /**
     * Preference key for the on/off reminder switch; the trailing comments on the keys below label
     * them as times or event ids.
     */
    private const val IS_REMIND_COMB = "isRemindComb" //提醒
    // 当前设备连接的蓝牙名称
    const val BLE_NAME_COMB = "iHelmet-C"
    /**
     * Public, unlike the keys around it, so code outside this object can match Bluetooth names
     * against it.
     */
    const val BLE_NAME_COMB_PREFIX = "iHelmet-"
    private const val REMIND_TIME_COMB_ALOPICIA = "remindTimeCombAlopicia" //时间
    private const val REMIND_TIME_COMB_AM = "remindTimeCombAm" //时间
    private const val REMIND_TIME_COMB_NOON = "remindTimeCombNoon" //时间
    private const val REMIND_TIME_COMB_PM = "remindTimeCombPm" //时间
    private const val REMIND_COMB_AM_EVENT_ID = "remindCombAmEventId"
    private const val REMIND_COMB_NOON_EVENT_ID = "remindCombNoonEventId"
    private const val REMIND_COMB_PM_EVENT_ID = "remindCombPmEventId"

    private const val REMIND_EVENT_ID = "remind_event_id"

    private const val FIRST_HELMET_NUMBER = "first_helmet_number"
    private const val CURR_HELMET_NUMBER = "curr_helmet_number"
    private const val CURR_HARDWARE_NUMBER = "curr_hardware_number"
    private const val TREATMENT_RECORD = "treatment_record_comb"
    private const val TREATMENT_RECORD_LIST = "treatment_record_list_comb"
    private const val LIGHT_MODE = "light_mode"
    private const val LASE_MAC = "lase_mac"
    private const val VIRTUAL_HUMIDITY_MIN = "virtual_humidity_min"
    private const val VIRTUAL_HUMIDITY_MAX = "virtual_humidity_max"
    private const val VIRTUAL_HUMIDITY_LAST = "virtual_humidity_last"
    private const val VIRTUAL_TEMP_MIN = "virtual_temp_min"
    private const val VIRTUAL_TEMP_MAX = "virtual_temp_max"
    private const val VIRTUAL_TEMP_LAST = "virtual_temp_last"
    /**
     * An empty string means "not loaded yet", so an empty stored value makes every later get read
     * the store again.
     */
    private var firstHelmetNumber: String = ""
    private var currHelmetNumber: String = ""
    private var currHardwareNumber: String = ""
    /**
     * Starts as true and is never persisted, so it keeps that value until saveIsNewVersion is
     * given a number at least 8 characters long.
     */
    private var isNewVersion: Boolean = true

    private var treatmentRecord: TreatmentRecord? = null
    private var helmetInfo: HelmetInfo? = null
    /**
     * Writes both the field and the store, so later gets skip the store.
     */
    fun saveFirstHelmetNumber(helmetNumber: String) {
        firstHelmetNumber = helmetNumber
        getSpUtils()?.saveString(FIRST_HELMET_NUMBER, helmetNumber)
    }

    private var isRemindComb: Boolean? = null

    fun getFirstHelmetNumber(): String {
        if (firstHelmetNumber != "") return firstHelmetNumber
        firstHelmetNumber = getSpUtils()?.getString(FIRST_HELMET_NUMBER) ?: ""
        return firstHelmetNumber
    }

    /**
     * Kept only in memory and never written to the store. It also clears helmetInfo, so data tied
     * to the previous number is dropped.
     */
    fun saveCurrHelmetNumber(helmetNumber: String) {
        currHelmetNumber = helmetNumber
        helmetInfo = null
    }

    /**
     * Both branches return the field, so this never reads the store and gives "" until
     * saveCurrHelmetNumber has been called.
     */
    fun getCurrHelmetNumber(): String {
        return if (currHelmetNumber != "") currHelmetNumber
        else currHelmetNumber
    }

    /**
     * On a miss it reads the store and copies the result into the field, using "" for null. If the
     * store itself is unavailable, the trailing ?: returns the field, which is still "".
     */
    fun getCurrHardwareNumber(): String {
        return if (currHardwareNumber != "") {
            currHardwareNumber
        } else {
            (getSpUtils()?.getString(CURR_HARDWARE_NUMBER).also {
                currHardwareNumber = it ?: ""
            } ?: currHardwareNumber)
        }
    }

    /**
     * Compares characters 5 to 7 with "21A" as strings, so the order is lexicographic. For
     * example, "ABCDE21B9" gives "21B" and sets true, while "ABCDE20Z9" gives "20Z" and sets
     * false. Input shorter than 8 characters leaves the previous value unchanged.
     */
    fun saveIsNewVersion(helmetNumber: String) {
        if (helmetNumber.length < 8) return
        val substring = helmetNumber.substring(5, 8)
        isNewVersion = "21A" <= substring
    }

    fun isNewVersion(): Boolean {
        return isNewVersion
    }

    /**
     * A null record is passed to the store as well as to the field.
     */
    fun saveTreatmentRecord(record: TreatmentRecord?) {
        treatmentRecord = record
        getSpUtils()?.saveObj(TREATMENT_RECORD, record)
    }

    /**
     * A value read from the store is not copied back into the field, so each call reads the store
     * again while the field is null.
     */
    fun getTreatmentRecord(): TreatmentRecord? {
        return treatmentRecord ?: getSpUtils()?.getObj(TREATMENT_RECORD, TreatmentRecord::class.java)
    }

    private var treatmentRecordList: MutableList<TreatmentRecord> = mutableListOf()
    /**
     * Keeps the caller's list instance itself, so later changes the caller makes to that list also
     * appear in the cache.
     */
    fun saveTreatmentRecordList(record: MutableList<TreatmentRecord>) {
        treatmentRecordList = record
        getSpUtils().saveObj(TREATMENT_RECORD_LIST, record)
    }

    /**
     * An empty list counts as "not loaded", so a record list that really is empty triggers a store
     * read on every call. If the store gives null, a new empty list is used.
     */
    fun getTreatmentRecordList(): MutableList<TreatmentRecord> {
        if (treatmentRecordList.isEmpty()) {
            treatmentRecordList = getSpUtils()
                .getObj(
                    TREATMENT_RECORD_LIST,
                    object : TypeToken<MutableList<TreatmentRecord>>() {}.type
                ) ?: mutableListOf()
        }
        // Returns the cached instance itself. Changes made to it by the caller reach the store
        // only when saveTreatmentRecordList runs.
        return treatmentRecordList
    }

    /**
     * Appends to the cached list and then writes the whole list back. Nothing checks for
     * duplicates, so the same record can be added twice.
     */
    fun addTreatRecord(record: TreatmentRecord): MutableList<TreatmentRecord> {
        return getTreatmentRecordList().apply {
            add(record)
            saveTreatmentRecordList(this@apply)
        }
    }

    /**
     * EXPERIENCE is the default and also the "not loaded" marker.
     */
    private var lightMode: LightMode = LightMode.EXPERIENCE

    fun saveLightMode(pass: LightMode) {
        lightMode = pass
        getSpUtils().saveString(LIGHT_MODE, pass.code)
    }

    /**
     * While the cached mode is EXPERIENCE, every call maps the stored code back through
     * getWorkModeByCode, using "" when no code is stored. A stored EXPERIENCE is therefore decoded
     * again on every call.
     */
    fun getLightMode(): LightMode {
        return if (lightMode == LightMode.EXPERIENCE) {
            LightMode.getWorkModeByCode(getSpUtils().getString(LIGHT_MODE) ?: "").also {
                lightMode = it
            }
        } else lightMode
    }

    private var laseMac: String = ""
    fun saveLaseMac(mac: String) {
        laseMac = mac
        getSpUtils()?.saveString(LASE_MAC, mac)
    }

    /**
     * A value read from the store is not cached in the field, so the store is read again until
     * saveLaseMac runs.
     */
    fun getLaseMac(): String {
        return if (laseMac != "") {
            laseMac
        } else {
            getSpUtils()?.getString(LASE_MAC) ?: ""
        }
    }

    /**
     * 0 means "not loaded". These fields start at 0, so the first get reads storage, falling back
     * to the defaults 40, 80, 22 and 40. A stored 0 is read again on every
     * call.
     */
    private var virtualHumidityMin = 0F
    /**
     * If the store is unavailable, 40 is returned and the field stays 0, so the next call tries
     * the store again.
     */
    fun getVirtualHumidityMin(): Float {
        return if (virtualHumidityMin == 0F) {
            getSpUtils()?.getFloat(VIRTUAL_HUMIDITY_MIN, 40F).also {
                virtualHumidityMin = it ?: 0F
            } ?: 40F
        } else virtualHumidityMin
    }

    /**
     * Saving 0 puts this value back into the "not loaded" state, and the next get reads the stored
     * 0.
     */
    fun setVirtualHumidityMin(humidityMin: Float) {
        virtualHumidityMin = humidityMin
        getSpUtils()?.saveFloat(VIRTUAL_HUMIDITY_MIN, humidityMin)
    }

    private var virtualHumidityMax = 0F
    fun getVirtualHumidityMax(): Float {
        return if (virtualHumidityMax == 0F) {
            getSpUtils()?.getFloat(VIRTUAL_HUMIDITY_MAX, 80F).also {
                virtualHumidityMax = it ?: 0F
            } ?: 80F
        } else virtualHumidityMax
    }

    fun setVirtualHumidityMax(humidityMax: Float) {
        virtualHumidityMax = humidityMax
        getSpUtils()?.saveFloat(VIRTUAL_HUMIDITY_MAX, humidityMax)
    }

    private var virtualHumidityLast = 0F
    fun getVirtualHumidityLast(): Float {
        return if (virtualHumidityLast == 0F) {
            // The fallback here is 0, which matches the sentinel, so a missing key makes every
            // call read the store.
            getSpUtils()?.getFloat(VIRTUAL_HUMIDITY_LAST, 0F).also {
                virtualHumidityLast = it ?: 0F
            } ?: 0F
        } else virtualHumidityLast
    }

    fun setVirtualHumidityLast(humidityLast: Float) {
        virtualHumidityLast = humidityLast
        getSpUtils()?.saveFloat(VIRTUAL_HUMIDITY_LAST, humidityLast)
    }

    private var virtualTempMin = 0F
    fun getVirtualTempMin(): Float {
        return if (virtualTempMin == 0F) {
            getSpUtils()?.getFloat(VIRTUAL_TEMP_MIN, 22F).also {
                virtualTempMin = it ?: 0F
            } ?: 22F
        } else virtualTempMin
    }

    fun setVirtualTempMin(tempMin: Float) {
        virtualTempMin = tempMin
        getSpUtils()?.saveFloat(VIRTUAL_TEMP_MIN, tempMin)
    }

    private var virtualTempMax = 0F
    fun getVirtualTempMax(): Float {
        return if (virtualTempMax == 0F) {
            getSpUtils()?.getFloat(VIRTUAL_TEMP_MAX, 40F).also {
                virtualTempMax = it ?: 0F
            } ?: 40F
        } else virtualTempMax
    }

    fun setVirtualTempMax(tempMax: Float) {
        virtualTempMax = tempMax
        getSpUtils()?.saveFloat(VIRTUAL_TEMP_MAX, tempMax)
    }

    private var virtualTempLast = 0F
    fun getVirtualTempLast(): Float {
        return if (virtualTempLast == 0F) {
            getSpUtils()?.getFloat(VIRTUAL_TEMP_LAST, 0F).also {
                virtualTempLast = it ?: 0F
            } ?: 0F
        } else virtualTempLast
    }

    fun setVirtualTempLast(tempLast: Float) {
        virtualTempLast = tempLast
        getSpUtils()?.saveFloat(VIRTUAL_TEMP_LAST, tempLast)
    }

    /**
     * Kept only in memory and false after a restart.
     */
    private var isCanFollowQuestionComb: Boolean = false // 是否能继续问卷调查
    fun setCanFollowQuestionComb(isCan: Boolean) {
        isCanFollowQuestionComb = isCan
    }

    fun isCanFollowQuestionComb(): Boolean = isCanFollowQuestionComb

    /**
     * Overwrites any answers saved earlier under the same key with the whole map.
     */
    fun setQuestionComb(answerDto: Map<String, AnswerDto>) {
        getSpUtils().saveObj(FIRST_QUESTION_WHITE_COMB, answerDto)
    }

    /**
     * Has no in-memory copy, so each call deserializes the map from the store.
     */
    fun getQuestionComb(): Map<String, AnswerDto>? {
        return getSpUtils()
            .getObj(
                FIRST_QUESTION_WHITE_COMB,
                object : TypeToken<Map<String, AnswerDto>>() {}.type
            )
    }

    /**
     * Writes an empty map instead of deleting the key.
     */
    fun removeQuestionComb() {
        getSpUtils().saveObj(FIRST_QUESTION_WHITE_COMB, hashMapOf<String, AnswerDto>())
    }

    /**
     * Written only by setIsExperience. isExperience() does not read it.
     */
    private var isExperience: Boolean = false

    /**
     * Like combHardware below, this is set only in memory and is null after a restart.
     */
    private var combCodeConnected: String? = null // 当前连接梳子的编号
    fun getCombCodeConnected(): String? {
        return combCodeConnected
    }

    fun setCombCodeConnected(code: String) {
        combCodeConnected = code
    }

    private var combHardware: String? = null
    fun getCombHardware(): String? { // 当前连接梳子的硬件信息
        return combHardware
    }

    fun setCombHardware(hardware: String) {
        combHardware = hardware
    }

    /**
     * null means "not loaded". After the first call the field is never null again, so the !!
     * cannot fail.
     */
    fun isRemindComb(): Boolean {
        if (isRemindComb == null) {
            isRemindComb = getSpUtils()?.getBoolean(IS_REMIND_COMB, false) ?: false
        }
        return isRemindComb!!
    }

    fun saveRemindComb(isRemind: Boolean) {
        isRemindComb = isRemind
        getSpUtils()?.saveBoolean(IS_REMIND_COMB, isRemind)
    }

    /**
     * -1 means "not loaded", so a missing key or a stored -1 makes each call read the store again.
     * The same rule holds for the reminder times and event ids below.
     */
    private var remindTimeCombAlopicia: Long = -1
    fun getRemindTimeCombAlopicia(): Long {
        if (remindTimeCombAlopicia == -1L) {
            remindTimeCombAlopicia = (getSpUtils()?.getLong(REMIND_TIME_COMB_ALOPICIA, -1L) ?: -1L)
        }
        return remindTimeCombAlopicia
    }

    fun saveRemindTimeCombAlopicia(remindTime: Long) {
        remindTimeCombAlopicia = remindTime
        getSpUtils()?.saveLong(REMIND_TIME_COMB_ALOPICIA, remindTime)
    }

    private var remindTimeCombAm: Long = -1 //时间

    fun getRemindTimeCombAm(): Long {
        if (remindTimeCombAm == -1L) {
            remindTimeCombAm = (getSpUtils()?.getLong(REMIND_TIME_COMB_AM, -1L) ?: -1L)
        }
        return remindTimeCombAm
    }

    fun saveRemindTimeCombAm(remindTime: Long) {
        remindTimeCombAm = remindTime
        getSpUtils()?.saveLong(REMIND_TIME_COMB_AM, remindTime)
    }

    private var remindTimeCombNoon: Long = -1 //时间

    fun getRemindTimeCombNoon(): Long {
        if (remindTimeCombNoon == -1L) {
            remindTimeCombNoon = (getSpUtils()?.getLong(REMIND_TIME_COMB_NOON, -1L) ?: -1L)
        }
        return remindTimeCombNoon
    }

    fun saveRemindTimeCombNoon(remindTime: Long) {
        remindTimeCombNoon = remindTime
        getSpUtils()?.saveLong(REMIND_TIME_COMB_NOON, remindTime)
    }

    private var remindTimeCombPm: Long = -1 //时间

    fun getRemindTimeCombPm(): Long {
        if (remindTimeCombPm == -1L) {
            remindTimeCombPm = (getSpUtils()?.getLong(REMIND_TIME_COMB_PM, -1L) ?: -1L)
        }
        return remindTimeCombPm
    }

    fun saveRemindTimeCombPm(remindTime: Long) {
        remindTimeCombPm = remindTime
        getSpUtils()?.saveLong(REMIND_TIME_COMB_PM, remindTime)
    }

    private var remindCombAmEventId: Long = -1 // 事件id

    fun getRemindCombAmEventId(): Long {
        if (remindCombAmEventId == -1L) {
            remindCombAmEventId = (getSpUtils()?.getLong(REMIND_COMB_AM_EVENT_ID, -1) ?: -1)
        }
        return remindCombAmEventId
    }

    fun saveRemindCombAmEventId(remindEventId: Long) {
        remindCombAmEventId = remindEventId
        getSpUtils()?.saveLong(REMIND_COMB_AM_EVENT_ID, remindEventId)
    }

    private var remindCombNoonEventId: Long = -1 // 事件id

    fun getRemindCombNoonEventId(): Long {
        if (remindCombNoonEventId == -1L) {
            remindCombNoonEventId = (getSpUtils()?.getLong(REMIND_COMB_NOON_EVENT_ID, -1) ?: -1)
        }
        return remindCombNoonEventId
    }

    fun saveRemindCombNoonEventId(remindEventId: Long) {
        remindCombNoonEventId = remindEventId
        getSpUtils()?.saveLong(REMIND_COMB_NOON_EVENT_ID, remindEventId)
    }

    private var remindCombPmEventId: Long = -1 // 事件id

    fun getRemindCombPmEventId(): Long {
        if (remindCombPmEventId == -1L) {
            remindCombPmEventId = (getSpUtils()?.getLong(REMIND_COMB_PM_EVENT_ID, -1) ?: -1)
        }
        return remindCombPmEventId
    }

    fun saveRemindCombPmEventId(remindEventId: Long) {
        remindCombPmEventId = remindEventId
        getSpUtils()?.saveLong(REMIND_COMB_PM_EVENT_ID, remindEventId)
    }

    /**
     * 0 is the "not loaded" value here, so a stored 0 is read again on every call.
     */
    private var lightTime: Int = 0
    fun getCombLightTime(): Int {
        if (lightTime == 0) lightTime = getSpUtils().getInt(COMB_LIGHT_TIME, 0)
        return lightTime
    }

    fun setCombLightTime(code: Int) {
        lightTime = code
        getSpUtils().saveInt(COMB_LIGHT_TIME, code)
    }

    fun setIsExperience(isExperience: Boolean) {
        this.isExperience = isExperience
    }

    /**
     * Returns UserCache's value, not the field that setIsExperience sets.
     */
    fun isExperience(): Boolean {
        return UserCache.isExperience()
    }

    /**
     * Stored under REMIND_EVENT_ID, which is a different key from the three AM, noon and PM event
     * ids.
     */
    private var remindEventId: Long = -1 // 事件id
    fun getAlopiciaemindEventId(): Long {
        if (remindEventId == -1L) {
            remindEventId = (getSpUtils()?.getLong(REMIND_EVENT_ID, -1) ?: -1)
        }
        return remindEventId
    }

    fun saveAlopiciaRemindEventId(remindEventId: Long) {
        // The CombCache prefix is needed because the parameter has the same name as the field and
        // hides it.
        CombCache.remindEventId = remindEventId
        getSpUtils()?.saveLong(REMIND_EVENT_ID, remindEventId)
    }
}
