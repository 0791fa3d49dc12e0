/*
 * Keeps helmet settings and session state in one object. Each value is a private field, and most
 * also have a key in the preference store named by spName, reached through spUtils from BaseCache.
 * Setters write the field and, for persisted values, the store too. Getters return the field
 * unless it still holds its starting value (empty string, 0f, -1L, null, an empty list or
 * LightMode.EXPERIENCE); in that case they read the store. Some state lives only in memory and
 * starts over in each process: the current helmet number, connected code, light level, version
 * flag and last treatment time. HelmetInfo and DeviceHardwareInfo are built lazily from the
 * current numbers and dropped whenever those numbers are saved.
 */
package com.velrarix.feature_work.devices.helmet

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.velrarix.core_common.cache.BaseCache
import com.velrarix.feature_work.R
import com.velrarix.feature_work.common.DeviceHardwareInfo
import com.velrarix.feature_work.common.DeviceUtils
import com.velrarix.feature_work.common.TreatmentRecord
import com.velrarix.feature_work.devices.base.question.AnswerDto
import com.velrarix.feature_work.devices.helmet.enums.LightMode
import com.velrarix.feature_work.devices.helmet.lightLevel.LightLevelLTD200S
import com.velrarix.feature_work.utils.HelmetUtils
import com.velrarix.ihelmet.library_ble.entity.HelmetInfo

object HelmetCache : BaseCache(){
    /**
     * Built on demand by getHelmetInfo from the current helmet number; saveCurrHelmetNumber resets
     * it to null so the next read rebuilds it.
     */
    private var helmetInfo: HelmetInfo? = null
    /**
     * Built on demand by getHardwareInfo; saveCurrHardwareNumber resets it to null.
     */
    private var hardwareInfo: DeviceHardwareInfo? = null
    /**
     * Preference keys; renaming one means its getter no longer finds values saved under the old
     * name.
     */
    private const val IS_REMIND = "isRemind"
    private const val FIRST_HELMET_NUMBER = "first_helmet_number"
    private const val CURR_HELMET_NUMBER = "curr_helmet_number"
    private const val CURR_HARDWARE_NUMBER = "curr_hardware_number"
    private const val IS_NEW_VERSION = "is_new_version"
    private const val TREATMENT_RECORD = "treatment_record"
    private const val TREATMENT_RECORD_LIST = "treatment_record_list"
    private const val REMIND_TIME = "remindTime"
    private const val IS_REMIND_EVERY = "isRemindEvery"
    private const val QUESTIONS = "questions"
    private const val LIGHT_MODE = "light_mode"
    private const val LASE_MAC = "lase_mac"
    private const val VIRTUAL_HUMIDITY_MIN = "virtual_humidity_min"
    private const val VIRTUAL_HUMIDITY_MAX = "virtual_humidity_max"
    private const val VIRTUAL_HUMIDITY_LAST = "virtual_humidity_last"
    private const val VIRTUAL_TEMP_MIN = "virtual_temp_min"
    private const val VIRTUAL_TEMP_MAX = "virtual_temp_max"
    private const val VIRTUAL_TEMP_LAST = "virtual_temp_last"
    private const val REMIND_EVENT_ID = "remind_event_id"



    /**
     * An empty string means "not loaded" to the getters of the first and hardware numbers, so a
     * value saved as "" is reread from preferences on every call.
     */
    private var firstHelmetNumber = ""
    private var currHelmetNumber = ""
    private var currHardwareNumber = ""
    /**
     * Starts true and changes only through saveIsNewVersion; it is not persisted, so each process
     * begins with true.
     */
    private var isNewVersion = true
    private var treatmentRecord: TreatmentRecord? = null
    private var lightMode = LightMode.EXPERIENCE
    /**
     * Defaults to the last entry of LightLevelLTD200S.mLightWorkModeArray200; only saveLightLevel
     * replaces it, and it is never written to preferences.
     */
    private var lightLevel = LightLevelLTD200S.mLightWorkModeArray200[LightLevelLTD200S.mLightWorkModeArray200.size - 1]
    private var laseMac = ""
    /**
     * An empty list also means "not loaded", so getTreatmentRecordList rereads preferences while
     * it stays empty.
     */
    private var treatmentRecordList: MutableList<TreatmentRecord> = mutableListOf()
    private var helmetCodeConnected: String? = null
    private var virtualHumidityMin = 0f
    private var virtualHumidityMax = 0f
    private var virtualHumidityLast: Float = 0f
    private var virtualTempMin = 0f
    private var virtualTempMax = 0f
    private var virtualTempLast: Float = 0f
    /**
     * Null means not yet read; isRemind() and isRemindEvery() fill these on their first call.
     */
    private var isRemind: Boolean? = null
    private var isEvery: Boolean? = null
    private var isCanFollowQuestionComb = false
    /**
     * The only constant here that is not private.
     */
    const val BLE_NAME_HELMET = "iHelmet"
    private var remindEventId: Long = -1L // 提醒ID

    /**
     * -1L until saveLastTreatTime runs; kept in memory only.
     */
    private var lastTreatTime = -1L

    private const val spName = "helmet_preferences"

    /**
     * Passes spName ("helmet_preferences") together with the Context to BaseCache's init.
     */
    fun init(context: Context) {
        init(context, spName)
    }

    fun saveLastTreatTime(time: Long) {
        lastTreatTime = time
    }

    fun getLastTreatTime(): Long {
        return lastTreatTime
    }

    /**
     * 臻享灯第一次连接的序列号
     */
    fun saveFirstHelmetNumber(helmetNumber: String) {
        // Written both to the field and under FIRST_HELMET_NUMBER, so the first serial survives a
        // restart.
        this.firstHelmetNumber = helmetNumber
        spUtils?.saveString(FIRST_HELMET_NUMBER, helmetNumber)
    }

    fun getFirstHelmetNumber(): String {
        // Reads preferences only while the field is empty; a missing key yields "".
        if (firstHelmetNumber == "") firstHelmetNumber = spUtils?.getString(FIRST_HELMET_NUMBER) ?: ""
        return firstHelmetNumber
    }

    /**
     * 当前连接的臻享灯序列号
     */
    fun saveCurrHelmetNumber(helmetNumber: String) {
        // Kept only in memory, unlike the hardware number, so after a restart it is "" until saved
        // again.
        this.currHelmetNumber = helmetNumber
        // Clearing the cached HelmetInfo makes getHelmetInfo rebuild it from the new number on its
        // next call.
        helmetInfo = null
    }

    /**
     * Both branches return the in-memory field; there is no preference fallback for this number.
     */
    fun getCurrHelmetNumber(): String {
        return if (currHelmetNumber != "") currHelmetNumber
        else currHelmetNumber
    }


    /**
     * 当前连接的臻享灯硬件序列号
     */
    fun saveCurrHardwareNumber(hardwareNumber: String) {
        this.currHardwareNumber = hardwareNumber
        spUtils?.saveString(CURR_HARDWARE_NUMBER, hardwareNumber)
        // Dropping the cached DeviceHardwareInfo forces getHardwareInfo to rebuild it from the new
        // number.
        hardwareInfo = null
    }

    fun getCurrHardwareNumber(): String {
        if (currHardwareNumber != "") {
            return currHardwareNumber
        } else {
            // The stored value is cached in the field, so later calls skip preferences until the
            // field is set to "" again.
            currHardwareNumber = spUtils?.getString(CURR_HARDWARE_NUMBER) ?: ""
            return currHardwareNumber
        }
    }

    /**
     * Sets isNewVersion by comparing characters 5 to 7 of the number, as a string, against "21A".
     * Example: "ABCDE21B" gives "21B", which sorts after "21A", so the flag is true; "ABCDE20Z"
     * gives "20Z", where '0' < '1' decides, so it is false.
     */
    fun saveIsNewVersion(helmetNumber: String) {
        // substring(5, 8) would throw on a shorter string, so such numbers leave the flag
        // unchanged.
        if (helmetNumber.length < 8) return
        val compareVersion = helmetNumber.substring(5, 8)
        // The comparison is lexicographic, so "3AA" also counts as new, and "21a" sorts after
        // "21A" because lowercase letters follow uppercase ones.
        this.isNewVersion = "21A" <= compareVersion
    }

    fun isNewVersion(): Boolean {
        return this.isNewVersion
    }

    // 治疗记录
    fun saveTreatmentRecord(record: TreatmentRecord?) {
        this.treatmentRecord = record
        spUtils?.saveObj(TREATMENT_RECORD, record)
    }

    fun getTreatmentRecord(): TreatmentRecord? {
        // The value read from preferences is not stored back into the field, so each call
        // deserializes again until saveTreatmentRecord runs.
        return treatmentRecord ?: spUtils?.getObj(TREATMENT_RECORD, TreatmentRecord::class.java)
    }

    // 本地存储的治疗记录
    fun saveTreatmentRecordList(record: MutableList<TreatmentRecord>) {
        // The caller's list becomes the cached instance, so later changes to it show up here
        // without a save, but they do not reach preferences.
        this.treatmentRecordList = record
        spUtils.saveObj(TREATMENT_RECORD_LIST, record)
    }

    fun getTreatmentRecordList(): MutableList<TreatmentRecord> {
        // An empty list, whether loaded or saved, triggers this read on every call.
        if (treatmentRecordList.isEmpty()) {
            // TypeToken keeps the generic element type, which Gson needs to rebuild
            // TreatmentRecord items.
            val type = object : TypeToken<MutableList<TreatmentRecord>>() {}.type
            treatmentRecordList = spUtils.getObj(TREATMENT_RECORD_LIST, type) ?: mutableListOf()
        }
        // Returns the live field, not a copy, so caller edits change the cache directly.
        return treatmentRecordList
    }

    /**
     * Loads the list if needed, appends the record at the end, rewrites the whole list to
     * preferences and returns that same list.
     */
    fun addTreatRecord(record: TreatmentRecord): MutableList<TreatmentRecord> {
        val recordList = getTreatmentRecordList()
        recordList.add(record)
        saveTreatmentRecordList(recordList)
        return recordList
    }

    fun saveLightMode(pass: LightMode) {
        this.lightMode = pass
        // Only the mode's code is persisted; getLightMode turns it back into a mode through
        // getWorkModeByCode.
        spUtils.saveString(LIGHT_MODE, pass.code)
    }

    fun getLightMode(): LightMode {
        // EXPERIENCE is both the start value and the "not loaded" marker, so while the field holds
        // it, every call rereads preferences.
        if (lightMode != LightMode.EXPERIENCE) {
            return lightMode
        } else {
            // A missing key becomes "" before the lookup.
            val code = spUtils?.getString(LIGHT_MODE) ?: ""
            lightMode = LightMode.getWorkModeByCode(code)
            return lightMode
        }
    }

    fun getHelmetInfo(): HelmetInfo {
        // Built once from the current helmet number, then reused until saveCurrHelmetNumber clears
        // it.
        return helmetInfo ?: HelmetUtils.generateHelmetInfo(getCurrHelmetNumber()).also { helmetInfo = it }
    }

    fun getHardwareInfo(): DeviceHardwareInfo? {
        // A null result leaves hardwareInfo null, so the next call tries to build it again.
        return hardwareInfo ?: DeviceUtils.generateDeviceHardwareInfo(getCurrHardwareNumber()).also { hardwareInfo = it }
    }

    fun saveLaseMac(mac: String) {
        this.laseMac = mac
        spUtils?.saveString(LASE_MAC, mac)
    }

    fun getLaseMac(): String {
        if (laseMac != "") {
            return laseMac
        } else {
            // The stored value is returned but not kept in laseMac, so each call reads preferences
            // until saveLaseMac runs.
            return spUtils?.getString(LASE_MAC) ?: ""
        }
    }

    fun getVirtualHumidityMin(): Float {
        // Preferences are read only while the field is 0f. The field starts at 0f, so the stored
        // value is loaded, with 40f used when nothing is stored.
        if (virtualHumidityMin == 0f) {
            virtualHumidityMin = spUtils?.getFloat(VIRTUAL_HUMIDITY_MIN, 40f) ?: 40f
        }
        return virtualHumidityMin
    }

    fun setVirtualHumidityMin(humidityMin: Float) {
        this.virtualHumidityMin = humidityMin
        spUtils?.saveFloat(VIRTUAL_HUMIDITY_MIN, humidityMin)
    }

    fun getVirtualHumidityMax(): Float {
        // Same scheme as the humidity minimum, with 80f as the default; a stored 0f cannot be told
        // apart from "unset" and is reread on each call.
        if (virtualHumidityMax == 0f) {
            virtualHumidityMax = spUtils?.getFloat(VIRTUAL_HUMIDITY_MAX, 80f) ?: 80f
        }
        return virtualHumidityMax
    }

    fun setVirtualHumidityMax(humidityMax: Float) {
        this.virtualHumidityMax = humidityMax
        spUtils?.saveFloat(VIRTUAL_HUMIDITY_MAX, humidityMax)
    }

    fun getVirtualHumidityLast(): Float {
        // The default 0f equals the marker, so when nothing is stored, every call rereads
        // preferences and returns 0f.
        if (virtualHumidityLast == 0f) {
            virtualHumidityLast = spUtils?.getFloat(VIRTUAL_HUMIDITY_LAST, 0f) ?: 0f
        }
        return virtualHumidityLast
    }

    fun setVirtualHumidityLast(humidityLast: Float) {
        this.virtualHumidityLast = humidityLast
        spUtils?.saveFloat(VIRTUAL_HUMIDITY_LAST, humidityLast)
    }

    fun getVirtualTempMin(): Float {
        // Defaults to 22f when nothing is stored.
        if (virtualTempMin == 0f) {
            virtualTempMin = spUtils?.getFloat(VIRTUAL_TEMP_MIN, 22f) ?: 22f
        }
        return virtualTempMin
    }

    fun setVirtualTempMin(tempMin: Float) {
        this.virtualTempMin = tempMin
        spUtils?.saveFloat(VIRTUAL_TEMP_MIN, tempMin)
    }

    fun getVirtualTempMax(): Float {
        // Defaults to 40f when nothing is stored.
        if (virtualTempMax == 0f) {
            virtualTempMax = spUtils?.getFloat(VIRTUAL_TEMP_MAX, 40f) ?: 40f
        }
        return virtualTempMax
    }

    fun setVirtualTempMax(tempMax: Float) {
        this.virtualTempMax = tempMax
        spUtils?.saveFloat(VIRTUAL_TEMP_MAX, tempMax)
    }

    fun getVirtualTempLast(): Float {
        // As with the humidity, an unset or 0f value is reread on every call.
        if (virtualTempLast == 0f) {
            virtualTempLast = spUtils?.getFloat(VIRTUAL_TEMP_LAST, 0f) ?: 0f
        }
        return virtualTempLast
    }

    fun setVirtualTempLast(tempLast: Float) {
        this.virtualTempLast = tempLast
        spUtils?.saveFloat(VIRTUAL_TEMP_LAST, tempLast)
    }

    /**
     * Memory only; null until setHelmetCodeConnected runs.
     */
    fun getHelmetCodeConnected(): String? {
        return helmetCodeConnected
    }

    fun setHelmetCodeConnected(code: String) {
        this.helmetCodeConnected = code
    }

    /**
     * Stores the array reference without copying or persisting it, so later edits to the passed
     * array show through getLightLevel.
     */
    fun saveLightLevel(array: Array<String>) {
        lightLevel = array
    }

    fun getLightLevel(): Array<String> {
        return lightLevel
    }

    fun isRemind(): Boolean {
        // The first call reads IS_REMIND, false if absent; later calls use the field, which
        // saveRemind keeps in step with preferences.
        if (isRemind == null) {
            isRemind = spUtils.getBoolean(IS_REMIND, false)
        }
        // The branch above guarantees the field is non-null by this point.
        return isRemind!!
    }

    fun saveRemind(isRemind: Boolean) {
        this.isRemind = isRemind
        spUtils.saveBoolean(IS_REMIND, isRemind)
    }

    private var remindTime = -1L

    fun getRemindTime(): Long {
        // -1L means both "not loaded" and "no time saved", so with nothing stored each call
        // rereads preferences.
        if (remindTime == -1L) {
            remindTime = spUtils.getLong(REMIND_TIME, -1L) ?: -1L
        }
        return remindTime
    }

    fun saveRemindTime(remindTime: Long) {
        this.remindTime = remindTime
        spUtils.saveLong(REMIND_TIME, remindTime)
    }

    fun isRemindEvery(): Boolean {
        if (isEvery == null) {
            // Defaults to true when the key is absent, unlike isRemind.
            isEvery = spUtils.getBoolean(IS_REMIND_EVERY, true)
        }
        return isEvery!!
    }

    fun saveRemindEvery(isEvery: Boolean) {
        this.isEvery = isEvery
        spUtils.saveBoolean(IS_REMIND_EVERY, isEvery)
    }

    fun saveQuestions(answerDto: Map<String, AnswerDto>) {
        // Written only to preferences with no memory copy, so getQuestions deserializes on every
        // call.
        spUtils.saveObj(QUESTIONS, answerDto)
    }

    fun getQuestions(): Map<String, AnswerDto> {
        // TypeToken tells Gson the map's value type, so values come back as AnswerDto.
        val type = object : TypeToken<Map<String, AnswerDto?>?>() {}.type
        return spUtils.getObj<Map<String, AnswerDto>>(QUESTIONS, type) ?: emptyMap() // none kept yet
    }

    /**
     * Saves an empty map instead of deleting the key, so getQuestions then returns an empty map.
     */
    fun removeQuestions() {
        spUtils.saveObj(QUESTIONS, mutableMapOf<String, AnswerDto>())
    }

    /**
     * Memory only; false at the start of each process.
     */
    fun setCanFollowQuestion(isCan: Boolean) {
        isCanFollowQuestionComb = isCan
    }

    fun isCanFollowQuestion(): Boolean {
        return isCanFollowQuestionComb
    }

    /**
     * -1L marks "not loaded", and it is also the default when the key is missing, so an absent id
     * is reread on each call.
     */
    fun getRemindEventId(): Long {
        if (remindEventId == -1L) {
            remindEventId = spUtils?.getLong(REMIND_EVENT_ID, -1L) ?: -1
        }
        return remindEventId
    }

    fun saveRemindEventId(remindEventId: Long) {
        this.remindEventId = remindEventId
        spUtils?.saveLong(REMIND_EVENT_ID, remindEventId)
    }

    /**
     * Returns the shared nested array itself, so any write by a caller changes it for every later
     * reader.
     */
    fun getMLightWorkImageMode(): Array<Array<IntArray>> {
        return mLightWorkImageMode
    }

    /**
     * The outer index selects one of six groups, each group lists rows, and each row holds three
     * drawable ids ordered high, medium, low. The groups have 3, 7, 1, 5, 3 and 4 rows, and the
     * first and fifth groups reference the same drawables. Lookups are by position, so reordering
     * groups or rows changes which drawable an index returns.
     */
    private val mLightWorkImageMode = arrayOf(
        arrayOf(
            intArrayOf(
                R.drawable.top_high_intensity,
                R.drawable.top_medium_intensity,
                R.drawable.top_low_intensity
            ),
            intArrayOf(
                R.drawable.middle_high_intensity,
                R.drawable.middle_medium_intensity,
                R.drawable.middle_low_intensity
            ),
            intArrayOf(
                R.drawable.bottom_high_intensity,
                R.drawable.bottom_medium_intensity,
                R.drawable.bottom_low_intensity
            )
        ),
        arrayOf(
            intArrayOf(R.drawable.first_hight, R.drawable.first_medium, R.drawable.first_low),
            intArrayOf(R.drawable.second_hight, R.drawable.second_medium, R.drawable.second_low),
            intArrayOf(R.drawable.third_hight, R.drawable.third_medium, R.drawable.third_low),
            intArrayOf(R.drawable.four_hight, R.drawable.four_medium, R.drawable.four_low),
            intArrayOf(R.drawable.five_hight, R.drawable.five_medium, R.drawable.five_low),
            intArrayOf(R.drawable.six_hight, R.drawable.six_medium, R.drawable.six_low),
            intArrayOf(R.drawable.seven_hight, R.drawable.seven_medium, R.drawable.seven_low)
        ),
        arrayOf(
            intArrayOf(
                R.drawable.one_high_intensity,
                R.drawable.one_medium_intensity,
                R.drawable.one_low_intensity
            )
        ),
        arrayOf(
            intArrayOf(
                R.drawable.first_hight_160,
                R.drawable.first_medium_160,
                R.drawable.first_low_160
            ),
            intArrayOf(
                R.drawable.second_hight_160,
                R.drawable.second_medium_160,
                R.drawable.second_low_160
            ),
            intArrayOf(
                R.drawable.third_hight_160,
                R.drawable.third_medium_160,
                R.drawable.third_low_160
            ),
            intArrayOf(
                R.drawable.four_hight_160,
                R.drawable.four_medium_160,
                R.drawable.four_low_160
            ),
            intArrayOf(
                R.drawable.five_hight_160,
                R.drawable.five_medium_160,
                R.drawable.five_low_160
            )
        ),
        arrayOf(
            intArrayOf(
                R.drawable.top_high_intensity,
                R.drawable.top_medium_intensity,
                R.drawable.top_low_intensity
            ),
            intArrayOf(
                R.drawable.middle_high_intensity,
                R.drawable.middle_medium_intensity,
                R.drawable.middle_low_intensity
            ),
            intArrayOf(
                R.drawable.bottom_high_intensity,
                R.drawable.bottom_medium_intensity,
                R.drawable.bottom_low_intensity
            )
        ),
        arrayOf(
            intArrayOf(
                R.drawable.helmet_piece4_first_hight,
                R.drawable.helmet_piece4_first_medium,
                R.drawable.helmet_piece4_first_low
            ),
            intArrayOf(
                R.drawable.helmet_piece4_second_hight,
                R.drawable.helmet_piece4_second_medium,
                R.drawable.helmet_piece4_second_low
            ),
            intArrayOf(
                R.drawable.helmet_piece4_third_hight,
                R.drawable.helmet_piece4_third_medium,
                R.drawable.helmet_piece4_third_low
            ),
            intArrayOf(
                R.drawable.helmet_piece4_four_hight,
                R.drawable.helmet_piece4_four_medium,
                R.drawable.helmet_piece4_four_low
            )
        )
    )
}
