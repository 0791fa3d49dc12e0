/*
 * Supplies the comb follow-up alopecia questionnaire by overriding the hooks of
 * QuestionAlopeciaRepository. Questions come from a bundled asset JSON rather than the server.
 * Answers and four photo URLs go to the network in one flat map, and a response with code 200
 * updates UserCache. Re-uploads of rejected photos go through updateFollowPhotoListAlopecia, and
 * the list variant sends the cid that a successful submit stores. Draft answers, light mode and
 * the follow-up flag are kept in CombCache.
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
import com.velrarix.feature_work.devices.base.question.QuestionBean
import com.velrarix.feature_work.devices.base.question.QuestionGroupBean
import com.velrarix.feature_work.devices.base.question.alopecia.QuestionAlopeciaRepository
import com.velrarix.feature_work.devices.comb.CombCache
import com.velrarix.feature_work.devices.helmet.enums.LightMode
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/*
 * 梳子问答-脱发-复诊-仓库
 *
 */
object QuestionAlopeciaFollowCombRepository : QuestionAlopeciaRepository() {
    /**
     * Sends the file as the single "files" part of a multipart form. The upload goes through
     * uploadVideo even though it is a photo.
     */
    override suspend fun updateImage(file: File): List<String?>? {
        return call {
            network.uploadVideo(
                MultipartBody.Part.createFormData(
                    "files",
                    file.name,
                    file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                )
            )
        }
    }

    /**
     * Parses the asset as if it were a server reply. It marks every top-level question visible and
     * lets initChildQuestion set up each question's children, and the whole response object is the
     * block's result.
     */
    override suspend fun queryQuestion(): List<QuestionGroupBean>? {
        return call {
            val response: NetworkResponse<List<QuestionGroupBean>> =
                JsonUtils.fromJson(
                    AssetUtils.getJson(AppUtils.getContext(), "alopeciaFollow.json"),
                    object : TypeToken<NetworkResponse<List<QuestionGroupBean>>>() {}.type
                )
            //设置展示及状态
            response.data?.forEach { questionGroupBean: QuestionGroupBean ->
                questionGroupBean.questions.values.forEach { questionBean: QuestionBean ->
                    questionBean.isShow = true
                    initChildQuestion(questionBean)
                }
            }
            response
        }
    }

    override suspend fun submitQuestion(
        imageList: Collection<CommitFileBean>,
        content: Collection<AnswerDto>
    ): UploadBack? {
        return call {
            //检查图片
            val urls: MutableList<String?> =
                imageList.map(CommitFileBean::url)
                    .toMutableList()
            //检查图片数量
            if (urls.size < 4) {
                // More than four entries is allowed, but only the first four are sent. With five
                // images, the fifth URL is still checked for emptiness below but never put in the
                // map.
                throw NetworkException("必须选4张图片")
            } else {
                urls.forEachIndexed { index: Int, url: String? ->
                    if (StringUtils.isEmpty(url)) {
                        // The position is 1-based: an empty URL at index 2 produces a message
                        // naming the 3rd image.
                        throw NetworkException("请先选择第" + (index + 1) + "张图片")
                    }
                }
            }

            //封装提交参数
            val commitBean: MutableMap<String, Any?> = HashMap()
            // The order of imageList decides the key: index 0 is the top view, 1 the hairline, 2
            // the after view and 3 the partial view.
            commitBean["topViewUrl"] = urls[0]!!
            commitBean["hairlineUrl"] = urls[1]!!
            commitBean["afterViewUrl"] = urls[2]!!
            commitBean["partialViewUrl"] = urls[3]!!
            // Each answer is stored under its alias, so a repeated alias overwrites the earlier
            // answer. Answers without an alias are logged and left out of the submission.
            for (question: AnswerDto in content) {
                val alias: String? = question.alias
                if (alias.isNullOrEmpty()) {
                    LogUtils.e("还有问题没有alias：${question.title} 答案：${question.answer}")
                } else {
                    commitBean[alias] = convertFollowAnswer(question.answer)
                }
            }
            // The response is returned whatever its code, but the cache updates run only when the
            // code is 200.
            network.submitFollowQuestionAlopeciaComb(commitBean).also { response ->
                if (response.code == 200) {
                    //更改设备配对状态
                    UserCache.setHelmetState(UserStateBean(10))
                    response.data?.apply {
                        // The returned id is stored as a string cid, which updateImageNoPassList
                        // later sends with the replacement photos.
                        UserCache.setCid(this.id.toString())
                    }
                    //缓存诊断类型：脱发诊断
                    UserCache.setDiagnosisType(DiagnosisType.DIAGNOSIS_TYPE_ALOPECIA.code)
                }
            }
        }
    }

    override suspend fun updateImageNoPassList(
        imgList: Collection<CommitFileBean>,
        positions: String
    ) {
        // Parts are added in imgList order. A bean without a file throws before any request is
        // made, so the upload is all or nothing, and every part is labelled image/png whatever the
        // file's extension.
        callNoReturn {
            val body: MutableList<MultipartBody.Part> = ArrayList<MultipartBody.Part>(imgList.size)
            for (bean: CommitFileBean in imgList) {
                val file: File? = bean.file
                if (file != null) {
                    body.add(
                        MultipartBody.Part.createFormData(
                            "files",
                            file.name,
                            file.asRequestBody("image/png".toMediaType())
                        )
                    )
                } else {
                    throw NetworkException("选择的文件为空")
                }
            }
            // The positions string is passed through unchanged, together with the cid cached by
            // the last successful submit.
            network.updateFollowPhotoListAlopecia(
                UserCache.getCid().toString(),
                positions,
                body
            )
        }
    }

    override suspend fun updateImageNoPassMap(map: Map<String, String>): NetworkResponse<*> {
        // The map overload sends its fields as given and returns the base response instead of
        // unwrapping data.
        return callReturnBaseBean {
            network.updateFollowPhotoListAlopecia(map)
        }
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
