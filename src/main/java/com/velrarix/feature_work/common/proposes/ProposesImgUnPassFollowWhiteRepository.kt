/*
 * Uploads image files for one position and reports the outcome through the caller's
 * RepositoryResult callbacks. The caller's lambda runs first so that its handlers exist; a
 * main-dispatcher coroutine then sends the request through the inherited callNoReturn helper.
 */
package com.velrarix.feature_work.common.proposes

import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_data.network.NetworkException
import com.velrarix.core_data.network.RepositoryResult
import com.velrarix.feature_work.network.BaseWorkRepository
import java.io.File
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

object ProposesImgUnPassFollowWhiteRepository : BaseWorkRepository(), ProposesImgUnPassRepository {
    override fun updateImageList(
        files: Array<File>,
        position: String,
        result: (RepositoryResult<String>) -> Unit
    ) {
        // also(result) runs the caller's setup before the request starts, so success and fail are
        // already assigned when the coroutine reads them.
        val callback = RepositoryResult<String>().also(result)
        val parts: MutableList<MultipartBody.Part> = ArrayList<MultipartBody.Part>(files.size).apply {
            files.forEach {
                val surveyItemVO = it.asRequestBody("image/png".toMediaType())
                add(MultipartBody.Part.createFormData("files", it.name, surveyItemVO))
            }
        }
        // sent to the white-hair follow-up visit the cached cid names, as QuestionWhiteFollowRepository sends them
        MainScope().launch {
            try {
                callNoReturn { network.updateFollowPhotoListWhite(UserCache.cid, position, parts) }
                callback.success?.invoke(position)
            } catch (e: Exception) {
                // Errors other than NetworkException are wrapped in one, with an empty message
                // when the cause has none.
                callback.fail?.invoke(e as? NetworkException ?: NetworkException(e.message.orEmpty()))
            }
        }
    }
}
