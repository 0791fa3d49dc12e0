/*
 * Backs the white-hair follow-up questionnaire for the comb device. Each network operation runs
 * inside the inherited call wrappers against `network`. Photo uploads and question loading are
 * independent. A successful submitQuestion stores the record id in UserCache.cid, and the later
 * re-upload of rejected photos reads that id, so submission must come first. Draft answers and
 * flags are kept in CombCache rather than sent to the server.
 */
package com.velrarix.feature_work.devices.comb.question.white

import com.example.common_tools.utils.JsonUtils
import com.example.common_tools.utils.StringUtils
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.device.DiagnosisType
import com.velrarix.core_common.device.UserStateBean
import com.velrarix.core_data.network.NetworkException
import com.velrarix.core_data.network.NetworkResponse
import com.velrarix.feature_work.bean.UploadBack
import com.velrarix.feature_work.devices.base.question.AnswerDto
import com.velrarix.feature_work.devices.base.question.CommitFileBean
import com.velrarix.feature_work.devices.base.question.QuestionGroupBean
import com.velrarix.feature_work.devices.base.question.whiteHair.repository.QuestionWhiteRepository
import com.velrarix.feature_work.devices.comb.CombCache
import com.velrarix.feature_work.devices.helmet.enums.LightMode
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

object QuestionWhiteFollowRepository : QuestionWhiteRepository() {
    override suspend fun updateImage(file: File): List<String> = call{
        val type = "multipart/form-data".toMediaTypeOrNull()
        val requestBody = file.asRequestBody(type)
        // The file goes out as a single multipart part under the form field "files", named after
        // the file.
        val part = MultipartBody.Part.createFormData("files", file.name, requestBody)
        network.uploadVideo(part)
    }

    override suspend fun queryQuestion(): List<QuestionGroupBean>? = call{
        // apply hands back the response object itself, after every question in every group has
        // been made visible and had its child questions set up.
        network.queryFollowQuestionWhite().apply {
            data?.let {
                for (groupBean in it) {
                    for (entry in groupBean.questions) {
                        entry.value.isShow = true
                        initChildQuestion(entry.value)
                    }
                }
            }
        }
    }

    override suspend fun submitQuestion(
        imageList: Collection<CommitFileBean>,
        content: Collection<AnswerDto>
    ): UploadBack = call{
        val uriList = imageList.map { it.url }
        // Fewer than seven photos is rejected. Extra photos pass this check but still go through
        // the empty check below, and only the first seven are sent.
        if (uriList.size<7)throw NetworkException("必须选7张图片")
        uriList.forEachIndexed { index, url ->
            if (StringUtils.isEmpty(url))
                // The reported position is 1-based, so an empty URL at index 2 is reported as the
                // third picture.
                throw NetworkException("请先选择第${index+1}张图片")
        }
        network.submitFollowQuestionWhite(uriList[0]!!, uriList[2]!!, uriList[1]!!, uriList[3]!!, uriList[4]!!, uriList[5]!!, uriList[6]!!, JsonUtils.toJson(content)).apply {
            // The user's state, cached id and diagnosis type are only updated when the response
            // code is 200.
            if (code == 200) {
                UserCache.helmetState = UserStateBean(10)
                data?.let {
                    UserCache.cid = data?.id.toString()
                }
                UserCache.diagnosisType = DiagnosisType.DIAGNOSIS_TYPE_WHITE.code
            }
        }
    }

    override suspend fun updateImageNoPassList(imgList: Collection<CommitFileBean>, positions: String) {
        callNoReturn{
            val multipartList = ArrayList<MultipartBody.Part>(imgList.size)
            imgList.forEach {
                // Every part is built before any request is made, so one entry without a file
                // aborts the whole upload and nothing is sent.
                val file = it.file ?: throw NetworkException("选择的文件为空")
                val type = "image/png".toMediaType()
                val requestBody = file.asRequestBody(type)
                multipartList.add(MultipartBody.Part.createFormData("files", file.name, requestBody))
            }
            network.updateFollowPhotoListWhite(UserCache.cid.toString(), positions, multipartList)
        }
    }

    override suspend fun updateImageNoPassMap(map: Map<String, String>): NetworkResponse<*> = callReturnBaseBean{
        network.updateFollowPhotoListWhite(map)
    }

    /**
     * The answer map is stored in CombCache and can be read back with getQuestionData.
     */
    override fun saveQuestionData(map: Map<String, AnswerDto>) {
        CombCache.setQuestionComb(map)
    }

    override fun getQuestionData(): Map<String, AnswerDto>? = CombCache.getQuestionComb()

    override fun clearQuestionData() = CombCache.removeQuestionComb()

    override fun saveLightMode(lightMode: LightMode) = CombCache.saveLightMode(lightMode)

    override fun setCanFollowQuestionComb(isCan: Boolean) {
        CombCache.setCanFollowQuestionComb(isCan)
    }
}
