/*
 * Declares the HTTP endpoints the work feature calls for its helmet, comb, applicator and alopecia
 * devices: code binding, consultation questionnaires and photos, treatment programs, usage
 * records, reminders and sensor readings. Each method is a suspend call, so callers run it from a
 * coroutine while Retrofit performs the request and decodes the body into the declared type.
 * Nearly every result arrives wrapped in NetworkResponse; the all-records queries are the
 * exception and decode straight into TreatRecordData. Each photo update path is declared twice,
 * once as a multipart upload with id and type in the query and once as a form-encoded field map.
 */
package com.velrarix.feature_work.network

import com.velrarix.core_common.device.ServerNumberBean
import com.velrarix.core_data.network.NetworkResponse
import com.velrarix.feature_work.bean.UploadBack
import com.velrarix.feature_work.common.proposes.ProposesBean
import com.velrarix.feature_work.devices.base.effect.FollowUpV0sResult
import com.velrarix.feature_work.devices.base.proposes.Patient
import com.velrarix.feature_work.devices.base.question.QuestionGroupBean
import com.velrarix.feature_work.devices.comb.proposes.ProposesListBean
import com.velrarix.feature_work.devices.comb.proposes.ProposesPhotoWhiteBean
import com.velrarix.feature_work.devices.comb.proposes.UserStatus
import com.velrarix.feature_work.devices.comb.record.MonthRecords
import com.velrarix.feature_work.devices.comb.record.TreatRecordData
import com.velrarix.feature_work.devices.comb.record.TreatRecordsBean
import com.velrarix.feature_work.devices.comb.record.TreatRecordsCountBean
import com.velrarix.feature_work.devices.comb.remind.CombAlopicia
import com.velrarix.feature_work.devices.comb.remind.RemindTimeIntervalBean
import com.velrarix.feature_work.devices.comb.work.CombLightTimeBean
import com.velrarix.feature_work.devices.helmet.WorkModeBean
import com.velrarix.feature_work.devices.helmet.device.ScanResultBean
import okhttp3.MultipartBody
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * No implementation is written here; the instance comes from NetworkManager.networkApi in
 * WorkNetworkModel. Every path starts with a slash, which Retrofit resolves against the host root,
 * discarding any path segment in the base URL.
 */
interface WorkNetworkApi {

    /*
      头灯
     */

    //头灯：扫码绑定序列号接口
    @GET("/marketing/code/checkByExample")
    suspend fun bindDeviceCode(@Query("code") code: String, @Query("status") status: String = "1"): NetworkResponse<Int>

    //问诊第一页内容
    @GET("/marketing/patient/selectOneByExample")
    suspend fun getHelmetFirstQuestionData(): NetworkResponse<MutableMap<String, String>>

    //头灯:提交第一次问诊
    @FormUrlEncoded
    @POST("/marketing/patient/insert")
    suspend fun submitFirstQuestionAlopeciaHelmet(@FieldMap usermaps: Map<String, @JvmSuppressWildcards Any?>): NetworkResponse<UploadBack>

    //头灯:提交回访
    @FormUrlEncoded
    @POST("/marketing/followUp/insert")
    suspend fun submitFollowQuestionAlopeciaHelmet(@FieldMap usermaps: Map<String, @JvmSuppressWildcards Any?>): NetworkResponse<UploadBack>

    //头灯：查询问诊第一次的照片列表
    @GET("/marketing/patient/select")
    suspend fun queryHelmetPatientPhotoFirstById(@Query("id") id: Int): NetworkResponse<Patient>

    //头灯：查询问诊回访的照片列表
    @GET("/marketing/followUp/select")
    suspend fun queryHelmetPatientPhotoFollowById(@Query("id") id: Int): NetworkResponse<Patient>

    //头灯：通过方案id查询头灯方案内容
    @GET("/marketing/treatmentPrograms/selectOneByExample")
    suspend fun queryHelmetProposeDetail(@Query("id") id: Int): NetworkResponse<ProposesBean>

    //头灯：查询头灯方案列表
    @POST("/marketing/treatmentPrograms/selectUserEffect")
    suspend fun queryEffectListAlopeciaHelmet(): NetworkResponse<List<FollowUpV0sResult>>

    //头灯：查询方案列表
    @GET("/marketing/treatmentPrograms/selectByExample")
    suspend fun queryHelmetProposesListWhite(@Query("limit") limit: String, @Query("start") start: Int): NetworkResponse<ProposesListBean<ProposesPhotoWhiteBean>>



    //头灯：查询购买方式
    @GET("/marketing/user/purchaseChannels")
    suspend fun queryQuestionBuySource():NetworkResponse<List<String>>

    /**
     * Either argument may be null; Retrofit leaves a null query parameter out of the URL, so
     * passing only one value sends only that key. The result type is Any?, so callers learn only
     * success or failure from the wrapper.
     */
    @GET("/marketing/user/addBuySource")
    suspend fun addBuySource(@Query("buySource") buySource: String?,@Query("combBuySource") combBuySource: String?):NetworkResponse<Any?>

    //头灯：问诊后，填写出生信息
    @GET("/marketing/user/supplementInfo")
    suspend fun commitSupplement(@Query("realName") realName: String, @Query("birthDate") birthDate: String, @Query("gender") gender: String): NetworkResponse<Any>

    //头灯：添加上传用户的照片
    @Multipart
    @POST("/marketing/patient/updatePhotoList")
    suspend fun updateFirstPhotoListHelmet(@Query("id") id: String, @Query("type") type: String, @Part parts: List<MultipartBody.Part>): NetworkResponse<Any>

    //头灯：添加上传用户的照片
    @FormUrlEncoded
    @POST("/marketing/patient/updatePhotoList")
    suspend fun updateFirstPhotoListHelmet(@FieldMap map: Map<String, String>): NetworkResponse<Any>

    //头灯：添加上传的回访照片
    @Multipart
    @POST("/marketing/followUp/updatePhotoList")
    suspend fun updateFollowPhotoListHelmet(@Query("id") id: String, @Query("type") type: String, @Part parts: List<MultipartBody.Part>): NetworkResponse<Any>

    //头灯：添加上传的回访照片
    @FormUrlEncoded
    @POST("/marketing/followUp/updatePhotoList")
    suspend fun updateFollowPhotoListHelmet(@FieldMap map: Map<String, String>): NetworkResponse<Any>

    //头灯：上传视频
    @Multipart
    @POST("/marketing/file/uploadVideo")
    suspend fun uploadVideo(@Part files: MultipartBody.Part): NetworkResponse<List<String>>

    //头灯:查看最新方案
    @GET("/marketing/treatmentPrograms/selectOneNew")
    suspend fun getReport():NetworkResponse<ProposesBean>

    //头灯：查询工作模式
    @GET("/marketing/modelDutyCycle/queryDutyCycle")
    suspend fun queryWorkMode(@Query("modelNo") modelNo: String): NetworkResponse<WorkModeBean>

    /**
     * Helmet monthly summaries via POST with no arguments, so nothing in the call selects a user
     * or a month.
     */
    @POST("/marketing/treatmentRecords/getDetailData")
    suspend fun queryTreatMonthRecords(): NetworkResponse<List<MonthRecords>>

    /**
     * Unlike its neighbours this returns TreatRecordData itself, not NetworkResponse, so the body
     * is decoded directly into that type with no wrapper around it.
     */
    @POST("/marketing/treatmentRecords/selectAllByExample")
    suspend fun queryTreatRecordAllHelmet(): TreatRecordData

    /**
     * The record list travels as one URL query value, not a body; the comb and applicator versions
     * send the same kind of string as a form field instead. A long list therefore lengthens the
     * URL.
     */
    @POST("/marketing/treatmentRecords/addUserRecords")
    suspend fun putTreatRecords(@Query("list") list: String): NetworkResponse<Any?>

    /**
     * Returns TreatRecordsCountBean with no arguments; requestRecordByMonth below is the call that
     * narrows records to a given month.
     */
    @POST("/marketing/treatmentRecords/queryLightQuantity")
    suspend fun requestTreatCountMonth(): NetworkResponse<TreatRecordsCountBean>

    /**
     * time is sent exactly as the caller formats it; this signature fixes no format.
     */
    @POST("/marketing/treatmentRecords/record")
    suspend fun requestRecordByMonth(@Query("time") time: String): NetworkResponse<TreatRecordsBean>

    /**
     * Helmet reminder read; it decodes into CombAlopicia, the same type the alopecia reminder read
     * uses, while writes go through putRemind.
     */
    @GET("/marketing/servicesTime/selectOneByExample")
    suspend fun queryRemindHelmetTimeInterval(): NetworkResponse<CombAlopicia>

    //头灯：新增提醒
    @GET("/marketing/servicesTime/insert")
    suspend fun putRemind(@Query("days") days: String, @Query("serviceTime") serviceTime: String?, @Query("isOpen") isOpen: String): NetworkResponse<String>


    /**
     * Each map entry becomes a query parameter even though this is a POST. JvmSuppressWildcards
     * keeps the Java value type as plain Object, since Retrofit rejects parameter types that carry
     * a wildcard.
     */
    @POST("/marketing/userConfig/insert")
    suspend fun putUerConfig(@QueryMap maps: Map<String, @JvmSuppressWildcards Any>): NetworkResponse<Any>

    /**
     * Separate from bindDeviceCode: this hits verifyBarcode and decodes ScanResultBean, while the
     * checkByExample call returns an Int.
     */
    @GET("/marketing/code/verifyBarcode")
    suspend fun queryServerTimes(@Query("code") code: String): NetworkResponse<ScanResultBean>

    //头灯:上传温度湿度
    @GET("/marketing/temperatureRecord/insert")
    suspend fun putHumidityRecord(@Query("temperature") temperature: String, @Query("humidity") humidity: String, @Query("entry") entry: Int, @Query("initialHumidity") initialHumidity: String, @Query("time") humidityDate:String): NetworkResponse<String>

    /**
     * deviceType is sent as given; the result is a flat string-to-string map.
     */
    @GET("/marketing/shop/helpCenter/deviceExceptionSolve")
    suspend fun getDeviceSolution(@Query("deviceType") deviceType: String): NetworkResponse<Map<String, String>>

    /*
    镭射
     */

    //镭射：扫码绑定序列号接口
    @GET("/marketing/combCodes/checkByExample")
    suspend fun bindDeviceCodeComb(@Query("code") code: String, @Query("status") status: String = "1"): NetworkResponse<Int>

    //镭射: 扫码绑定序列号接口
    @POST("/marketing/combCodes/checkByExample")
    suspend fun bindCodeComb(@Query("code") code: String, @Query("status") status: String): NetworkResponse<Any>

    //镭射：问诊第一页内容
    @POST("/marketing/whitePatientQuestion/selectAllQuestion")
    suspend fun queryFirstQuestionWhite(): NetworkResponse<List<QuestionGroupBean>>

    //镭射：提交第一次问诊
    @FormUrlEncoded
    @POST("/marketing/whitePatient/insert")
    suspend fun submitFirstQuestionWhite(@Field("topViewUrl") topViewUrl: String,@Field("leftViewUrl") leftViewUrl: String,
                                         @Field("rightViewUrl") rightViewUrl: String,@Field("beforeViewUrl") beforeViewUrl: String,
                                         @Field("partialViewUrlOne") partialViewUrlOne: String,@Field("partialViewUrlTwo") partialViewUrlTwo: String,
                                         @Field("partialViewUrlThree") partialViewUrlThree: String,@Field("content") content:String): NetworkResponse<UploadBack>

    //镭射：提交回访问诊
    @FormUrlEncoded
    @POST("/marketing/whiteFollowUp/insert")
    suspend fun submitFollowQuestionWhite(@Field("topViewUrl") topViewUrl: String,@Field("leftViewUrl") leftViewUrl: String,
                                          @Field("rightViewUrl") rightViewUrl: String,@Field("beforeViewUrl") beforeViewUrl: String,
                                          @Field("partialViewUrlOne") partialViewUrlOne: String,@Field("partialViewUrlTwo") partialViewUrlTwo: String,
                                          @Field("partialViewUrlThree") partialViewUrlThree: String,@Field("content") content:String): NetworkResponse<UploadBack>

    //镭射：添加上传用户的照片
    @Multipart
    @POST("/marketing/whitePatient/updatePhotoList")
    suspend fun updateFirstPhotoListWhite(@Query("id") id: String, @Query("type") type: String, @Part parts: List<MultipartBody.Part>): NetworkResponse<Any>

    //镭射：添加上传用户的照片
    @FormUrlEncoded
    @POST("/marketing/whitePatient/updatePhotoList")
    suspend fun updateFirstPhotoListWhite(@FieldMap map: Map<String, String>): NetworkResponse<Any>

    //镭射：添加上传的回访照片
    @Multipart
    @POST("/marketing/whiteFollowUp/updatePhotoList")
    suspend fun updateFollowPhotoListWhite(@Query("id") id: String, @Query("type") type: String, @Part parts: List<MultipartBody.Part>): NetworkResponse<Any>

    //镭射：添加上传的回访照片
    @FormUrlEncoded
    @POST("/marketing/whiteFollowUp/updatePhotoList")
    suspend fun updateFollowPhotoListWhite(@FieldMap map: Map<String, String>): NetworkResponse<Any>

    //镭射：查询问诊回访的照片列表
    @GET("/marketing/whiteFollowUp/select")
    suspend fun queryProposesPhotoFollowByIdWhite(@Query("id") id: Int): NetworkResponse<ProposesPhotoWhiteBean>

    //镭射：查询回访的问诊
    @POST("/marketing/whiteFollowQuestion/selectAllQuestion")
    suspend fun queryFollowQuestionWhite(): NetworkResponse<List<QuestionGroupBean>>

    //镭射：查询问诊第一次的照片列表
    @GET("/marketing/whitePatient/select")
    suspend fun queryProposesPhotoFirstByIdWhite(@Query("id") id: Int): NetworkResponse<ProposesPhotoWhiteBean>

    //镭射：查询最新方案内容
    @GET("/marketing/whiteTreatmentPrograms/selectOneNew")
    suspend fun queryProposesWhite(): NetworkResponse<ProposesBean>

    //镭射：通过方案id查询方案内容
    @GET("/marketing/whiteTreatmentPrograms/selectOne")
    suspend fun queryProposesByIdWhite(@Query("id") id: Int): NetworkResponse<ProposesBean>

    /**
     * Comb counterpart of queryServerTimes, with the same ScanResultBean result under the
     * combCodes prefix.
     */
    @GET("/marketing/combCodes/verifyBarcode")
    suspend fun queryCombServerTimes(@Query("code") code: String): NetworkResponse<ScanResultBean>

    /**
     * The white comb's effect list decodes into ProposesPhotoWhiteBean, whereas the helmet,
     * applicator and alopecia effect lists use FollowUpV0sResult, so their results are not
     * interchangeable.
     */
    @POST("/marketing/whiteTreatmentPrograms/selectUserEffect")
    suspend fun queryEffectListWhiteComb(): NetworkResponse<List<ProposesPhotoWhiteBean>>

    /**
     * Comb monthly summaries in the same MonthRecords shape as the helmet's, but fetched with GET
     * rather than POST.
     */
    @GET("/marketing/combTreatmentRecords/getDetailData")
    suspend fun queryTreatMonthRecordsComb(): NetworkResponse<List<MonthRecords>>

    /**
     * Like the helmet call, returns TreatRecordData unwrapped; no NetworkResponse surrounds it.
     */
    @GET("/marketing/combTreatmentRecords/selectAllByExample")
    suspend fun queryTreatAllRecordsComb(): TreatRecordData

    /**
     * Comb records go in a form-encoded body field named list; Retrofit accepts Field parameters
     * only on a FormUrlEncoded method, so both annotations must stay together.
     */
    @FormUrlEncoded
    @POST("/marketing/combTreatmentRecords/addUserRecords")
    suspend fun putTreatRecordList(@Field("list") list: String): NetworkResponse<Any?>

    //涂抹仪：上传使用记录（form body, as the comb's）
    @FormUrlEncoded
    @POST("/marketing/applicatorTreatmentRecords/addUserRecords")
    suspend fun putApplicatorTreatRecords(@Field("list") list: String): NetworkResponse<Any?>

    //涂抹仪：查询最新固件
    @GET("/marketing/applicatorFirmware/selectNew")
    suspend fun getDFUUpdateData(): NetworkResponse<com.velrarix.feature_work.bean.DFUUpdateBean>

    //涂抹仪：使用记录（全部，不包 NetworkResponse，同梳子）、按月汇总、效果、提醒（整个列表的 JSON）
    @GET("/marketing/applicatorTreatmentRecords/selectAllByExample")
    suspend fun queryTreatRecordAllApplicator(): TreatRecordData

    /**
     * Applicator monthly summaries, mirroring the comb GET.
     */
    @GET("/marketing/applicatorTreatmentRecords/getDetailData")
    suspend fun queryTreatMonthRecordsApplicator(): NetworkResponse<List<MonthRecords>>

    /**
     * Applicator effects share FollowUpV0sResult with the helmet and alopecia effect lists.
     */
    @GET("/marketing/applicatorTreatmentPrograms/selectUserEffect")
    suspend fun queryEffectListApplicator(): NetworkResponse<List<FollowUpV0sResult>>

    /**
     * Returns the whole reminder list; saveRemindApplicator sends it back as one serialized
     * string.
     */
    @GET("/marketing/applicatorServicesTime/selectByExample")
    suspend fun queryRemindApplicator(): NetworkResponse<List<com.velrarix.feature_work.devices.applicator.remind.RemindApplicatorBean>>

    /**
     * The call has no per-entry parameters, so every reminder the caller wants sent must be inside
     * that single list field.
     */
    @FormUrlEncoded
    @POST("/marketing/applicatorServicesTime/insert")
    suspend fun saveRemindApplicator(@Field("list") list: String): NetworkResponse<String>

    /**
     * Comb reminder read decodes RemindTimeIntervalBean, a different shape from the CombAlopicia
     * reads for helmet and alopecia; putRemindComb is the matching write.
     */
    @GET("/marketing/combServicesTime/selectOneByExample")
    suspend fun queryRemindTimeInterval(): NetworkResponse<RemindTimeIntervalBean>

    /**
     * Comb service count, decoded into ServerNumberBean from core_common.
     */
    @POST("/marketing/combCodes/getListServiceNumber")
    suspend fun queryServerCountComb(): NetworkResponse<ServerNumberBean>

    /**
     * Takes up to three reminder times; Retrofit omits any null time from the query string, so
     * passing only serviceTimeOne sends isOpen and that one value.
     */
    @GET("/marketing/combServicesTime/insert")
    suspend fun putRemindComb(
        @Query("isOpen") isOpen: String,
        @Query("serviceTimeOne") serviceTimeOne: String?,
        @Query("serviceTimeTwo") serviceTimeTwo: String?,
        @Query("serviceTimeThree") serviceTimeThree: String?,
    ): NetworkResponse<Any?>

    /**
     * Comb humidity upload: unlike the helmet's putHumidityRecord it carries no temperature, the
     * Kotlin name count maps to the query key entry, and any null value is dropped from the URL.
     */
    @GET("/marketing/humidityRecord/insert")
    suspend fun putHumidityComb(@Query("humidity") humidity: String?, @Query("entry") count: Int, @Query("initialHumidity") initHumidity: String?, @Query("time") time: String?): NetworkResponse<Any?>

    /**
     * Returns per-model light times as a list of CombLightTimeBean, with no arguments.
     */
    @GET("/marketing/combModelTime/selectAllByExample")
    suspend fun requestCombLightTime(): NetworkResponse<List<CombLightTimeBean>>

    /*
    油秃
     */

    @GET("/marketing/alopeciaTreatmentPrograms/selectOneNew")
    suspend fun queryProposesAlopecia(): NetworkResponse<ProposesBean>

    /**
     * Fetches one alopecia program by id, matching queryProposesByIdWhite under the alopecia
     * prefix.
     */
    @GET("/marketing/alopeciaTreatmentPrograms/selectOne")
    suspend fun queryProposesByIdAlopecia(@Query("id") id: Int): NetworkResponse<ProposesBean>

    //上传图片
    @Multipart
    @POST("/marketing/alopeciaPatient/queryImgPath")
    suspend fun upLoadImg(@Part image: MultipartBody.Part): NetworkResponse<String>

    //脱发：提交第一次问诊
    @FormUrlEncoded
    @POST("/marketing/alopeciaPatient/insert")
    suspend fun submitFirstQuestionAlopeciaComb(@FieldMap maps: Map<String, @JvmSuppressWildcards Any?>): NetworkResponse<UploadBack>

    //脱发：添加上传用户的照片
    @FormUrlEncoded
    @POST("/marketing/alopeciaPatient/updatePhotoList")
    suspend fun updateFirstPhotoListAlopecia(@FieldMap map: Map<String, String>): NetworkResponse<Any?>

    /**
     * Multipart overload on the same path as the field-map version; Kotlin tells the two apart by
     * parameter types. id and type stay in the query while the parts form the body.
     */
    @Multipart
    @POST("/marketing/alopeciaPatient/updatePhotoList")
    suspend fun updateFirstPhotoListAlopecia(@Query("id") id: String, @Query("type") type: String, @Part parts: List<MultipartBody.Part>): NetworkResponse<Any>

    //脱发：回访答题
    @FormUrlEncoded
    @POST("/marketing/alopeciaFollowUp/insert")
    suspend fun submitFollowQuestionAlopeciaComb(@FieldMap maps: Map<String, @JvmSuppressWildcards Any?>): NetworkResponse<UploadBack>

    /**
     * Form-encoded follow-up photo update; each map entry is sent as a form field with its key
     * unchanged.
     */
    @FormUrlEncoded
    @POST("/marketing/alopeciaFollowUp/updatePhotoList")
    suspend fun updateFollowPhotoListAlopecia(@FieldMap map: Map<String, String>): NetworkResponse<Any?>

    /**
     * Multipart follow-up overload; it returns NetworkResponse<Any?>, while the first-visit
     * multipart version returns NetworkResponse<Any>.
     */
    @Multipart
    @POST("/marketing/alopeciaFollowUp/updatePhotoList")
    suspend fun updateFollowPhotoListAlopecia(@Query("id") id: String, @Query("type") type: String, @Part parts: List<MultipartBody.Part>): NetworkResponse<Any?>

    //脱发：查询问诊回访的照片列表
    @GET("/marketing/alopeciaFollowUp/select")
    suspend fun queryProposesPhotoFollowByIdAlopecia(@Query("id") id: Int): NetworkResponse<Patient>

    //脱发：查询问诊第一次的照片列表
    @GET("/marketing/alopeciaPatient/select")
    suspend fun queryProposesPhotoFirstByIdAlopecia(@Query("id") id: Int): NetworkResponse<Patient>

    //脱发:根据用户id查询用户的套餐状态
    @GET("/marketing/combCodes/queryUserAlopeciaPatientStatus")
    suspend fun queryPatientStatusAlopecia(@Query("userId") userId: Int): NetworkResponse<UserStatus>

    //镭射:根据用户id查询用户的套餐状态
    @GET("/marketing/combCodes/queryUserWhitePatientStatus")
    suspend fun queryPatientStatusWhite(@Query("userId") userId: Int): NetworkResponse<UserStatus>

    //脱发：查询所有方案列表
    @GET("/marketing/alopeciaTreatmentPrograms/selectByExample")
    suspend fun queryProposesListAlopecia(@Query("limit") limit: String, @Query("start") start: Int): NetworkResponse<ProposesListBean<ProposesPhotoWhiteBean>>

    //镭射：查询所有方案列表
    @GET("/marketing/whiteTreatmentPrograms/selectByExample")
    suspend fun queryProposesListWhite(@Query("limit") limit: String, @Query("start") start: Int): NetworkResponse<ProposesListBean<ProposesPhotoWhiteBean>>

    //脱发：查询方案列表
    @GET("/marketing/alopeciaTreatmentPrograms/selectUserEffect")
    suspend fun queryEffectListAlopeciaComb(): NetworkResponse<List<FollowUpV0sResult>>

    /**
     * Alopecia reminder read, decoded into CombAlopicia like the helmet's.
     */
    @GET("/marketing/alopeciaServicesTime/selectOneByExample")
    suspend fun queryRemindAlopeciaTimeInterval(): NetworkResponse<CombAlopicia>

    /**
     * Takes a single reminder time; a null serviceTime leaves only isOpen in the URL.
     */
    @GET("/marketing/alopeciaServicesTime/insert")
    suspend fun putRemindAlopeciaComb(@Query("isOpen") isOpen: String, @Query("serviceTime") serviceTime: String?): NetworkResponse<Any?>
}
