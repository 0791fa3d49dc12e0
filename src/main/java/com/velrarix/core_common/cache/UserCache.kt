/*
 * Holds the signed-in user's profile, login values, device codes, counters and flags in one
 * process-wide object, backed by the preference file that init passes to the base class. Most
 * values follow a read-through pattern: a setter updates a private field and writes the same key
 * through spUtils, and the getter returns the field unless it still holds its empty mark ("", 0 or
 * -1), in which case it reads preferences. Some state lives only in memory and starts over with
 * each process. A few flags have no memory copy and read preferences on every call. Search
 * histories are kept as lists that are saved and rebuilt through spUtils object calls with a Gson
 * TypeToken. The properties at the end expose the same functions in property form.
 */
package com.velrarix.core_common.cache

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.velrarix.core_common.device.UserStateBean

/**
 * A Kotlin object, so a single instance owns every field below, and all callers in the process see
 * the same in-memory values.
 */
object UserCache : BaseCache() {
    private const val TAG = "UserInfoCache"
    /**
     * Preference file name handed to the base class by init; the key constants below are read and
     * written through the spUtils that the base class provides.
     */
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

    /**
     * Values for networkMode. The field starts at NETWORK_MODE and is never persisted, so each new
     * process reports NETWORK_MODE until saveNetworkMode is called.
     */
    const val OFFLINE_MODE = 2
    const val NETWORK_MODE = 1

    private const val IS_SHOW_SHOP = "isShowShop"
    private const val CALENDAR_EVENT_DELETE = "calendar_event_delete"
    /**
     * Codes stored under GENDER. getGenderString maps 1 and 2 to Chinese labels and anything else,
     * GENDER_NO included, to an empty string.
     */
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

    /**
     * Remaining-service counters that use 0 as the not-yet-loaded mark; their getters further down
     * reload from preferences while they are 0.
     */
    private var mSurplusServiceTimesHelmet: Int = 0
    private var mSurplusServiceTimesComb: Int = 0
    /**
     * Passes the context and this object's preference file name to the base class's init; the
     * accessors below reach storage only through the base class's spUtils.
     */
    fun init(context: Context) {
        init(context, spName)
    }

    /**
     * In-memory copy of the user name; empty means nothing was set in this process, so the getter
     * falls back to preferences.
     */
    private var mUsername = ""
    fun saveUsername(name: String) {
        this.mUsername = name
        spUtils?.saveString(USERNAME, name)
    }

    /**
     * Returns the memory copy when it is non-empty; otherwise it reads preferences but does not
     * copy the result back, so every call reads storage until saveUsername runs. A null from
     * storage becomes an empty string.
     */
    fun getUsername(): String {
        return if (mUsername != "") mUsername
        else spUtils?.getString(USERNAME) ?: ""
    }

    private var mHelmetMac = ""
    fun saveHelmetMac(mac: String) {
        this.mHelmetMac = mac
        spUtils?.saveString(HELMET_MAC, mac)
    }

    /**
     * Same read-through as getUsername: a value loaded from preferences is not kept in mHelmetMac,
     * so each call reads storage until saveHelmetMac runs.
     */
    fun getHelmetMac(): String {
        return if (mHelmetMac != "") mHelmetMac
        else spUtils?.getString(HELMET_MAC) ?: ""
    }

    private var combMac = ""
    fun saveCombMac(mac: String) {
        this.combMac = mac
        spUtils?.saveString(COMB_MAC, mac)
    }

    /**
     * Same uncached read-through as getHelmetMac, under the comb key.
     */
    fun getCombMac(): String {
        return if (combMac != "") combMac
        else spUtils?.getString(COMB_MAC) ?: ""
    }

    private var mSignInDate = ""
    /**
     * Stores the date prefixed with the current user id, not the bare date. With user id 42 and
     * date d1, both memory and preferences get 42d1, so any comparison with getSignInDate must
     * build the same prefixed string. With no user id saved the prefix is empty.
     */
    fun saveSignInDate(date: String) {
        this.mSignInDate = getUserId() + date
        spUtils?.saveString(SIGNINDATE, mSignInDate)
    }

    /**
     * Returns the combined id-plus-date string built by saveSignInDate, never a date on its own.
     * Like getUsername, it does not cache what it reads from preferences.
     */
    fun getSignInDate(): String {
        return if (mSignInDate != "") mSignInDate
        else spUtils?.getString(SIGNINDATE) ?: ""
    }

    private var mSignInDateHome = ""
    /**
     * Same id-prefixing as saveSignInDate, but under its own key, so the two sign-in records are
     * stored and compared separately.
     */
    fun saveSignInDateHome(date: String) {
        this.mSignInDateHome = getUserId() + date
        spUtils?.saveString(SIGNINDATE_HOME, mSignInDateHome)
    }

    fun getSignInDateHome(): String {
        return if (mSignInDateHome != "") mSignInDateHome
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

    private var mUserId = ""
    fun saveUserId(userId: String) {
        this.mUserId = userId
        spUtils.saveString(USER_ID, userId)
    }

    /**
     * The user id supplies the prefix used by saveSignInDate and saveSignInDateHome, so it has to
     * be saved before either of them for the prefix to match the current user.
     */
    fun getUserId(): String {
        return if (mUserId != "") mUserId
        else spUtils.getString(USER_ID) ?: ""
    }

    private var mDeviceId = ""
    fun saveDeviceId(deviceId: String) {
        this.mDeviceId = deviceId
        spUtils.saveString(DEVICE_ID, deviceId)
    }

    fun getDeviceId(): String {
        return if (mDeviceId != "") mDeviceId
        else spUtils.getString(DEVICE_ID) ?: ""
    }

    private var mEmail = ""
    fun saveEmail(email: String) {
        this.mEmail = email
        spUtils.saveString(EMAIL, email)
    }

    fun getEmail(): String {
        // Unlike getUsername, this getter copies the value read from preferences into mEmail. A
        // stored empty string leaves mEmail empty, so the next call reads preferences again.
        return if (mEmail != "") mEmail else (spUtils?.getString(EMAIL) ?: "").also { this.mEmail = it }
    }

    private var mIcon = ""
    fun saveIcon(icon: String) {
        this.mIcon = icon
        spUtils?.saveString(ICON, icon)
    }

    fun getIcon(): String {
        return if (mIcon != "") mIcon else (spUtils?.getString(ICON) ?: "").also { this.mIcon = it }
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

    /**
     * 0 is both the not-loaded mark and GENDER_NO, so for a user with no gender set, every call
     * reads preferences. A missing key also yields 0 through the default.
     */
    fun getGender(): Int {
        return if (gender != 0) gender
        else (spUtils?.getInt(GENDER, 0) ?: 0).also { this.gender = it }
    }

    private var mBirthday = ""
    fun saveBirthday(birthday: String) {
        this.mBirthday = birthday
        spUtils?.saveString(BIRTHDAY, birthday)
    }

    fun getBirthday(): String {
        return if (mBirthday != "") mBirthday
        else (spUtils?.getString(BIRTHDAY) ?: "").also { this.mBirthday = it }
    }

   private var bindCodeCount = 0
    fun saveBindCodeCount(bindCount: Int) {
        this.bindCodeCount = bindCount
        spUtils?.saveInt(BIND_CODE_COUNT, bindCount)
    }

    /**
     * 0 marks not loaded, so a real count of 0 is fetched from preferences on every call. Any
     * other stored count is cached after the first read.
     */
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

    /**
     * 0L marks not loaded; the stored Long, or 0L when absent, is copied into the field so that
     * later calls skip storage.
     */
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

    /**
     * Nothing here resets the count when the month changes. The saved number is returned until a
     * caller saves a new one, and 0 is re-read from preferences each time.
     */
    fun getTreatTimesMonth(): Int {
        return if (treatTimesMonth != 0) treatTimesMonth
        else  (spUtils?.getInt(TREAT_TIMES_MONTH, 0) ?: 0).also { this.treatTimesMonth = it }
    }

    /**
     * Memory-only mode value. saveNetworkMode changes it for this process alone, and it goes back
     * to NETWORK_MODE on the next start.
     */
    private var networkMode = NETWORK_MODE
    fun saveNetworkMode(mode: Int) {
        this.networkMode = mode
    }

    fun getNetworkMode(): Int {
        return networkMode
    }

    private var mToken = ""
    fun saveToken(token: String) {
        this.mToken = token
        spUtils?.saveString(TOKEN, token)
    }

    fun getToken(): String {
        return if (mToken != "") mToken
        else
            (spUtils?.getString(TOKEN) ?: "").also { this.mToken = it }
    }

    /**
     * Memory-only string that starts empty in each process; saveWorkModes and getWorkModes just
     * set and return it.
     */
    private var workMode = ""
    fun saveWorkModes(workMode: String) {
        this.workMode = workMode
    }

    fun getWorkModes(): String {
        return workMode
    }

    /**
     * These three flags keep no memory copy. Each get reads preferences with false as the default,
     * and each save writes straight through.
     */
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

    /**
     * Alias cache. The getter copies the stored value into this field, and an empty stored alias
     * is read from preferences again on each call.
     */
    private var alias = ""
    fun saveAlialias(alias: String) {
        this.alias = alias
        spUtils.saveString(ALIAS, alias)
    }

    fun getAlialias(): String {
        return if (alias != "") alias
        else (spUtils.getString(ALIAS) ?: "").also { this.alias = it }
    }

    /**
     * Memory-only flag behind the ApplyedLocalPermission pair; it is false at every process start.
     */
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
    private var mPhone = ""
    fun savePhone(phone: String) {
        this.mPhone = phone
        spUtils.saveString(PHONE, phone)
    }

    fun getPhone(): String {
        return if (mPhone != "") mPhone
        else (spUtils.getString(PHONE) ?: "").also { this.mPhone = it }
    }

    private var mCid = ""
    /**
     * A null cid is kept in memory as an empty string, while the raw argument, null included, goes
     * to saveString. getCid then treats the empty field as not loaded and asks preferences.
     */
    fun setCid(cid: String?) {
        this.mCid = cid ?: ""
        spUtils.saveString(C_ID, cid)
    }

    fun getCid(): String {
        return if (mCid != "") mCid
        else (spUtils.getString(C_ID) ?: "").also { this.mCid = it }
    }

    private var mMid = ""
    /**
     * Same null handling as setCid, under the M_ID key.
     */
    fun setMid(mid: String?) {
        this.mMid = mid ?: ""
        spUtils.saveString(M_ID, mid)
    }

    fun getMid(): String {
        return if (mMid != "") mMid
        else (spUtils.getString(M_ID) ?: "").also { this.mMid = it }
    }

    /**
     * The clinic-trial and first-question flags are memory-only and start false in every process;
     * neither has a preference key in use.
     */
    private var mClinicTrials = false
    fun setClinicTrials(isClinic: Boolean) {
        this.mClinicTrials = isClinic
    }

    fun isClinicTrials(): Boolean {
        return mClinicTrials
    }

    private var mHasFirstQuestion = false

    fun setHasFirstQuestion(hasFirstQuestion: Boolean) {
        this.mHasFirstQuestion = hasFirstQuestion
    }

    fun hasFirstQuestion(): Boolean {
        return mHasFirstQuestion
    }

    /**
     * Buy sources have no memory copy: each call goes to preferences, and a null result becomes an
     * empty string.
     */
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

    /**
     * Supplement and comb-reminder flags go straight to preferences; a null from the null-safe
     * call becomes false.
     */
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

    private var mServiceDuration = 0
    /**
     * Service duration uses the usual pattern with 0 as the not-loaded mark. A saved 0 is
     * therefore read back from preferences on each call.
     */
    fun setServiceDuration(serviceTime: Int) {
        this.mServiceDuration = serviceTime
        spUtils.saveInt(SERVICE_DURATION, serviceTime)
    }

    fun getServiceDuration(): Int {
        return if (mServiceDuration != 0) mServiceDuration else (spUtils?.getInt(SERVICE_DURATION, 0)
            ?: 0).also { this.mServiceDuration = it }
    }

    /**
     * -1 means not loaded. Any other value is what was saved, and only 1 counts as showing the
     * shop.
     */
    private var mIsShowShop = -1

    fun setShowShop(isShow: Int) {
        this.mIsShowShop = isShow
        spUtils?.saveInt(IS_SHOW_SHOP, mIsShowShop)
    }

    /**
     * Loads from preferences only while the field is -1. For example, a stored 0 returns false and
     * stays cached, while no stored value leaves -1, returns false, and reads preferences again on
     * the next call.
     */
    fun isShowShop(): Boolean {
        if (mIsShowShop == -1) {
            mIsShowShop = spUtils?.getInt(
                IS_SHOW_SHOP,
                -1
            ) ?: -1
        }
        return mIsShowShop == 1
    }

    /**
     * While the field is 0 it reloads from preferences, with 0 as the default. A saved 3 is then
     * served from memory, and hasServiceTimesComb turns it into a check for a positive count.
     */
    fun getSurplusServiceTimesComb(): Int {
        if (mSurplusServiceTimesComb == 0) {
            mSurplusServiceTimesComb = spUtils.getInt(SURPLUS_SERVICE_TIMES_COMB, 0)
        }
        return mSurplusServiceTimesComb
    }

    fun setSurplusServiceTimesComb(serviceTimes: Int) {
        this.mSurplusServiceTimesComb = serviceTimes
        spUtils.saveInt(SURPLUS_SERVICE_TIMES_COMB, serviceTimes)
    }

    fun getSurplusServiceTimesHelmet(): Int {
        if (mSurplusServiceTimesHelmet == 0) {
            mSurplusServiceTimesHelmet = spUtils.getInt(SURPLUS_SERVICE_TIMES_HELMET, 0)
        }
        return mSurplusServiceTimesHelmet
    }

    fun setSurplusServiceTimesHelmet(serviceTimes: Int) {
        this.mSurplusServiceTimesHelmet = serviceTimes
        spUtils.saveInt(SURPLUS_SERVICE_TIMES_HELMET, serviceTimes)
    }

    //头盔名称
    private var mLastCodeHelmet: String? = null

    //梳子名称
    private var mCombLastCode: String? = null

    /**
     * Keeps only codes longer than 12 characters and trims them to the first 13. A 15-character
     * code keeps its first 13; a null or 12-character code is ignored and the previous value
     * stays. Nothing is written to preferences, so after a restart the getter returns null until
     * this is called again.
     */
    fun setHelmetLastCode(code: String?) {
        if (code != null && code.length > 12) {
            mLastCodeHelmet = code.substring(0, 13)
        }
    }

    fun getHelmetLastCode(): String? {
        return mLastCodeHelmet
    }

    /**
     * Same 13-character rule, but the untrimmed code goes to preferences while memory holds the
     * trimmed one. getCombLastCode trims again when it falls back to storage, so both paths return
     * at most 13 characters.
     */
    fun setCombLastCode(code: String?) {
        if (code != null && code.length > 12) {
            mCombLastCode = code.substring(0, 13)
            spUtils.saveString(COMB_LAST_CODE, code)
        }
    }

    fun getCombLastCode(): String? {
        return mCombLastCode ?: spUtils.getString(COMB_LAST_CODE)?.take(13)
    }

    /**
     * Depends on the memory-only helmet code, while hasComb can also be true from stored data.
     * Right after start-up the two can therefore differ for a user who has both devices.
     */
    fun hasHelmet(): Boolean = getHelmetLastCode() != null

    fun hasComb(): Boolean = getCombLastCode() != null

    fun hasServiceTimesComb(): Boolean = getSurplusServiceTimesComb() > 0

    /**
     * Memory-only state objects that start as UserStateBean(0) and are replaced whole by the
     * setters. The getters hand out the held instance itself, not a copy.
     */
    private var mCombState = UserStateBean(0)
    fun setCombState(status: UserStateBean) {
        mCombState = status
    }

    fun getCombState(): UserStateBean {
        return mCombState
    }

    private var mHelmetState = UserStateBean(0)
    fun setHelmetState(status: UserStateBean) {
        mHelmetState = status
    }

    fun getHelmetState(): UserStateBean {
        return mHelmetState
    }

    fun hasServiceTimesHelmet(): Boolean = getSurplusServiceTimesHelmet() > 0

    private var followGapDay = 0

    /**
     * Defaults to 90 when nothing is stored. Because 0 marks not loaded, a saved 0 is re-read on
     * every call and still comes back as 0.
     */
    fun getFollowGapDayHelmet(): Int {
        if (followGapDay == 0) followGapDay = spUtils.getInt(SP_FOLLOW_DAY, 90)
        return followGapDay
    }

    fun setFollowGapDayHelmet(followGapDay: Int) {
        this.followGapDay = followGapDay
        spUtils.saveInt(SP_FOLLOW_DAY, followGapDay)
    }

    private const val SP_FOLLOW_DAY_COMB = "follow_day_comb"
    private var mFollowGapDayComb = 0
    /**
     * Same scheme as the helmet gap, but under its own key and with 30 as the default when nothing
     * is stored.
     */
    fun getFollowGapDayComb(): Int {
        if (mFollowGapDayComb == 0) mFollowGapDayComb = spUtils.getInt(SP_FOLLOW_DAY_COMB, 30)
        return mFollowGapDayComb
    }

    fun setFollowGapDayComb(followGapDay: Int) {
        this.mFollowGapDayComb = followGapDay
        spUtils.saveInt(SP_FOLLOW_DAY_COMB, followGapDay)
    }

    fun setHairLossDegree(degree: Int) {
        spUtils.saveInt(HAIR_LOSS_DEGREE, degree)
    }

    /**
     * -1 means the degree was never saved. There is no memory copy, so each call reads
     * preferences.
     */
    fun getHairLossDegree(): Int {
        return spUtils.getInt(HAIR_LOSS_DEGREE, -1)
    }

    fun setIsExperience(isExperience: Boolean) {
        spUtils.saveBoolean(COMB_EXPERIENCE, isExperience)
    }

    /**
     * Defaults to true when nothing is stored, so the flag reads as set until false is saved
     * explicitly.
     */
    fun isExperience(): Boolean {
        return spUtils.getBoolean(COMB_EXPERIENCE, true)
    }

    private var mDiagnosisType = 0
    fun setDiagnosisType(type: Int) {
        this.mDiagnosisType = type
        spUtils.saveInt(DIAGNOSIS_TYPE, type)
    }

    /**
     * 0 marks not loaded. The stored type, or 0 when absent, is copied into the field, and a
     * non-zero type is then served from memory.
     */
    fun getDiagnosisType(): Int {
        return if (mDiagnosisType == 0) spUtils.getInt(DIAGNOSIS_TYPE, 0).also {mDiagnosisType = it}
         else mDiagnosisType
    }

    /**
     * This and the following flags and positions for comb and helmet are memory-only. They start
     * false or null in each process and are simply set and returned.
     */
    private var mIsCanFollowQuestionComb = false

    fun setCanFollowQuestionComb(isCan: Boolean) {
        this.mIsCanFollowQuestionComb = isCan
    }

    fun isCanFollowQuestionComb(): Boolean {
        return mIsCanFollowQuestionComb
    }

    private var mIsCanFollowQuestionHelmet = false

    fun setCanFollowQuestionHelmet(isCan: Boolean) {
        this.mIsCanFollowQuestionHelmet = isCan
    }

    fun isCanFollowQuestionHelmet(): Boolean {
        return mIsCanFollowQuestionHelmet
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

    /**
     * Cached search histories. An empty list counts as not loaded, so getSearchRecordList refills
     * it from preferences whenever it is empty.
     */
    private var hairSearchRecordList = mutableListOf<String>()
    private var productSearchRecordList = mutableListOf<String>()


    /**
     * Empties the cached list in place and saves it, so the stored list becomes empty too. An
     * unknown type clears a throwaway list, and saveSearchRecordList then ignores it.
     */
    fun clearSearchRecord(type: String) {
        val list = getSearchRecordList(type)
        list.clear()
        saveSearchRecordList(type, list)
    }

    /**
     * Appends only when absent: adding a to [a, b] leaves [a, b], while c gives [a, b, c]. The
     * list is saved either way. The returned list is the cached instance, so a caller's later
     * edits change the cache directly.
     */
    fun addSearchRecord(type: String, record: String): MutableList<String> {
        val list = getSearchRecordList(type)
        if (!list.contains(record)) {
            list.add(record)
        }
        saveSearchRecordList(type, list)
        return list
    }

    /**
     * Replaces the cached list with the caller's instance rather than a copy, then writes it
     * through saveObj. Types other than hair and product change nothing.
     */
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

    /**
     * getObj is given the Gson TypeToken for MutableList<String> to rebuild the list, and a null
     * result becomes a new empty list. Unknown types get a fresh empty list that is not kept, so
     * edits to it are lost.
     */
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

    /**
     * Calendar-deletion flag with no memory copy; it reads preferences on each call and defaults
     * to false.
     */
    fun saveDoDelteCalendarEvent(bool: Boolean) {
        spUtils.saveBoolean(CALENDAR_EVENT_DELETE, bool)
    }

    fun isDoDelteCalendarEvent(): Boolean {
        return spUtils.getBoolean(CALENDAR_EVENT_DELETE, false)
    }

    /*********************** 属性形式的读写: each reads and writes through the functions above ***********************/

    @get:JvmName("tokenProperty") @set:JvmName("tokenProperty")
    var token: String
        get() = getToken()
        set(value) = saveToken(value)
    /**
     * Kotlin would give these properties JVM accessors such as getPhone and setPhone, which clash
     * with the functions above, so JvmName gives each a distinct name. The property and function
     * forms read and write the same state.
     */
    @get:JvmName("phoneProperty") @set:JvmName("phoneProperty")
    var phone: String
        get() = getPhone()
        set(value) = savePhone(value)
    @get:JvmName("usernameProperty") @set:JvmName("usernameProperty")
    var username: String
        get() = getUsername()
        set(value) = saveUsername(value)
    @get:JvmName("iconProperty") @set:JvmName("iconProperty")
    var icon: String
        get() = getIcon()
        set(value) = saveIcon(value)
    @get:JvmName("emailProperty") @set:JvmName("emailProperty")
    var email: String
        get() = getEmail()
        set(value) = saveEmail(value)
    @get:JvmName("birthdayProperty") @set:JvmName("birthdayProperty")
    var birthday: String
        get() = getBirthday()
        set(value) = saveBirthday(value)
    @get:JvmName("userIdProperty") @set:JvmName("userIdProperty")
    var userId: String
        get() = getUserId()
        set(value) = saveUserId(value)
    @get:JvmName("deviceIdProperty") @set:JvmName("deviceIdProperty")
    var deviceId: String
        get() = getDeviceId()
        set(value) = saveDeviceId(value)
    @get:JvmName("helmetMacProperty") @set:JvmName("helmetMacProperty")
    var helmetMac: String
        get() = getHelmetMac()
        set(value) = saveHelmetMac(value)
    /**
     * Read-only, since a save has to go through saveSignInDate, which adds the user id prefix.
     */
    @get:JvmName("signInDateProperty")
    val signInDate: String
        get() = getSignInDate()
    @get:JvmName("signInDateHomeProperty")
    val signInDateHome: String
        get() = getSignInDateHome()
    @get:JvmName("guideHomePageOpenedProperty") @set:JvmName("guideHomePageOpenedProperty")
    var guideHomePageOpened: Boolean
        get() = getGuideHomePageOpened()
        set(value) = saveGuideHomePageOpened(value)
    @get:JvmName("genderStringProperty")
    val genderString: String
        get() = getGenderString()
    @get:JvmName("workModesProperty") @set:JvmName("workModesProperty")
    var workModes: String
        get() = getWorkModes()
        set(value) = saveWorkModes(value)
    @get:JvmName("cidProperty") @set:JvmName("cidProperty")
    var cid: String
        get() = getCid()
        set(value) = setCid(value)
    @get:JvmName("midProperty") @set:JvmName("midProperty")
    var mid: String
        get() = getMid()
        set(value) = setMid(value)
    @get:JvmName("diagnosisTypeProperty") @set:JvmName("diagnosisTypeProperty")
    var diagnosisType: Int
        get() = getDiagnosisType()
        set(value) = setDiagnosisType(value)
    @get:JvmName("clinicTrialsProperty") @set:JvmName("clinicTrialsProperty")
    var clinicTrials: Boolean
        get() = isClinicTrials()
        set(value) = setClinicTrials(value)
    @get:JvmName("hasFirstQuestionProperty") @set:JvmName("hasFirstQuestionProperty")
    var hasFirstQuestion: Boolean
        get() = hasFirstQuestion()
        set(value) = setHasFirstQuestion(value)
    @get:JvmName("serviceDurationProperty") @set:JvmName("serviceDurationProperty")
    var serviceDuration: Int
        get() = getServiceDuration()
        set(value) = setServiceDuration(value)
    @get:JvmName("surplusServiceTimesHelmetProperty") @set:JvmName("surplusServiceTimesHelmetProperty")
    var surplusServiceTimesHelmet: Int
        get() = getSurplusServiceTimesHelmet()
        set(value) = setSurplusServiceTimesHelmet(value)
    @get:JvmName("surplusServiceTimesCombProperty") @set:JvmName("surplusServiceTimesCombProperty")
    var surplusServiceTimesComb: Int
        get() = getSurplusServiceTimesComb()
        set(value) = setSurplusServiceTimesComb(value)
    @get:JvmName("helmetLastCodeProperty") @set:JvmName("helmetLastCodeProperty")
    var helmetLastCode: String?
        get() = getHelmetLastCode()
        set(value) = setHelmetLastCode(value)
    /**
     * Assigning null or a code of 12 characters or fewer does nothing, so reading the property
     * afterwards can still return the older code.
     */
    @get:JvmName("combLastCodeProperty") @set:JvmName("combLastCodeProperty")
    var combLastCode: String?
        get() = getCombLastCode()
        set(value) = setCombLastCode(value)
    @get:JvmName("combStateProperty") @set:JvmName("combStateProperty")
    var combState: UserStateBean
        get() = getCombState()
        set(value) = setCombState(value)
    @get:JvmName("helmetStateProperty") @set:JvmName("helmetStateProperty")
    var helmetState: UserStateBean
        get() = getHelmetState()
        set(value) = setHelmetState(value)
    @get:JvmName("followGapDayHelmetProperty") @set:JvmName("followGapDayHelmetProperty")
    var followGapDayHelmet: Int
        get() = getFollowGapDayHelmet()
        set(value) = setFollowGapDayHelmet(value)
    @get:JvmName("followGapDayCombProperty") @set:JvmName("followGapDayCombProperty")
    var followGapDayComb: Int
        get() = getFollowGapDayComb()
        set(value) = setFollowGapDayComb(value)
    @get:JvmName("hairLossDegreeProperty") @set:JvmName("hairLossDegreeProperty")
    var hairLossDegree: Int
        get() = getHairLossDegree()
        set(value) = setHairLossDegree(value)
    @get:JvmName("combBuySourceProperty") @set:JvmName("combBuySourceProperty")
    var combBuySource: String
        get() = getCombBuySource()
        set(value) = setCombBuySource(value)
    @get:JvmName("helmetBuySourceProperty") @set:JvmName("helmetBuySourceProperty")
    var helmetBuySource: String
        get() = getHelmetBuySource()
        set(value) = setHelmetBuySource(value)
    @get:JvmName("supplementProperty") @set:JvmName("supplementProperty")
    var supplement: Boolean
        get() = getSupplement()
        set(value) = setSupplement(value)
    @get:JvmName("canFollowQuestionCombProperty") @set:JvmName("canFollowQuestionCombProperty")
    var canFollowQuestionComb: Boolean
        get() = isCanFollowQuestionComb()
        set(value) = setCanFollowQuestionComb(value)
    @get:JvmName("canFollowQuestionHelmetProperty") @set:JvmName("canFollowQuestionHelmetProperty")
    var canFollowQuestionHelmet: Boolean
        get() = isCanFollowQuestionHelmet()
        set(value) = setCanFollowQuestionHelmet(value)
    /**
     * Read-only duplicates of canFollowQuestionComb and canFollowQuestionHelmet; both forms read
     * the same memory flags.
     */
    @get:JvmName("isCanFollowQuestionCombProperty")
    val isCanFollowQuestionComb: Boolean
        get() = isCanFollowQuestionComb()
    @get:JvmName("isCanFollowQuestionHelmetProperty")
    val isCanFollowQuestionHelmet: Boolean
        get() = isCanFollowQuestionHelmet()
    @get:JvmName("needDiagnosisCombProperty") @set:JvmName("needDiagnosisCombProperty")
    var needDiagnosisComb: Boolean
        get() = getNeedDiagnosisComb()
        set(value) = setNeedDiagnosisComb(value)
    @get:JvmName("needDiagnosisHelmetProperty") @set:JvmName("needDiagnosisHelmetProperty")
    var needDiagnosisHelmet: Boolean
        get() = getNeedDiagnosisHelmet()
        set(value) = setNeedDiagnosisHelmet(value)
    @get:JvmName("imgNoPassPositionCombProperty") @set:JvmName("imgNoPassPositionCombProperty")
    var imgNoPassPositionComb: String?
        get() = getImgNoPassPositionComb()
        set(value) = setImgNoPassPositionComb(value)
    @get:JvmName("imgNoPassPositionHelmetProperty") @set:JvmName("imgNoPassPositionHelmetProperty")
    var imgNoPassPositionHelmet: String?
        get() = getImgNoPassPositionHelmet()
        set(value) = setImgNoPassPositionHelmet(value)
    @get:JvmName("isDoDelteCalendarEventProperty")
    val isDoDelteCalendarEvent: Boolean
        get() = isDoDelteCalendarEvent()

    /*********************** 涂抹仪 (applicator) ***********************/
    private const val APPLICATOR_MAC = "applicator_mac"

    /**
     * Applicator MAC cache; the getter copies the stored value into this field, and an empty
     * stored value is re-read from preferences on each call.
     */
    private var applicatorMac = ""
    fun saveApplicatorMac(mac: String) {
        this.applicatorMac = mac
        spUtils.saveString(APPLICATOR_MAC, mac)
    }

    fun getApplicatorMac(): String {
        return if (applicatorMac != "") applicatorMac
        else (spUtils.getString(APPLICATOR_MAC) ?: "").also { this.applicatorMac = it }
    }

    /**
     * Plain memory-only properties with no persisted keys. applicatorLastCode gets none of the
     * 13-character trimming that the helmet and comb codes go through.
     */
    var applicatorState = UserStateBean(0)
    var applicatorLastCode: String? = null
    var imgNoPassPositionApplicator: String? = null

    /** Volume of one dose, in ml. */
    var singleVolume = 0f
}
