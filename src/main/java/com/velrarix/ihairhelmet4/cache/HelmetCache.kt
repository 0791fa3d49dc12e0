/*
 * Caches helmet data. Treatment records and a remind flag persist in helmet_preferences through
 * SPUtils object and boolean storage, and each is mirrored in memory, while the hardware string
 * lives in memory only. Getters prefer the in-memory value and read preferences when it is absent.
 */
package com.velrarix.ihairhelmet4.cache

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.velrarix.ihairhelmet4.app.App
import com.velrarix.ihairhelmet4.model.pojo.TreatmentRecords
import com.velrarix.ihairhelmet4.util.SPUtils

/**
 * Description 头盔的数据缓存
 */
object HelmetCache {

    const val spName = "helmet_preferences"

    private var spUtils: SPUtils? = null

    private val context: Context
        get() = App.getmContext()

    private const val TREATMENT_RECORD = "treatment_record"
    private var treatmentRecord: TreatmentRecords? =  null
    private const val TREATMENT_RECORD_LIST = "treatment_record_list"
    private var treatmentRecordList: List<TreatmentRecords>? = null

    private const val HELMET_HARDWARE = "HELMET_HARDWARE"
    private var helmetHardware: String? = null

    private var IS_REMIND ="isRemind"

    private var isRemind: Boolean? = null

    init {
        IS_REMIND ="isRemind"
        spUtils = SPUtils(context, spName)
        // Starts as an empty list so the first getTreatmentRecordList call reads from preferences.
        treatmentRecordList = mutableListOf()
        spUtils = SPUtils(App.getmContext(), spName)
    }

    fun saveTreatmentRecord(record: TreatmentRecords?) {
        treatmentRecord = record
        spUtils?.saveObj(TREATMENT_RECORD, record)
    }

    fun getTreatmentRecord(): TreatmentRecords? {
        // A value read from preferences is returned but not stored back, so each call repeats the
        // read until a record is saved.
        return treatmentRecord ?: spUtils?.getObj(
            TREATMENT_RECORD, TreatmentRecords::class.java
        )
    }

    fun saveTreatmentRecordList(record: List<TreatmentRecords>) {
        treatmentRecordList = record
        spUtils?.saveObj(TREATMENT_RECORD_LIST, record)
    }

    fun getTreatmentRecordList(): List<TreatmentRecords>? {
        // An empty list also counts as not loaded, so after an empty list is saved every call
        // reloads.
        if (treatmentRecordList.isNullOrEmpty())
            // TypeToken keeps the List's element type, which a plain Class object cannot express.
            treatmentRecordList = spUtils?.getObj(
                TREATMENT_RECORD_LIST, object : TypeToken<List<TreatmentRecords>>() {}.type
            )
        return treatmentRecordList
    }

    fun saveHelmetHardware(helmetHardware: String?) {
        HelmetCache.helmetHardware = helmetHardware
    }

    fun getHelmetHardware(): String? {
        return helmetHardware
    }

    fun isRemind(): Boolean {
        if (isRemind == null)
            // Uses the same key as AppCache but a different preferences file, so the two flags are
            // independent.
            isRemind = spUtils?.getBoolean(IS_REMIND,false) ?: false
        return isRemind!!
    }

    fun saveRemind(isRemind: Boolean) {
        this.isRemind = isRemind
        spUtils?.saveBoolean(IS_REMIND,isRemind)
    }
}
