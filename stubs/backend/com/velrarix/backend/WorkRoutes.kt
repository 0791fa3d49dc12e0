/*
 * Backend stand-in (see Backend.kt): the endpoints of feature_work's devices: records, reminders, questionnaires, proposals, effects, with their state.
 */
package com.velrarix.backend

import com.google.gson.Gson
import com.google.gson.JsonParser
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class WorkState(val shop: ShopState) {
    /** Treatment records the app uploaded (the helmet's and the comb's), each a map of the record's fields. */
    val helmetRecords = mutableListOf<Map<String, Any?>>()
    val combRecords = mutableListOf<Map<String, Any?>>()
    /** The applicator's usage records (start time, user id, dose). */
    val applicatorRecords = mutableListOf<Map<String, Any?>>()
    /** The applicator firmware on offer: its version and the file's bytes (none: no update). */
    var firmware: Pair<String, ByteArray>? = null
    /** Temperature/humidity readings uploaded during sessions. */
    val humidity = mutableListOf<Map<String, String>>()
    /** Light duty per model number (area levels in percent). */
    val dutyCycle = mutableMapOf<String, Int>()
    /** The reminders saved, by device ("helmet", "comb", "alopecia"). */
    val reminders = mutableMapOf<String, MutableMap<String, Any?>>()
    /** The member's effect photos (one entry a visit: the views' URLs and its time), as the doctor's side adds them. */
    val helmetEffects = mutableListOf<Map<String, Any?>>()
    /** The doctor's treatment programmes for the member's helmet (as the doctor's side writes them), oldest first. */
    val helmetProposals = mutableListOf<Map<String, Any?>>()
    /** The comb's programmes and effect photos by kind ("alopecia", "white"), oldest first, in the helmet's form. */
    val combProposals = mapOf("alopecia" to mutableListOf<Map<String, Any?>>(), "white" to mutableListOf())
    val combEffects = mapOf("alopecia" to mutableListOf<Map<String, Any?>>(), "white" to mutableListOf())
    /** The photos of the member's visits (questionnaires), by patient id. */
    val patients = mutableMapOf<String, Map<String, Any?>>()
    /** The supplement the member filled in (name, birth date, gender). */
    var supplement: Map<String, String>? = null
    var buySource: String? = null
    var combBuySource: String? = null
    // applicator
    /** The applicator's reminders, the whole list as the app saved it last. */
    var applicatorReminders: List<Map<String, Any?>> = emptyList()
    /** The member's applicator effect photos (one entry a visit), as the doctor's side adds them. */
    val applicatorEffects = mutableListOf<Map<String, Any?>>()

    fun month(time: Long): String = SimpleDateFormat("yyyy-MM", Locale.ROOT).format(Date(time))
    fun day(time: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(Date(time))

    /** The records of one month ("yyyy-MM"): each session's time, and the share of the month's days with one. */
    fun monthRecords(records: List<Map<String, Any?>>, month: String): Map<String, Any?> {
        val inMonth = records.filter { month(it.time()) == month }
        val days = inMonth.map { day(it.time()) }.distinct().size
        val daysInMonth = java.time.YearMonth.parse(month).lengthOfMonth()
        val rate = "${days * 100 / daysInMonth}%"
        return mapOf(
            "userId" to "1", "finishData" to rate, "totalStay" to "0%", "totalLightNumber" to records.size,
            "lightDetail" to mapOf("allTimes" to "$daysInMonth", "actualTimes" to "${inMonth.size}", "finishData" to rate,
                "detailTimes" to inMonth.map { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(Date(it.time())) }),
        )
    }

    /** Per month with records: its days, sessions and share of days. */
    fun monthSummaries(records: List<Map<String, Any?>>): List<Map<String, Any?>> =
        records.map { month(it.time()) }.distinct().map { m ->
            val r = monthRecords(records, m)["lightDetail"] as Map<*, *>
            mapOf("date" to m, "allTimes" to r["allTimes"], "actualTimes" to r["actualTimes"], "finishData" to r["finishData"])
        }

    /** The answer of selectAllByExample, not wrapped: every finished day of the records. */
    fun allRecords(records: List<Map<String, Any?>>): Map<String, Any?> {
        val days = records.map { day(it.time()) }.distinct()
        return mapOf("code" to 200, "msg" to "", "success" to true, "finishData" to days.joinToString(","),
            "totalStay" to "${days.size}", "data" to records.mapIndexed { i, r ->
                mapOf("createDtm" to r.time(), "createTime" to r.time(), "create_dtm" to r.time(), "grease" to (r["grease"] ?: "0"),
                    "id" to i + 1, "temperature" to (r["temperature"] ?: "0"), "userId" to 1)
            })
    }

    fun Map<String, Any?>.time(): Long = (this["createDtm"] as? Number)?.toLong() ?: 0L

    // questionnaires and proposals
    /** The white-hair questionnaires (first visit, follow-up) as the server holds them: groups of questions by id. */
    val whiteQuestions = mutableListOf(questionGroup("白发情况", question(1, 0, "白发出现多久了", "whiteTime", "一年以内", "一年以上"),
        question(2, 0, "家人是否有早白", "whiteFamily", "无", "有")))
    val whiteFollowQuestions = mutableListOf(questionGroup("使用情况", question(1, 0, "白发是否减少", "whiteLess", "是", "否")))
    /** Each questionnaire sent (`kind` = the insert path's first part, e.g. whitePatient), with its answers and photos. */
    val questionnaires = mutableListOf<MutableMap<String, Any?>>()
    fun questionGroup(name: String, vararg questions: Map<String, Any?>) =
        mapOf("classification" to name, "questions" to questions.associateBy { it["id"].toString() })
    fun question(id: Int, type: Int, title: String, alias: String, vararg answers: String) = mapOf("id" to id,
        "paitentClassificationId" to 1, "type" to type, "title" to title, "alias" to alias, "answers" to answers.map { mapOf("title" to it) })
    /** The id of the member's last visit of [kinds]: the archive's comb `cid` and helmet `mid`, which a photo sent again names. */
    fun lastVisit(vararg kinds: String) = questionnaires.lastOrNull { it["kind"] in kinds }?.get("id")

    // the seeded member's comb (ShopState.devices), as the doctor's side left it: one first hair-loss visit with its
    // photos, the programme written on it and the effect photos
    init {
        val photos = listOf("topViewUrl", "hairlineUrl", "afterViewUrl", "partialViewUrl").associateWith { "/img/visit/$it.png" } +
            mapOf("createDtm" to 1716192000000L)
        questionnaires += (photos + mapOf("kind" to "alopeciaPatient", "id" to "1")).toMutableMap()
        patients["1"] = photos + mapOf("id" to 1)
        combProposals.getValue("alopecia") += mapOf("id" to 1, "patientId" to 1, "type" to 1, "createDtm" to 1716278400000L,
            "hairLossType" to 1, "hairLossDegree" to 2, "hairLossDisease" to "0", "hairLossSortUrl" to "/img/p/sort.png", "graphic" to "",
            "graphicText" to "毛囊活跃", "ihelmetAdvice" to "每日梳头10分钟", "drugAdvice" to "", "lifeAdvice" to "早睡", "othersAdvice" to "")
        combEffects.getValue("alopecia") += photos
    }
}

private val gson = Gson()

/** The records of a `list` parameter (a JSON array of the app's TreatmentRecord). */
@Suppress("UNCHECKED_CAST")
private fun records(json: String): List<Map<String, Any?>> =
    JsonParser.parseString(json).asJsonArray.map { gson.fromJson(it, Map::class.java) as Map<String, Any?> }

fun Backend.workRoutes() {
    val work = state.work
    // applicator
    get("/marketing/applicatorTreatmentRecords/addUserRecords") { req -> work.applicatorRecords += records(req.param("list")); null }
    get("/marketing/applicatorFirmware/selectNew") {
        work.firmware?.let { (version, bin) ->
            mapOf("version" to version, "packages" to System.getProperty("ihelmet.baseUrl").trimEnd('/') + "/marketing/applicatorFirmware/file?version=$version",
                "contexts" to "", "btnName" to null, "size" to bin.size.toString())
        }
    }
    get("/marketing/applicatorFirmware/file") { Raw("application/octet-stream", work.firmware!!.second) }
    // helmet treatment
    get("/marketing/treatmentRecords/queryLightQuantity") {
        val thisMonth = work.month(System.currentTimeMillis())
        with(work) {
            mapOf(
                "totalLightNumber" to helmetRecords.count { month(it.time()) == thisMonth },
                "lastLightDate" to helmetRecords.maxOfOrNull { it.time() },
            )
        }
    }
    get("/marketing/modelDutyCycle/queryDutyCycle") { req ->
        val duty = work.dutyCycle[req.param("modelNo")] ?: 80
        mapOf("modelNo" to req.param("modelNo"), "firstArea" to "$duty", "twoArea" to "$duty", "threeArea" to "$duty",
            "fourArea" to "$duty", "fiveArea" to "$duty", "sixArea" to "$duty", "servenArea" to "$duty", "level" to null)
    }
    get("/marketing/treatmentRecords/addUserRecords") { req -> work.helmetRecords += records(req.param("list")); null }
    get("/marketing/temperatureRecord/insert") { req ->
        work.humidity += mapOf("temperature" to req.param("temperature"), "humidity" to req.param("humidity"), "entry" to req.param("entry"))
        "ok"
    }
    get("/marketing/user/purchaseChannels") { listOf("公立医院", "电商平台", "朋友推荐") }
    get("/marketing/user/addBuySource") { req ->
        req.params["buySource"]?.let { work.buySource = it }
        req.params["combBuySource"]?.let { work.combBuySource = it }
        null
    }
    get("/marketing/shop/helpCenter/deviceExceptionSolve") { req -> mapOf("solveUrl" to "/img/solve/${req.param("deviceType")}.png") }
    // helmet reminder
    get("/marketing/servicesTime/selectOneByExample") { work.reminders["helmet"] }
    get("/marketing/servicesTime/insert") { req ->
        work.reminders["helmet"] = mutableMapOf("id" to "1", "userId" to "1", "isPush" to "0", "isOpen" to req.int("isOpen", 0),
            "days" to req.int("days", 1), "serviceTime" to req.params["serviceTime"], "serviceTimeOne" to "", "serviceTimeTwo" to "",
            "serviceTimeThree" to "")
        "保存成功"
    }
    // treatment-record calendars
    get("/marketing/treatmentRecords/record") { req -> work.monthRecords(work.helmetRecords, req.param("time")) }
    get("/marketing/treatmentRecords/getDetailData") { work.monthSummaries(work.helmetRecords) }
    get("/marketing/combTreatmentRecords/getDetailData") { work.monthSummaries(work.combRecords) }
    // comb treatment
    get("/marketing/combModelTime/selectAllByExample") {
        listOf("SC16Pro" to 8, "SC12" to 10, "SC8Dual" to 12, "SC6Dual" to 12).mapIndexed { i, (model, minutes) ->
            mapOf("id" to i + 1, "modelType" to model, "updateDtm" to 0L, "useTime" to minutes)
        }
    }
    get("/marketing/combTreatmentRecords/addUserRecords") { req -> work.combRecords += records(req.param("list")); null }
    get("/marketing/combTreatmentRecords/selectAllByExample") { Raw("application/json", gson.toJson(work.allRecords(work.combRecords)).toByteArray()) }
    get("/marketing/treatmentRecords/selectAllByExample") { Raw("application/json", gson.toJson(work.allRecords(work.helmetRecords)).toByteArray()) }
    get("/marketing/humidityRecord/insert") { req ->
        work.humidity += mapOf("humidity" to req.param("humidity"), "entry" to req.param("entry"))
        null
    }
    // proposals of the helmet and the comb's two kinds: the effect photos, the history newest first, one programme
    // (by id, as the device's page asks for it) with its visit's photos, the latest
    fun proposalRoutes(path: String, proposals: List<Map<String, Any?>>, effects: List<Map<String, Any?>>, byId: String) {
        get("$path/selectUserEffect") { effects.ifEmpty { throw ApiError(404, "暂无数据") } }
        get("$path/selectByExample") { req ->
            val start = req.int("start", 0)
            val limit = req.params["limit"]?.toIntOrNull() ?: 10
            val list = proposals.reversed().drop(start).take(limit)
            mapOf("count" to list.size, "total" to proposals.size, "list" to list, "index" to start / limit,
                "isHospital" to false, "limit" to limit, "start" to start, "sort" to "", "sortUp" to "", "sz" to 0, "wz" to 0)
        }
        get("$path/$byId") { req -> proposals.firstOrNull { "${it["id"]}" == req.param("id") } ?: throw ApiError(404, "暂无数据") }
        get("$path/selectOneNew") { proposals.lastOrNull() ?: throw ApiError(404, "暂无数据") }
    }
    proposalRoutes("/marketing/treatmentPrograms", work.helmetProposals, work.helmetEffects, "selectOneByExample")
    listOf("alopecia", "white").forEach { kind ->
        proposalRoutes("/marketing/${kind}TreatmentPrograms", work.combProposals.getValue(kind), work.combEffects.getValue(kind), "selectOne")
    }
    // the visits a programme names
    listOf("patient", "followUp", "alopeciaPatient", "alopeciaFollowUp", "whitePatient", "whiteFollowUp").forEach { kind ->
        get("/marketing/$kind/select") { req -> work.patients[req.param("id")] }
    }
    // questionnaires
    get("/marketing/user/supplementInfo") { req ->
        work.supplement = mapOf("realName" to req.param("realName"), "birthDate" to req.param("birthDate"), "gender" to req.param("gender"))
        null
    }
    // comb reminders: one time (alopecia) or three (white hair), within the day parts the service gives
    fun reminder(key: String, req: Request, vararg times: String) = mutableMapOf<String, Any?>(
        "id" to "1", "userId" to "1", "isPush" to "0", "isOpen" to req.int("isOpen", 0), "days" to 1,
        "serviceTime" to "", "serviceTimeOne" to "", "serviceTimeTwo" to "", "serviceTimeThree" to "",
    ).apply { times.forEach { this[it] = req.params[it] } }.also { work.reminders[key] = it }
    get("/marketing/alopeciaServicesTime/selectOneByExample") { work.reminders["alopecia"] }
    get("/marketing/alopeciaServicesTime/insert") { req -> reminder("alopecia", req, "serviceTime"); null }
    get("/marketing/combServicesTime/selectOneByExample") {
        mapOf("combTime" to mapOf("morningStartTime" to "06:00", "morningEndTime" to "11:00", "afternoonStartTime" to "11:00",
            "afternoonEndTime" to "17:00", "eveningStartTime" to "17:00", "eveningEndTime" to "23:00"), "comb" to work.reminders["comb"])
    }
    get("/marketing/combServicesTime/insert") { req -> reminder("comb", req, "serviceTimeOne", "serviceTimeTwo", "serviceTimeThree"); null }
    // applicator: usage records (each with its start in millis and its dose), reminders, effects
    fun Map<String, Any?>.start(): Long = "${this["startDate"]}".toLongOrNull() ?: 0L
    get("/marketing/applicatorTreatmentRecords/selectAllByExample") {
        val records = work.applicatorRecords.sortedBy { it.start() }
        val days = records.map { work.day(it.start()) }.distinct()
        val sinceFirst = records.firstOrNull()?.let { (System.currentTimeMillis() - it.start()) / 86_400_000 + 1 } ?: 1
        val late = records.count { r -> Calendar.getInstance().apply { timeInMillis = r.start() }
            .let { it.get(Calendar.HOUR_OF_DAY) * 60 + it.get(Calendar.MINUTE) }.let { it < 330 || it > 1350 } }
        Raw("application/json", gson.toJson(mapOf("code" to 200, "msg" to "", "success" to true,
            "finishData" to "${days.size * 100 / sinceFirst}%", "totalStay" to "${days.size}", "totalQuantity" to "${records.size}",
            "totalDosage" to "%.1f".format(Locale.ROOT, records.sumOf { "${it["dosage"]}".toDoubleOrNull() ?: 0.0 }),
            "notStandardQuantity" to "$late", "data" to records.mapIndexed { i, r ->
                mapOf("id" to i + 1, "startDate" to r.start(), "createDtm" to r.start(), "createTime" to r.start(), "userId" to r["userId"],
                    "grease" to "0", "temperature" to "0")
            })).toByteArray())
    }
    get("/marketing/applicatorTreatmentRecords/getDetailData") { work.monthSummaries(work.applicatorRecords.map { mapOf("createDtm" to it.start()) }) }
    get("/marketing/applicatorServicesTime/selectByExample") { work.applicatorReminders }
    get("/marketing/applicatorServicesTime/insert") { req -> work.applicatorReminders = records(req.param("list")); "保存成功" }
    get("/marketing/applicatorTreatmentPrograms/selectUserEffect") {
        if (work.applicatorEffects.isEmpty()) throw ApiError(404, "暂无数据")
        work.applicatorEffects
    }

    // questionnaires and proposals
    get("/marketing/whitePatientQuestion/selectAllQuestion") { work.whiteQuestions }
    get("/marketing/whiteFollowQuestion/selectAllQuestion") { work.whiteFollowQuestions }
    // the questionnaire's photo upload: the file's absolute URL on this server (the screen checks for http)
    get("/marketing/alopeciaPatient/queryImgPath") { req ->
        System.getProperty("ihelmet.baseUrl").orEmpty().trimEnd('/') + state.upload(req.body).first()
    }
    listOf("whitePatient", "whiteFollowUp", "alopeciaPatient", "alopeciaFollowUp", "patient", "followUp").forEach { kind ->
        get("/marketing/$kind/insert") { req ->
            val id = work.questionnaires.size + 1
            work.questionnaires += (req.params + mapOf("kind" to kind, "id" to id.toString())).toMutableMap()
            mapOf("id" to id)
        }
        // unpassed photos sent again: by field (form) or as files (multipart, type = their positions)
        get("/marketing/$kind/updatePhotoList") { req ->
            val sent = work.questionnaires.lastOrNull { it["kind"] == kind && it["id"] == req.param("id") }
                ?: throw ApiError(500, "no questionnaire ${req.param("id")}")
            sent += req.params - "id"
            if (req.body.contains("filename=")) sent["files"] = state.upload(req.body)
            null
        }
    }
    // the member's helmet first visit (the last one sent), its fields by name: the photo page reuses its
    // answers ("延用"), and the applicator's first visit takes them on
    get("/marketing/patient/selectOneByExample") { work.questionnaires.lastOrNull { it["kind"] == "patient" }?.mapValues { "${it.value}" } }
}
