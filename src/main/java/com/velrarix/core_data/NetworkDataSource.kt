/*
 * Suspend contract for remote calls: login and the firmware lookup return results wrapped in
 * NetworkResponse, while downloadFile hands back the raw ResponseBody for the caller to read.
 */
package com.velrarix.core_data

import com.velrarix.core_data.model.HelmetFirmwareBean
import com.velrarix.core_data.model.LoginBean
import com.velrarix.core_data.network.NetworkResponse
import okhttp3.ResponseBody

interface NetworkDataSource {

    suspend fun login(name: String, password: String): NetworkResponse<LoginBean>

    suspend fun helmetFirmwarePackage(): NetworkResponse<HelmetFirmwareBean>

    suspend fun downloadFile(url: String, range: String): ResponseBody

}
