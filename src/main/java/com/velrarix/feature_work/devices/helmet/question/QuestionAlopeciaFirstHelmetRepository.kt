/*
 * Implements the helmet variant of the alopecia first-visit questionnaire repository. Saved
 * answers, light mode and the follow-up flag are delegated to HelmetCache. Questions are read from
 * the bundled asset "alopeciaFirst.json" rather than fetched. Submission checks four photo URLs,
 * builds one parameter map from photos and aliased answers, and on code 200 stores the helmet
 * state and mid in UserCache. updateImageNoPassList reads that mid back.
 */
package com.velrarix.feature_work.devices.helmet.question

import com.example.common_tools.utils.JsonUtils
import com.example.common_tools.utils.LogUtils
import com.example.common_tools.utils.StringUtils
import com.google.gson.reflect.TypeToken
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.device.UserStateBean
import com.velrarix.core_common.utils.AppUtils
import com.velrarix.core_common.utils.AssetUtils
import com.velrarix.core_data.network.NetworkException
import com.velrarix.core_data.network.NetworkResponse
import com.velrarix.feature_work.bean.UploadBack
import com.velrarix.feature_work.devices.base.question.AnswerDto
import com.velrarix.feature_work.devices.base.question.CommitFileBean
import com.velrarix.feature_work.devices.base.question.QuestionGroupBean
import com.velrarix.feature_work.devices.base.question.alopecia.QuestionAlopeciaRepository
import com.velrarix.feature_work.devices.helmet.HelmetCache
import com.velrarix.feature_work.devices.helmet.enums.LightMode
import java.io.File
import javax.inject.Singleton
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

@Singleton
object QuestionAlopeciaFirstHelmetRepository : QuestionAlopeciaRepository() {


    /**
     * Answers are keyed by string, and these cache overrides pass values to HelmetCache unchanged.
     */
    override fun saveQuestionData(map: Map<String, AnswerDto>) {
        HelmetCache.saveQuestions(map)
    }

    override fun getQuestionData(): Map<String, AnswerDto> {
        return HelmetCache.getQuestions()
    }

    override fun clearQuestionData() {
        HelmetCache.removeQuestions()
    }

    override fun saveLightMode(lightMode: LightMode) {
        HelmetCache.saveLightMode(lightMode)
    }

    override fun setCanFollowQuestionComb(isCan: Boolean) {
        HelmetCache.setCanFollowQuestion(isCan)
    }


    override suspend fun updateImage(file: File): List<String> {
        return call {
            // The file is sent under the form field "files" with the multipart/form-data media
            // type, and the result of network.uploadVideo is returned.
            val requestFile: RequestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            val body: MultipartBody.Part = MultipartBody.Part.createFormData("files", file.name, requestFile)
            network.uploadVideo(body)
        }
    }

    /**
     * 查询题目
     */
    override suspend fun queryQuestion(): MutableList<QuestionGroupBean> {
        return call {
            // The asset text is parsed as if it were a server response, so the same
            // NetworkResponse wrapper is returned. If parsing yields null, the trailing !! throws
            // NullPointerException.
            JsonUtils.fromJson<NetworkResponse<MutableList<QuestionGroupBean>>>(
                AssetUtils.getJson(AppUtils.getContext(), "alopeciaFirst.json"),
                object : TypeToken<NetworkResponse<List<QuestionGroupBean>>>() {}.type
            )?.apply {
                // Every question in every group is marked visible before initChildQuestion runs on
                // it. A null data list leaves the response unchanged.
                data?.forEach { groupBean ->
                    groupBean.questions.values.forEach { questionBean ->
                        questionBean.isShow = true
                        initChildQuestion(questionBean)
                    }
                }
            }!!
        }
    }


    override suspend fun submitQuestion(
        imageList: Collection<CommitFileBean>,
        content: Collection<AnswerDto>
    ): UploadBack {
        return call {
            val imgList = imageList.map { it.url }

            // Fewer than four URLs fail. Extra URLs pass this check but only the first four are
            // sent.
            if (imgList.size < 4) {
                throw NetworkException("必须选4张图片")
            }

            // Every URL is checked, and the message numbers them from one, so an empty first entry
            // reports "第1张".
            imgList.forEachIndexed { index, item ->
                if (StringUtils.isEmpty(item)) {
                    throw NetworkException("请先选择第${index + 1}张图片")
                }
            }

            val params = HashMap<String, Any?>()
            // Position fixes meaning: index 0 is the top view, 1 the hairline, 2 the after view
            // and 3 the partial view.
            params["topViewUrl"] = imgList[0]!!
            params["hairlineUrl"] = imgList[1]!!
            params["afterViewUrl"] = imgList[2]!!
            params["partialViewUrl"] = imgList[3]!!

            // Answers without an alias are only logged and are left out of the request. A repeated
            // alias overwrites the earlier entry.
            content.forEach { answerDto ->
                if (answerDto.alias.isNullOrEmpty()) {
                    LogUtils.e("还有问题没有alias：${answerDto.title} 答案：${answerDto.answer}")
                } else {
                    // Example: the answer "无" to hereditaryHairLoss sets flowlayout_is_relative to
                    // "否", and any other answer sets "是". The alias key itself still gets the
                    // converted answer.
                    if (answerDto.alias == "hereditaryHairLoss") {
                        params["flowlayout_is_relative"] =
                            if (answerDto.answer == "无") "否" else "是"
                    } else if (answerDto.alias == "diseaseHistory") {
                        params["flowlayout_is_disease"] =
                            if (answerDto.answer == "无") "否" else "是"
                    }
                    params[answerDto.alias!!] = convertFirstAnswer(answerDto.answer)
                }
            }

            network.submitFirstQuestionAlopeciaHelmet(params).apply {
                // The cache is updated only for code 200. The mid is stored only when the response
                // carries an id.
                if (this.code == 200) {
                    UserCache.setHelmetState(UserStateBean(9))
                    if (data?.id != null) {
                        UserCache.setMid(data!!.id.toString())
                    }
                }
            }
        }
    }

    override suspend fun updateImageNoPassList(
        imgList: Collection<CommitFileBean>,
        positions: String
    ) {
        return callNoReturn {
            // A missing file in any entry aborts the whole call before the network request, so no
            // partial upload is sent.
            val partList = imgList.mapTo(ArrayList(imgList.size)) {
                val file = it.file ?: throw NetworkException("选择的文件为空")
                // Every part is labelled image/png, whatever the file's real format.
                val requestFile: RequestBody = file.asRequestBody("image/png".toMediaType())
                MultipartBody.Part.createFormData("files", file.name, requestFile)
            }
            network.updateFirstPhotoListHelmet(UserCache.getMid().toString(), positions, partList)
        }
    }

    override suspend fun updateImageNoPassMap(
        map: Map<String, String>
    ): NetworkResponse<*> {
        // This is the map-based overload of the same endpoint, and it returns the whole response
        // rather than unwrapped data.
        return callReturnBaseBean {
            network.updateFirstPhotoListHelmet(map)
        }
    }


}
