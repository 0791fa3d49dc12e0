/*
 * Declares the Retrofit endpoints for the user module: the login variants, requests for SMS
 * verification codes, password and phone changes, the member profile, invoice records, help-center
 * content, feedback and account removal. Every method is a suspend function, so callers must
 * invoke it from a coroutine, and each result comes back wrapped in NetworkResponse with the
 * payload type named in its signature. Most arguments travel as URL query parameters, including
 * those of several POST calls and of GET calls that save, update or delete data. Only login,
 * changePassword and retrievePassword send a request body. That body is a string map, which the
 * converter configured when the interface is built turns into the request payload. Flows that need
 * a code pair a code-request call with a second call that submits the code: getVerificationCode
 * with smsLogin, and requestVerificationCodeChangePhone with changePhone.
 */
package com.velrarix.feature_user.network

import com.velrarix.core_common.model.PageData
import com.velrarix.core_data.model.LoginBean
import com.velrarix.core_data.network.NetworkResponse
import com.velrarix.feature_user.setting.model.AgreementData
import com.velrarix.feature_user.setting.model.CommonProblemData
import com.velrarix.feature_user.setting.model.InvoiceData
import com.velrarix.feature_user.setting.model.PrivacyData
import com.velrarix.feature_user.setting.model.RegulationData
import com.velrarix.feature_user.setting.model.UserManualData
import com.velrarix.feature_user.setting.viewModel.MeInfoData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 用户模块网络请求接口
 *
 */
interface UserNetworkApi {

    /**
     * 登录
     */
    @POST("/marketing/shop/login/adLogin")
    suspend fun login(@Body map: Map<String, String>): NetworkResponse<LoginBean>

    /**
     * 一键登录
     */
    @POST("/marketing/shop/login/oneKeyLogin")
    suspend fun oneKeyLogin(
        @Query("token") token: String
    ): NetworkResponse<LoginBean>

    //发送验证码
    @POST("/marketing/shop/login/getVerificationCode")
    suspend fun getVerificationCode(
        @Query("phone") phone: String
    ): NetworkResponse<String>

    //验证码登录
    @POST("/marketing/shop/login/smsLogin")
    suspend fun smsLogin(
        @Query("phone") phone: String,
        @Query("verificationCode") verificationCode: String
    ): NetworkResponse<LoginBean>

    //获取授权链接
    @GET("/marketing/shop/login/getAlibabaUserAuthorizationUrl")
    suspend fun getAliAuthUrl(): NetworkResponse<String>

    //支付宝授权登录
    @GET("/marketing/shop/login/alibabaUserAuthorization")
    suspend fun aliAuth(
        @Query("alipayUserId") alipayUserId: String,
        @Query("authCode") authCode: String
    ): NetworkResponse<String>

    //解除支付宝授权
    @GET("/marketing/shop/login/alibabaUnbinding")
    suspend fun aliAuthUnBind(): NetworkResponse<Nothing?>

    /**
     * Unlike the query-based calls around it, the new password data goes in the request body as a
     * Map<String, String>, so the caller chooses the key names and the converter serializes them.
     * Only that map decides what the server receives. The String payload is handed back unchanged
     * inside NetworkResponse.
     */
    @POST("/marketing/shop/member/changePassword")
    suspend fun changePassword(@Body map: Map<String, String>): NetworkResponse<String>

    /**
     * Both values go as query parameters on a POST that has no body. The newPhone query name
     * matches the one used by requestVerificationCodeChangePhone, and in the usual flow that call
     * comes first so a code exists to submit here. The trailing comma after code is allowed in
     * Kotlin and has no effect on the request.
     */
    @POST("/marketing/shop/member/changePhone")
    suspend fun changePhone(
        @Query("newPhone") newPhone: String,
        @Query("code") code: String,
    ): NetworkResponse<String>

    /**
     * 更改手机号获取验证码
     */
    @POST("/marketing/shop/member/changePhoneByCode")
    suspend fun requestVerificationCodeChangePhone(
        @Query("newPhone") newPhone: String
    ): NetworkResponse<String>

    /**
     * 更改登录密码获取验证码
     */
    @POST("/marketing/shop/member/changePasswordByCode")
    suspend fun requestVerificationCodeChangePassword(
        @Query("phone") phone: String
    ): NetworkResponse<String>

    /**
     * Takes no arguments, so the request itself carries no member identifier. The response body is
     * deserialized into MeInfoData, a type declared in the setting viewModel package rather than
     * with the other setting models.
     */
    @GET("/marketing/shop/member/query")
    suspend fun queryUserInfo(): NetworkResponse<MeInfoData>

    /**
     * 忘记密码-获取验证码
     */
    @POST("/marketing/shop/member/retrievePasswordByCode")
    suspend fun requestVerificationCoderetrievePassword(
        @Query("phone") phone: String
    ): NetworkResponse<String>

    //忘记密码
    @POST("/marketing/shop/member/retrievePassword")
    suspend fun retrievePassword(@Body map: Map<String, String>): NetworkResponse<String>

    //发票列表
    @GET("/marketing/shop/invoice/list")
    suspend fun invoiceList(): NetworkResponse<List<InvoiceData>>

    //保存发票
    @GET("/marketing/shop/invoice/save")
    suspend fun invoiceSave(
        @Query("invoiceType") invoiceType: String?,
        @Query("invoiceTitleType") invoiceTitleType: String?,
        @Query("invoiceMethod") invoiceMethod: String?,
        @Query("identificationNo") identificationNo: String?,
        @Query("invoicePhone") invoicePhone: String?,
        @Query("bank") bank: String?,
        @Query("bankAccount") bankAccount: String?,
        @Query("registerAddress") registerAddress: String?,
        @Query("registerPhone") registerPhone: String?,
        @Query("invoiceTitle") invoiceTitle: String?,
        @Query("email") email: String?,
        @Query("area") area: String?,
        @Query("consignee") consignee: String?,
        @Query("address") address: String?,
        @Query("isDefault") isDefault: Boolean?
    ): NetworkResponse<Nothing>

    //更新发票
    @GET("/marketing/shop/invoice/update")
    suspend fun invoiceUpdate(
        @Query("id") id: Int?,
        @Query("invoiceType") invoiceType: String?,
        @Query("invoiceTitleType") invoiceTitleType: String?,
        @Query("invoiceMethod") invoiceMethod: String?,
        @Query("identificationNo") identificationNo: String?,
        @Query("invoicePhone") invoicePhone: String?,
        @Query("bank") bank: String?,
        @Query("bankAccount") bankAccount: String?,
        @Query("registerAddress") registerAddress: String?,
        @Query("registerPhone") registerPhone: String?,
        @Query("invoiceTitle") invoiceTitle: String?,
        @Query("email") email: String?,
        @Query("area") area: String?,
        @Query("consignee") consignee: String?,
        @Query("address") address: String?,
        @Query("isDefault") isDefault: Boolean?
    ): NetworkResponse<Nothing>

    //删除发票
    @GET("/marketing/shop/invoice/remove")
    suspend fun invoiceRemove(
        @Query("id") id: Int,
    ): NetworkResponse<Nothing>

    //发票相关规定查询
    @GET("/marketing/shop/helpCenter/queryRelevantRegulation")
    suspend fun getRegulation(): NetworkResponse<RegulationData>

    //获取用户协议
    @GET("/marketing/shop/login/user_agreement")
    suspend fun userAgreement(): NetworkResponse<AgreementData>

    //用户隐私
    @GET("/marketing/shop/login/privacy_policy")
    suspend fun userPrivacy(): NetworkResponse<PrivacyData>

    //用户手册列表
    @GET("/marketing/shop/helpCenter/userManualList")
    suspend fun userManualList(
        @Query("current") current: Int,
        @Query("size") size: Int,
    ): NetworkResponse<PageData<UserManualData>>

    //常见问题列表
    @GET("/marketing/shop/helpCenter/commonProblemsList")
    suspend fun commonProblemsList(
        @Query("current") current: Int,
        @Query("size") size: Int,
    ): NetworkResponse<PageData<CommonProblemData>>

    //常见问题反馈
    @GET("/marketing/shop/helpCenter/commonProblemsFeedback")
    suspend fun commonProblemFeedback(
        @Query("commonProblemsId") commonProblemsId: Int,
        @Query("isResolve") isResolve: Boolean,
        @Query("describes") describes: String
    ): NetworkResponse<PageData<CommonProblemData>>

    //意见反馈
    @GET("/marketing/shop/helpCenter/feedbackCenter")
    suspend fun feedback(
        @Query("content") content: String,
        @Query("imageList") imageList: String,
    ): NetworkResponse<*>

    //修改个人信息
    @GET("/marketing/shop/member/updateInfo")
    suspend fun updatePersonInfo(
        @Query("avatarUrl") avatarUrl: String,
        @Query("birthDate") birthDate: String,
        @Query("gender") gender: String,
        @Query("nickName") nickName: String,
    ): NetworkResponse<*>

    /**
     * Like feedback, updatePersonInfo and unBindAuthLogin, this returns NetworkResponse<*>. With
     * that star projection, callers can read the wrapper's fields but get the payload only as an
     * untyped value, so code that needs a typed result has to change the signature. The call sends
     * no parameters of its own.
     */
    @GET("/marketing/shop/member/accountDestroy")
    suspend fun accountDestroy(): NetworkResponse<*>

    //解除授权登录
    @GET("/marketing/shop/login/unbinding")
    suspend fun unBindAuthLogin(@Query("bindType") bindType: String): NetworkResponse<*>
}
