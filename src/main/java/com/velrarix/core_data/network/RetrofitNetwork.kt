/*
 * Uploads a local file as multipart form data through the Retrofit API from NetworkManager,
 * running the request inside the inherited call wrapper and returning a String.
 */
package com.velrarix.core_data.network

import com.velrarix.core_data.repository.BaseRepository
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

@Singleton
class RetrofitNetwork @Inject constructor() : BaseRepository() {

    val networkApi: RetrofitNetworkApi = NetworkManager.networkApi(RetrofitNetworkApi::class.java)

    suspend fun uploadImg(file: File): String = call {
        val requestFile: MediaType? = "multipart/form-data".toMediaTypeOrNull()
        val body: RequestBody = file.asRequestBody(requestFile)
        // The form field is named "file" and carries the local file's name as its filename.
        val image: MultipartBody.Part =
            MultipartBody.Part.createFormData("file", file.name, body)
        networkApi.uploadImg(image)
    }
}
