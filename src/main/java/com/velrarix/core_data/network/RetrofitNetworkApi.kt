/*
 * Declares the Retrofit endpoints: form login, firmware package lookup, multipart image upload and
 * a ranged file download; the first three return NetworkResponse wrappers, the last the raw body.
 */
package com.velrarix.core_data.network

import com.velrarix.core_data.model.HelmetFirmwareBean
import com.velrarix.core_data.model.LoginBean
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Streaming
import retrofit2.http.Url

interface RetrofitNetworkApi {

    /**
     * The name argument is sent under the phone form field, not a name field.
     */
    @FormUrlEncoded
    @POST("/marketing/user/login")
    suspend fun login(
        @Field("phone") name: String,
        @Field("password") password: String
    ): NetworkResponse<LoginBean>?

    /**
     *固件获取
     */
    @GET("/iheimi/helmetFirmware/selectPackage")
    suspend fun helmetFirmwarePackage(): NetworkResponse<HelmetFirmwareBean>?

    @Multipart
    @POST("/marketing/alopeciaPatient/queryImgPath")
    suspend fun uploadImg(
        @Part image: MultipartBody.Part
    ): NetworkResponse<String>


    @Streaming
    @GET
    suspend fun downloadFile(@Url url: String, @Header("range") range: String) : ResponseBody
}
