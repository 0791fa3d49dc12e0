/*
 * Serves the comb device's first white-hair questionnaire as a singleton repository. It fetches
 * the questions and marks every one visible. Answers are submitted with the first seven image URLs
 * after they pass validation, and a 200 response writes the new state, cid and diagnosis type to
 * UserCache. That cid later identifies the record when rejected photos are uploaded again as
 * multipart parts. Saved answers, light mode and the follow-up flag are stored through CombCache.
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
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import javax.inject.Singleton

@Singleton
object QuestionWhiteFirstRepository : QuestionWhiteRepository() {

    override suspend fun queryQuestion(): List<QuestionGroupBean> {
        return call {
            // A null data list leaves nothing to mark. Otherwise each question in each group's map
            // is made visible and passed to initChildQuestion.
            this.network.queryFirstQuestionWhite().apply {
                this.data?.forEach {
                    it.questions.values.forEach { item ->
                        item.isShow = true
                        this@QuestionWhiteFirstRepository.initChildQuestion(item)
                    }
                }
            }
        }
    }

    override suspend fun submitQuestion(imageList: Collection<CommitFileBean>, content: Collection<AnswerDto>): UploadBack {
        return call {
            var image = imageList.map { it.url }
            // Only a lower bound is checked. Six URLs throw here, while an eighth or later URL
            // passes the check but is never sent.
            if (image.size < 7) {
                throw NetworkException("必须选7张图片")
            }
            // Indices are reported one-based, so an empty URL at index 3 gives the message for
            // picture 4.
            image.forEachIndexed { index, s ->
                if (StringUtils.isEmpty(s)) {
                    throw NetworkException("请先选择第${index + 1}张图片")
                }
            }
            val json = JsonUtils.toJson(content)
            // The non-null assertions rely on the emptiness check above having passed for each of
            // these seven entries.
            val networkResponse = network.submitFirstQuestionWhite(image[0]!!, image[2]!!, image[1]!!, image[3]!!, image[4]!!, image[5]!!, image[6]!!, json)
            // Any other code skips the cache update, but the response is still returned to the
            // caller.
            if (networkResponse.code == 200) {
                //提交成功后更新本地缓存的状态
                UserCache.helmetState = UserStateBean(9)
                // With null data, the cid cached earlier stays in place.
                networkResponse.data?.apply {
                    UserCache.cid = this.id.toString()
                }
                UserCache.diagnosisType = DiagnosisType.DIAGNOSIS_TYPE_WHITE.code
            }
            return@call networkResponse
        }
    }

    override suspend fun updateImageNoPassList(imgList: Collection<CommitFileBean>, positions: String) {
        callNoReturn {
            val arrayListOf = ArrayList<MultipartBody.Part>(imgList.size)
            imgList.forEach { item ->
                val file = item.file ?: throw NetworkException("选择的文件为空")
                val requestBody = file.asRequestBody("image/png".toMediaType())
                val multipartBody = MultipartBody.Part.createFormData("files", file.name, requestBody)
                arrayListOf.add(multipartBody)
            }
            // This is the cid stored by a successful submitQuestion, so uploading rejected photos
            // depends on that submission having happened first.
            val toString = UserCache.cid.toString()
            this.network.updateFirstPhotoListWhite(toString, positions, arrayListOf)
        }
    }

    override suspend fun updateImageNoPassMap(map: Map<String, String>) =
            this.callReturnBaseBean {
                this.network.updateFirstPhotoListWhite(map)
            }

    override suspend fun updateImage(file: File): List<String> =
            this.call {
                val contentType = "multipart/form-data".toMediaTypeOrNull()
                val requestBody: RequestBody = file.asRequestBody(contentType)
                // The part is sent under the same "files" field name used by the batch upload
                // above.
                val part = MultipartBody.Part.createFormData("files", file.name, requestBody)
                network.uploadVideo(part)
            }

    override fun saveQuestionData(map: Map<String, AnswerDto>) {
        CombCache.setQuestionComb(map)
    }

    override fun getQuestionData(): Map<String, AnswerDto>? {
        return CombCache.getQuestionComb()
    }

    override fun clearQuestionData() {
        CombCache.removeQuestionComb()
    }

    override fun saveLightMode(lightMode: LightMode) {
        CombCache.saveLightMode(lightMode)
    }

    override fun setCanFollowQuestionComb(isCan: Boolean) {
        CombCache.setCanFollowQuestionComb(isCan)
    }


}
