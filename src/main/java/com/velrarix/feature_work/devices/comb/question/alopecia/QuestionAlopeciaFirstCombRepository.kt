/*
 * Implements the comb device's first-visit hair loss questionnaire repository on top of the shared
 * alopecia base. Questions come from a bundled asset JSON rather than the network, while images
 * and answers go to the server through `network` wrapped in the base class's `call` helpers.
 * `submitQuestion` flattens four image URLs and all aliased answers into one map, and on a 200
 * response stores the returned id as `UserCache.cid`. `updateImageNoPassList` later sends that
 * cid, so it depends on a successful submit having come first. The local answer draft, light mode
 * and follow-up flag are all kept in `CombCache`.
 */
package com.velrarix.feature_work.devices.comb.question.alopecia

import com.example.common_tools.utils.JsonUtils
import com.example.common_tools.utils.LogUtils
import com.example.common_tools.utils.StringUtils
import com.google.gson.reflect.TypeToken
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.device.DiagnosisType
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
import com.velrarix.feature_work.devices.comb.CombCache
import com.velrarix.feature_work.devices.helmet.enums.LightMode
import java.io.File
import javax.inject.Singleton
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

@Singleton
object QuestionAlopeciaFirstCombRepository : QuestionAlopeciaRepository() {

    override suspend fun updateImage(file: File): List<String> {
        return call {
            val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            val body = MultipartBody.Part.createFormData("files", file.name, requestFile)
            network.uploadVideo(body)
        }
    }

    override suspend fun queryQuestion(): List<QuestionGroupBean> {
        return call {
            // Gson needs the full generic type, because the nested list type is erased at runtime
            // and could not be recovered otherwise.
            val listType = object : TypeToken<NetworkResponse<List<QuestionGroupBean>>>() {}.type
            val result = JsonUtils.fromJson<NetworkResponse<List<QuestionGroupBean>>>(
                AssetUtils.getJson(AppUtils.context, "alopeciaFirst.json"),
                listType
            )
            // Every question is made visible and its children set up before the response is
            // returned; if `data` is null the loop is skipped and the response passes through
            // unchanged.
            result.data?.forEach { item: QuestionGroupBean ->
                item.questions.forEach { bean ->
                    bean.value.isShow = true
                    initChildQuestion(bean.value)
                }
            }
            result
        }
    }

    override suspend fun submitQuestion(
        imageList: Collection<CommitFileBean>,
        content: Collection<AnswerDto>
    ): UploadBack {
        return call {
            val images = imageList.map { item -> item.url }
            // This counts entries, not filled ones; blank URLs are caught next with a 1-based
            // position, so an empty third URL gives a message naming image 3.
            if (images.size < 4) {
                throw NetworkException("必须选4张图片")
            }
            images.forEachIndexed { index, s ->
                if (StringUtils.isEmpty(s)) {
                    throw NetworkException("请先选择第${index + 1}张图片")
                }
            }
            // Keys are bound by position: index 0 is the top view, 1 the hairline, 2 the after
            // view and 3 the partial view; any images past four are ignored.
            val map = HashMap<String, Any>().apply {
                put("topViewUrl", images[0]!!)
                put("hairlineUrl", images[1]!!)
                put("afterViewUrl", images[2]!!)
                put("partialViewUrl", images[3]!!)
            }
            // Answers with no alias are only logged and never reach the server; a repeated alias
            // overwrites the earlier entry in the HashMap.
            content.forEach { item ->
                if (item.alias.isNullOrEmpty()) {
                    LogUtils.e("还有问题没有alias：${item.title} 答案：${item.answer}")
                } else {
                    // These two aliases also add a yes/no flag: an answer of exactly "无" gives
                    // "否", and any other answer, including an empty one, gives "是".
                    if (item.alias == "hereditaryHairLoss") {
                        map.put("flowlayout_is_relative", if (item.answer == "无") "否" else "是")
                    } else if (item.alias == "diseaseHistory") {
                        map.put("flowlayout_is_disease", if (item.answer == "无") "否" else "是")
                    }
                    // The converted answer is stored under its alias as well as any flag added
                    // above.
                    map.put(item.alias!!, convertFirstAnswer(item.answer))
                }
            }
            val result = network.submitFirstQuestionAlopeciaComb(map)
            //保存反馈数据到本地
            if (result.code == 200) {
                //证明提交成功
                UserCache.helmetState = UserStateBean(9)
                // If the response carries no data, the previous cid is left in place.
                result.data?.let {
                    UserCache.cid = it.id.toString()
                }
                UserCache.diagnosisType = DiagnosisType.DIAGNOSIS_TYPE_ALOPECIA.code
            }
            result
        }
    }

    override suspend fun updateImageNoPassList(
        imgList: Collection<CommitFileBean>,
        positions: String
    ) {
        return callNoReturn {
            // Sized to the input; a single item without a file aborts the whole call before any
            // request is made.
            val multipartList = ArrayList<MultipartBody.Part>(imgList.size)
            imgList.forEach { item ->
                val file = item.file ?: throw NetworkException("选择的文件为空")
                // Every part is sent as image/png, whatever the file's actual format.
                val requestFile = file.asRequestBody("image/png".toMediaType())
                val body = MultipartBody.Part.createFormData("files", file.name, requestFile)
                multipartList.add(body)
            }
            // The cid comes from `UserCache`, as set by a successful `submitQuestion`.
            network.updateFirstPhotoListAlopecia(UserCache.cid.toString(), positions, multipartList)
        }
    }

    /**
     * Overload that sends a prepared string map instead of files and returns the raw response.
     */
    override suspend fun updateImageNoPassMap(map: Map<String, String>): NetworkResponse<*> {
        return callReturnBaseBean {
            network.updateFirstPhotoListAlopecia(map)
        }
    }

    /**
     * Draft answers are persisted only locally through `CombCache`, with no network call.
     */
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
