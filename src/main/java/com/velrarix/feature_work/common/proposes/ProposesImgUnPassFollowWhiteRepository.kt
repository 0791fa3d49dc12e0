package com.velrarix.feature_work.common.proposes

import com.velrarix.core_data.network.RepositoryResult
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

object ProposesImgUnPassFollowWhiteRepository : ProposesImgUnPassRepository {
    override fun updateImageList(
        files: Array<File>,
        position: String,
        result: (RepositoryResult<String>) -> Unit
    ) {
        result.invoke(RepositoryResult())
        // Each file becomes one part under form field "files", named by its file name and typed
        // image/png whatever its extension. An empty array gives no parts.
        val parts: MutableList<MultipartBody.Part> = ArrayList<MultipartBody.Part>(files.size).apply {
            files.forEach {
                val surveyItemVO = it.asRequestBody("image/png".toMediaType())
                add(MultipartBody.Part.createFormData("files", it.name, surveyItemVO))
            }
        }
    }
}
