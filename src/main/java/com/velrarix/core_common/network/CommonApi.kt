/*
 * Declares the Retrofit endpoints the repository calls: a GET that returns the user's archival
 * record, a GET that sends app and device details entirely as query parameters, and a multipart
 * POST that uploads one file part and returns a list of strings. Every method is suspend, so
 * callers must run them from a coroutine.
 */
package com.velrarix.core_common.network

import com.velrarix.core_common.device.UserArchivalInfoBean
import com.velrarix.core_data.network.NetworkResponse
import okhttp3.MultipartBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface CommonApi {

    @GET("/marketing/user/archivalInfo")
    suspend fun queryUserArchivalInfo(): NetworkResponse<UserArchivalInfoBean>

    /**
     * Although this request stores data, it is a GET, so every field travels in the URL. Retrofit
     * leaves out any query parameter whose value is null, so unset optional fields are simply
     * absent.
     */
    @GET("/marketing/userConfig/insert")
    suspend fun updateAppAndDeviceInfo(
        @Query("userId") userId: Int,
        @Query("appVersion") appVersion: String, // app版本号
        @Query("phoneModel") phoneModel: String, // 设备型号
        @Query("phoneVersion") phoneVersion: String, // 设备版本号
        @Query("address") address: String?,
        @Query("ihelmetModel") ihelmetModel: String?, // 智能头盔型号
        @Query("singleVersion") singleVersion: String?,
        @Query("hardwareVersion") hardwareVersion: String?, // 硬件版本
        @Query("agent") agent: String?,
        @Query("workModel") workModel: String?,
        // 梳子字段
        @Query("combModel") combModel: String?,
        @Query("combSingleVersion") combSingleVersion: String?,
        @Query("combHardwareVersion") combHardwareVersion: String?,
        @Query("combWorkModel") combWorkModel: String?
    ): NetworkResponse<*>


    @Multipart
    @POST("/marketing/file/uploadVideo")
    suspend fun upLoadFile(@Part file: MultipartBody.Part): NetworkResponse<List<String>>
}
