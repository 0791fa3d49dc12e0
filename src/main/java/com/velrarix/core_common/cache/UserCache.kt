package com.velrarix.core_common.cache

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.velrarix.core_common.device.UserStateBean

object UserCache : BaseCache() {
    private const val TAG = "UserInfoCache"
    private const val spName = "user_info_preferences"
    private const val USERNAME = "username"
    private const val PASSWORD = "password"
    private const val TOKEN = "token"
    private const val USER_ID = "userId"
    private const val DEVICE_ID = "deviceId"
    private const val PRIVACY_DIALOG = "privacy_dialog"
    private const val GUIDE_PAGE = "guide_page"
    private const val GUIDE_HOME_PAGE = "guide_home_page"

    private const val C_ID = "c_id"
    private const val M_ID = "m_id"

    private const val EMAIL = "email"
    private const val TEL = "tel"
    private const val SIGNINDATE = "signindate"
    private const val SIGNINDATE_HOME = "signindate_home"
    private const val ICON = "icon"
    private const val BIRTHDAY = "birthday"
    private const val GENDER = "gender"
    private const val SERVICE_DURATION = "service_duration"
    private const val TOTAL_SERVICE_COUNT = "total_service_count"
    private const val HELMET_MAC = "helmet_mac"
    private const val COMB_MAC = "comb_mac"

    private const val FIRST_QUESTION_INFO = "FirstQuestion"

    private const val BIND_CODE_COUNT = "bind_code_count"

    private const val ALIAS = "alias"
    private const val SUPPLEMENT = "supplement"
    private const val HINT_REMIND_COMB = "hint_remind_comb"
    private const val COMB_LAST_CODE = "comb_last_code"

    private const val SP_FOLLOW_DAY = "follow_day"
    private const val COMB_BUY_SOURCE = "comb_buy_source"
    private const val BUY_SOURCE = "helmet_buy_source"

    private const val COMB_EXPERIENCE = "comb_is_experience"

    private const val DIAGNOSIS_TYPE = "diagnosis_type"

    const val OFFLINE_MODE = 2
    const val NETWORK_MODE = 1

    private const val IS_SHOW_SHOP = "isShowShop"
    private const val CALENDAR_EVENT_DELETE = "calendar_event_delete"
    const val GENDER_MALE = 1//男
    const val GENDER_FEMALE = 2//女
    const val GENDER_NO = 0//未设置

    private const val PHONE = "phone"

    private const val SURPLUS_SERVICE_TIMES_HELMET = "surplus_service_times_helmet"
    private const val SURPLUS_SERVICE_TIMES_COMB = "surplus_service_times_comb"
    private const val HAIR_LOSS_DEGREE = "hair_loss_degree"
    private const val LAST_UPLOAD_PHOTO = "last_upload_photo"
    private const val LAST_TREATMENT_RECORD = "last_treatment_record"
    private const val TREAT_TIMES_MONTH = "treat_times_month"
    private const val VIRTUAL_TEMP_MIN = "virtual_temp_min"
    private const val VIRTUAL_TEMP_MAX = "virtual_temp_max"
    private const val VIRTUAL_HUMIDITY_MIN = "virtual_humidity_min"
    private const val VIRTUAL_HUMIDITY_MAX = "virtual_humidity_max"
    private const val VIRTUAL_TEMP_LAST = "virtual_temp_last"
    private const val VIRTUAL_HUMIDITY_LAST = "virtual_humidity_last"


    const val DEFAULT_VIRTUAL_TEMP_MIN = 22f
    const val DEFAULT_VIRTUAL_TEMP_MAX = 40f
    const val DEFAULT_VIRTUAL_HUMIDITY_MIN = 40f
    const val DEFAULT_VIRTUAL_HUMIDITY_MAX = 80f

    private var totalServiceTimes = 0
    private var usedServiceTimes = 0
    private var surplusServiceTimes = 0
    private var virtualTempMin = DEFAULT_VIRTUAL_TEMP_MIN
    private var virtualTempMax = DEFAULT_VIRTUAL_TEMP_MAX
    private var virtualHumidityMin = DEFAULT_VIRTUAL_HUMIDITY_MIN
    private var virtualHumidityMax = DEFAULT_VIRTUAL_HUMIDITY_MAX
    private var virtualTempLast = 0f
    private var virtualHumidityLast = 0f

    private const val HAIR_SEARCH_RECORD_LIST = "hair_search_record_list"
    private const val PRODUCT_SEARCH_RECORD_LIST = "product_search_record_list"

    private var surplusServiceTimesHelmet: Int = 0
    private var surplusServiceTimesComb: Int = 0
    fun init(context: Context) {
        init(context, spName)
    }

    private var username = ""
    fun saveUsername(name: String) {
        this.username = name
        spUtils?.saveString(USERNAME, name)
    }

    fun getUsername(): String {
        return if (username != "") username
        else spUtils?.getString(USERNAME) ?: ""
    }

    private var helmetMac = ""
    fun saveHelmetMac(mac: String) {
        this.helmetMac = mac
        spUtils?.saveString(HELMET_MAC, mac)
    }

    fun getHelmetMac(): String {
        return if (helmetMac != "") helmetMac
        else spUtils?.getString(HELMET_MAC) ?: ""
    }

    private var combMac = ""
    fun saveCombMac(mac: String) {
        this.combMac = mac
        spUtils?.saveString(COMB_MAC, mac)
    }

    fun getCombMac(): String {
        return if (combMac != "") combMac
        else spUtils?.getString(COMB_MAC) ?: ""
    }

    private var signInDate = ""
    fun saveSignInDate(date: String) {
        this.signInDate = getUserId() + date
        spUtils?.saveString(SIGNINDATE, signInDate)
    }

    fun getSignInDate(): String {
        return if (signInDate != "") signInDate
        else spUtils?.getString(SIGNINDATE) ?: ""
    }

    private var signInDateHome = ""
    fun saveSignInDateHome(date: String) {
        this.signInDateHome = getUserId() + date
        spUtils?.saveString(SIGNINDATE_HOME, signInDateHome)
    }

    fun getSignInDateHome(): String {
        return if (signInDateHome != "") signInDateHome
        else spUtils?.getString(SIGNINDATE_HOME) ?: ""
    }

    private var password = ""
    fun savePassword(pass: String) {
        this.password = pass
        spUtils?.saveString(PASSWORD, pass)
    }

    fun getPassword(): String {
        return if (password != "") password
        else spUtils?.getString(PASSWORD) ?: ""
    }

    private var userId = ""
    fun saveUserId(userId: String) {
        this.userId = userId
        spUtils.saveString(USER_ID, userId)
    }

    fun getUserId(): String {
        return if (userId != "") userId
        else spUtils.getString(USER_ID) ?: ""
    }

    private var deviceId = ""
    fun saveDeviceId(deviceId: String) {
        this.deviceId = deviceId
        spUtils.saveString(DEVICE_ID, deviceId)
    }

    fun getDeviceId(): String {
        return if (deviceId != "") deviceId
        else spUtils.getString(DEVICE_ID) ?: ""
    }

    private var email = ""
    fun saveEmail(email: String) {
        this.email = email
        spUtils.saveString(EMAIL, email)
    }

    fun getEmail(): String {
        return if (email != "") email else (spUtils?.getString(EMAIL) ?: "").also { this.email = it }
    }

    private var icon = ""
    fun saveIcon(icon: String) {
        this.icon = icon
        spUtils?.saveString(ICON, icon)
    }

    fun getIcon(): String {
        return if (icon != "") icon else (spUtils?.getString(ICON) ?: "").also { this.icon = it }
    }

    private var gender = 0
    fun saveGender(gender: Int) {
        this.gender = gender
        spUtils?.saveInt(GENDER, gender)
    }

    fun getGenderString(): String {
        return when (getGender()) {
            GENDER_MALE -> {
                "男"
            }
            GENDER_FEMALE -> {
                "女"
            }
            else -> {
                ""
            }
        }
    }

    fun getGender(): Int {
        return if (gender != 0) gender
        else (spUtils?.getInt(GENDER, 0) ?: 0).also { this.gender = it }
    }

    private var birthday = ""
    fun saveBirthday(birthday: String) {
        this.birthday = birthday
        spUtils?.saveString(BIRTHDAY, birthday)
    }

    fun getBirthday(): String {
        return if (birthday != "") birthday
        else (spUtils?.getString(BIRTHDAY) ?: "").also { this.birthday = it }
    }

   private var bindCodeCount = 0
    fun saveBindCodeCount(bindCount: Int) {
        this.bindCodeCount = bindCount
        spUtils?.saveInt(BIND_CODE_COUNT, bindCount)
    }

    fun getBindCodeCount(): Int {
        return if (bindCodeCount != 0) bindCodeCount
        else (spUtils?.getInt(BIND_CODE_COUNT, 0) ?: 0).also { this.bindCodeCount = it }
    }

   private var totalServiceCount = 0
    fun saveTotalServiceCount(serviceCount: Int) {
        this.totalServiceCount = serviceCount
        spUtils?.saveInt(TOTAL_SERVICE_COUNT, serviceCount)
    }

    fun getTotalServiceCount(): Int {
        return if (totalServiceCount != 0) totalServiceCount
        else (spUtils?.getInt(TOTAL_SERVICE_COUNT, 0) ?: 0).also { this.totalServiceCount = it }
    }

    /**
     * 最后一次治疗记录
     */
   private var lastTreatmentRecord = 0L
    fun saveLastTreatmentRecord(lastTreatment: Long) {
        this.lastTreatmentRecord = lastTreatment
        spUtils?.saveLong(LAST_TREATMENT_RECORD, lastTreatment)
    }

    fun getLastTreatmentRecord(): Long {
        return if (lastTreatmentRecord != 0L) lastTreatmentRecord
        else (spUtils?.getLong(LAST_TREATMENT_RECORD,0L) ?: 0L).also { lastTreatmentRecord = it }
    }

    /**
     * 最后一次上传照片记录
     */
   private var lastUploadPhoto = 0L
    fun saveLastUploadPhoto(lastTreatment: Long) {
        this.lastUploadPhoto = lastTreatment
    }

    fun getLastUploadPhoto(): Long {
        return lastUploadPhoto
    }

    /**
     * 本月治疗次数
     */
  private  var treatTimesMonth = 0
    fun saveTreatTimesMonth(treatTimesMonth: Int) {
        this.treatTimesMonth = treatTimesMonth
        spUtils?.saveInt(TREAT_TIMES_MONTH, treatTimesMonth)
    }

    fun getTreatTimesMonth(): Int {
        return if (treatTimesMonth != 0) treatTimesMonth
        else  (spUtils?.getInt(TREAT_TIMES_MONTH, 0) ?: 0).also { this.treatTimesMonth = it }
    }

    private var networkMode = NETWORK_MODE
    fun saveNetworkMode(mode: Int) {
        this.networkMode = mode
    }

    fun getNetworkMode(): Int {
        return networkMode
    }

    private var token = ""
    fun saveToken(token: String) {
        this.token = token
        spUtils?.saveString(TOKEN, token)
    }

    fun getToken(): String {
        return if (token != "") token
        else
            (spUtils?.getString(TOKEN) ?: "").also { this.token = it }
    }

    private var workMode = ""
    fun saveWorkModes(workMode: String) {
        this.workMode = workMode
    }

    fun getWorkModes(): String {
        return workMode
    }

    fun savePrivacyDialogShowed(bool: Boolean) {
        spUtils.saveBoolean(PRIVACY_DIALOG, bool)
    }

    fun getPrivacyDialogShowed(): Boolean {
        return spUtils.getBoolean(PRIVACY_DIALOG, false)
    }

    fun saveGuidePageOpened(bool: Boolean) {
        spUtils.saveBoolean(GUIDE_PAGE, bool)
    }

    fun getGuidePageOpened(): Boolean {
        return spUtils.getBoolean(GUIDE_PAGE, false)
    }

    fun saveGuideHomePageOpened(bool: Boolean) {
        spUtils.saveBoolean(GUIDE_HOME_PAGE, bool)
    }

    fun getGuideHomePageOpened(): Boolean {
        return spUtils.getBoolean(GUIDE_HOME_PAGE, false)
    }

    private var alias = ""
    fun saveAlialias(alias: String) {
        this.alias = alias
        spUtils.saveString(ALIAS, alias)
    }

    fun getAlialias(): String {
        return if (alias != "") alias
        else (spUtils.getString(ALIAS) ?: "").also { this.alias = it }
    }

    private var isUpdateAppAndDevice: Boolean = false

    fun setApplyedLocalPermission(isApply: Boolean) {
        this.isUpdateAppAndDevice = isApply
    }

    fun isApplyedLocalPermission(): Boolean {
        return isUpdateAppAndDevice
    }

    /**
     * 手机号
     */
    private var phone = ""
    fun savePhone(phone: String) {
        this.phone = phone
        spUtils.saveString(PHONE, phone)
    }

    fun getPhone(): String {
        return if (phone != "") phone
        else (spUtils.getString(PHONE) ?: "").also { this.phone = it }
    }

    private var cid = ""
    fun setCid(cid: String?) {
        this.cid = cid ?: ""
        spUtils.saveString(C_ID, cid)
    }

    fun getCid(): String {
        return if (cid != "") cid
        else (spUtils.getString(C_ID) ?: "").also { this.cid = it }
    }

    private var mid = ""
    fun setMid(mid: String?) {
        this.mid = mid ?: ""
        spUtils.saveString(M_ID, mid)
    }

    fun getMid(): String {
        return if (mid != "") mid
        else (spUtils.getString(M_ID) ?: "").also { this.mid = it }
    }

    private var clinicTrials = false
    fun setClinicTrials(isClinic: Boolean) {
        this.clinicTrials = isClinic
    }

    fun isClinicTrials(): Boolean {
        return clinicTrials
    }

    private var hasFirstQuestion = false

    fun setHasFirstQuestion(hasFirstQuestion: Boolean) {
        this.hasFirstQuestion = hasFirstQuestion
    }

    fun hasFirstQuestion(): Boolean {
        return hasFirstQuestion
    }

    fun setCombBuySource(combBuySource: String) {
        spUtils?.saveString(COMB_BUY_SOURCE, combBuySource)
    }

    fun getCombBuySource(): String {
        return spUtils?.getString(COMB_BUY_SOURCE) ?: ""
    }

    fun setHelmetBuySource(helmetBuySource: String) {
        spUtils?.saveString(BUY_SOURCE, helmetBuySource)
    }

    fun getHelmetBuySource(): String {
        return spUtils?.getString(BUY_SOURCE) ?: ""
    }

    fun setSupplement(isSupplement: Boolean) {
        spUtils?.saveBoolean(SUPPLEMENT, isSupplement)
    }

    fun getSupplement(): Boolean {
        return spUtils?.getBoolean(SUPPLEMENT) ?: false
    }

    fun setHintRemindComb(b: Boolean) {
        spUtils?.saveBoolean(HINT_REMIND_COMB, b)
    }

    fun isHintRemindComb(): Boolean {
        return spUtils?.getBoolean(HINT_REMIND_COMB) ?: false
    }

    private var serviceDuration = 0
    fun setServiceDuration(serviceTime: Int) {
        this.serviceDuration = serviceTime
        spUtils.saveInt(SERVICE_DURATION, serviceTime)
    }

    fun getServiceDuration(): Int {
        return if (serviceDuration != 0) serviceDuration else (spUtils?.getInt(SERVICE_DURATION, 0)
            ?: 0).also { this.serviceDuration = it }
    }

    private var mIsShowShop = -1

    fun setShowShop(isShow: Int) {
        this.mIsShowShop = isShow
        spUtils?.saveInt(IS_SHOW_SHOP, mIsShowShop)
    }

    fun isShowShop(): Boolean {
        if (mIsShowShop == -1) {
            mIsShowShop = spUtils?.getInt(
                IS_SHOW_SHOP,
                -1
            ) ?: -1
        }
        return mIsShowShop == 1
    }

    fun getSurplusServiceTimesComb(): Int {
        if (surplusServiceTimesComb == 0) {
            surplusServiceTimesComb = spUtils.getInt(SURPLUS_SERVICE_TIMES_COMB, 0)
        }
        return surplusServiceTimesComb
    }

    fun setSurplusServiceTimesComb(serviceTimes: Int) {
        this.surplusServiceTimesComb = serviceTimes
        spUtils.saveInt(SURPLUS_SERVICE_TIMES_COMB, serviceTimes)
    }

    fun getSurplusServiceTimesHelmet(): Int {
        if (surplusServiceTimesHelmet == 0) {
            surplusServiceTimesHelmet = spUtils.getInt(SURPLUS_SERVICE_TIMES_HELMET, 0)
        }
        return surplusServiceTimesHelmet
    }

    fun setSurplusServiceTimesHelmet(serviceTimes: Int) {
        this.surplusServiceTimesHelmet = serviceTimes
        spUtils.saveInt(SURPLUS_SERVICE_TIMES_HELMET, serviceTimes)
    }

    //头盔名称
    private var mLastCodeHelmet: String? = null

    //梳子名称
    private var combLastCode: String? = null

    fun setHelmetLastCode(code: String?) {
        if (code != null && code.length > 12) {
            mLastCodeHelmet = code.substring(0, 13)
        }
    }

    fun getHelmetLastCode(): String? {
        return mLastCodeHelmet
    }

    fun setCombLastCode(code: String?) {
        if (code != null && code.length > 12) {
            combLastCode = code.substring(0, 13)
            spUtils.saveString(COMB_LAST_CODE, code)
        }
    }

    fun getCombLastCode(): String? {
        return combLastCode ?: spUtils.getString(COMB_LAST_CODE)
    }

    fun hasHelmet(): Boolean = getHelmetLastCode() != null

    fun hasComb(): Boolean = getCombLastCode() != null

    fun hasServiceTimesComb(): Boolean = getSurplusServiceTimesComb() > 0

    private var combState = UserStateBean(0)
    fun setCombState(status: UserStateBean) {
        combState = status
    }

    fun getCombState(): UserStateBean {
        return combState
    }

    private var helmetState = UserStateBean(0)
    fun setHelmetState(status: UserStateBean) {
        helmetState = status
    }

    fun getHelmetState(): UserStateBean {
        return helmetState
    }

    fun hasServiceTimesHelmet(): Boolean = getSurplusServiceTimesHelmet() > 0

    private var followGapDay = 0

    fun getFollowGapDayHelmet(): Int {
        if (followGapDay == 0) followGapDay = spUtils.getInt(SP_FOLLOW_DAY, 90)
        return followGapDay
    }

    fun setFollowGapDayHelmet(followGapDay: Int) {
        this.followGapDay = followGapDay
        spUtils.saveInt(SP_FOLLOW_DAY, followGapDay)
    }

    private const val SP_FOLLOW_DAY_COMB = "follow_day_comb"
    private var followGapDayComb = 0
    fun getFollowGapDayComb(): Int {
        if (followGapDayComb == 0) followGapDayComb = spUtils.getInt(SP_FOLLOW_DAY_COMB, 30)
        return followGapDayComb
    }

    fun setFollowGapDayComb(followGapDay: Int) {
        this.followGapDayComb = followGapDay
        spUtils.saveInt(SP_FOLLOW_DAY_COMB, followGapDay)
    }

    fun setHairLossDegree(degree: Int) {
        spUtils.saveInt(HAIR_LOSS_DEGREE, degree)
    }

    fun getHairLossDegree(): Int {
        return spUtils.getInt(HAIR_LOSS_DEGREE, -1)
    }

    fun setIsExperience(isExperience: Boolean) {
        spUtils.saveBoolean(COMB_EXPERIENCE, isExperience)
    }

    fun isExperience(): Boolean {
        return spUtils.getBoolean(COMB_EXPERIENCE, true)
    }

    private var diagnosisType = 0
    fun setDiagnosisType(type: Int) {
        this.diagnosisType = type
        spUtils.saveInt(DIAGNOSIS_TYPE, type)
    }

    fun getDiagnosisType(): Int {
        return if (diagnosisType == 0) spUtils.getInt(DIAGNOSIS_TYPE, 0).also {diagnosisType = it}
         else diagnosisType
    }

    private var isCanFollowQuestionComb = false

    fun setCanFollowQuestionComb(isCan: Boolean) {
        this.isCanFollowQuestionComb = isCan
    }

    fun isCanFollowQuestionComb(): Boolean {
        return isCanFollowQuestionComb
    }

    private var isCanFollowQuestionHelmet = false

    fun setCanFollowQuestionHelmet(isCan: Boolean) {
        this.isCanFollowQuestionHelmet = isCan
    }

    fun isCanFollowQuestionHelmet(): Boolean {
        return isCanFollowQuestionHelmet
    }

    private var mImgNoPassPositionComb: String? = null

    fun setImgNoPassPositionComb(position: String?) {
        mImgNoPassPositionComb = position
    }

    fun getImgNoPassPositionComb(): String? {
        return mImgNoPassPositionComb
    }

    private var mImgNoPassPositionHelmet: String? = null

    fun setImgNoPassPositionHelmet(position: String?) {
        mImgNoPassPositionHelmet = position
    }

    fun getImgNoPassPositionHelmet(): String? {
        return mImgNoPassPositionHelmet
    }

    private var isNeedDiagnosisComb = false
    fun setNeedDiagnosisComb(needDiagnosis: Boolean) {
        this.isNeedDiagnosisComb = needDiagnosis
    }

    fun getNeedDiagnosisComb(): Boolean {
        return isNeedDiagnosisComb
    }

    private var isNeedDiagnosisHelmet = false
    fun setNeedDiagnosisHelmet(needDiagnosis: Boolean) {
        this.isNeedDiagnosisHelmet = needDiagnosis
    }

    fun getNeedDiagnosisHelmet(): Boolean {
        return isNeedDiagnosisHelmet
    }

    private var hairSearchRecordList = mutableListOf<String>()
    private var productSearchRecordList = mutableListOf<String>()


    fun clearSearchRecord(type: String) {
        val list = getSearchRecordList(type)
        list.clear()
        saveSearchRecordList(type, list)
    }

    fun addSearchRecord(type: String, record: String): MutableList<String> {
        val list = getSearchRecordList(type)
        if (!list.contains(record)) {
            list.add(record)
        }
        saveSearchRecordList(type, list)
        return list
    }

    fun saveSearchRecordList(type: String, recordList: MutableList<String>) {
        when (type) {
            "hair" -> {
                hairSearchRecordList = recordList
                spUtils.saveObj(HAIR_SEARCH_RECORD_LIST, hairSearchRecordList)
            }
            "product" -> {
                productSearchRecordList = recordList
                spUtils.saveObj(PRODUCT_SEARCH_RECORD_LIST, productSearchRecordList)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun getSearchRecordList(type: String): MutableList<String> {
        return when (type) {
            "hair" -> {
                if (hairSearchRecordList.isEmpty()) {
                    hairSearchRecordList = spUtils.getObj(
                        HAIR_SEARCH_RECORD_LIST,
                        object : TypeToken<MutableList<String>>() {}.type
                    ) as MutableList<String>? ?: mutableListOf()
                }
                hairSearchRecordList
            }
            "product" -> {
                if (productSearchRecordList.isEmpty()) {
                    productSearchRecordList = spUtils.getObj(
                        PRODUCT_SEARCH_RECORD_LIST,
                        object : TypeToken<MutableList<String>>() {}.type
                    ) as MutableList<String>? ?: mutableListOf()
                }
                productSearchRecordList
            }
            else -> {
                mutableListOf()
            }
        }

    }

    fun saveDoDelteCalendarEvent(bool: Boolean) {
        spUtils.saveBoolean(CALENDAR_EVENT_DELETE, bool)
    }

    fun isDoDelteCalendarEvent(): Boolean {
        return spUtils.getBoolean(CALENDAR_EVENT_DELETE, false)
    }

}
