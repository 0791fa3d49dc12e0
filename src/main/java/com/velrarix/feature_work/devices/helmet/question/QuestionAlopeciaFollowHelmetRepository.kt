/*
 * Provides the helmet version of the alopecia follow-up questionnaire by overriding the hooks of
 * QuestionAlopeciaRepository. Questions come from a bundled JSON asset. Answers are sent together
 * with four ordered photo URLs in one flat parameter map, and rejected photos can be re-sent
 * either as files or as a map. A successful submission stores the returned id in UserCache.mid,
 * and updateImageNoPassList reads that value, so a submission has to come first. Draft answers,
 * the light mode and the follow-up flag are kept in HelmetCache.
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
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

object QuestionAlopeciaFollowHelmetRepository : QuestionAlopeciaRepository() {

    /**
     * Sends the file as a multipart part named "files" through the uploadVideo endpoint.
     */
    override suspend fun updateImage(file: File): List<String> = call {
        val mediaFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val part = MultipartBody.Part.createFormData("files", file.name, mediaFile)
        network.uploadVideo(part)
    }

    override suspend fun queryQuestion(): List<QuestionGroupBean> = call {
        val json = AssetUtils.getJson(AppUtils.getContext(), "alopeciaFollow.json")
        val type = object : TypeToken<NetworkResponse<List<QuestionGroupBean>>>() {}.type

        val networkResponse: NetworkResponse<List<QuestionGroupBean>> = JsonUtils.fromJson(json, type)

        // Every top-level question is marked shown before its children are initialised; a null
        // data list leaves the response untouched.
        networkResponse.data?.forEach {
            it.questions.forEach { (_, u) ->
                u.isShow = true
                initChildQuestion(u)
            }

        }
        // The lambda yields the whole NetworkResponse while the method returns the list, so call
        // must unwrap data here.
        networkResponse


    }

    override suspend fun submitQuestion(imageList: Collection<CommitFileBean>, content: Collection<AnswerDto>): UploadBack = call {
        val urlList = imageList.map { it.url }
        // Fewer than four images fail before any request. Entries after the fourth pass the checks
        // but are never sent.
        if (urlList.size < 4) {
            throw NetworkException("\u5fc5\u987b\u90094\u5f20\u56fe\u7247")
        }
        urlList.forEachIndexed { index, url ->
            if (StringUtils.isEmpty(url)) {
                // index + 1 gives a one-based position, so an empty URL at index 2 reports picture
                // 3.
                throw NetworkException("\u8bf7\u5148\u9009\u62e9\u7b2c${index + 1}\u5f20\u56fe\u7247")
            }
        }
        val param = HashMap<String, Any>()
        // The list order decides the key: index 0 is the top view, 1 the hairline, 2 the after
        // view and 3 the partial view.
        param["topViewUrl"] = urlList[0]!!
        param["hairlineUrl"] = urlList[1]!!
        param["afterViewUrl"] = urlList[2]!!
        param["partialViewUrl"] = urlList[3]!!

        // Answers without an alias are only logged and dropped. An alias equal to an earlier key,
        // including a photo key, overwrites that value in the map.
        content.forEach {
            val alias = it.alias
            if (!alias.isNullOrEmpty()) {
                param[alias] = convertFollowAnswer(it.answer)
            } else {
                LogUtils.e("\u8fd8\u6709\u95ee\u9898\u6ca1\u6709alias\uff1a${it.title} \u7b54\u6848\uff1a${it.answer}")
            }
        }
        val baseBean: NetworkResponse<UploadBack> = network.submitFollowQuestionAlopeciaHelmet(param)

        // The cache changes only on code 200. A null id keeps the previous mid, but the helmet
        // state is still replaced.
        if (baseBean.code == 200) {
            if (baseBean.data?.id != null) {
                UserCache.mid = baseBean.data?.id.toString()
            }
            UserCache.helmetState = UserStateBean(10)
        }
        baseBean
    }


    override suspend fun updateImageNoPassList(imgList: Collection<CommitFileBean>, positions: String) {
        callNoReturn {

            // One bean with a null file aborts the whole batch before any upload. Every file is
            // sent as image/png under the part name "files".
            val list = imgList.map {
                val file = it.file ?: throw NetworkException("\u9009\u62e9\u7684\u6587\u4ef6\u4e3a\u7a7a")
                val mediaFile = file.asRequestBody("image/png".toMediaType())
                MultipartBody.Part.createFormData("files", file.name, mediaFile)
            }
            // The upload is tied to the mid saved by submitQuestion.
            network.updateFollowPhotoListHelmet(UserCache.mid, positions, list)
        }

    }
    /**
     * 根据照片map更新照片数据
     */
    override suspend fun updateImageNoPassMap(map: Map<String, String>): NetworkResponse<*> {
        return callReturnBaseBean {
            network.updateFollowPhotoListHelmet(map)
        }
    }


    override fun saveQuestionData(map: Map<String, AnswerDto>) {
        HelmetCache.saveQuestions(map)
    }

    override fun getQuestionData(): Map<String, AnswerDto> = HelmetCache.getQuestions()

    override fun clearQuestionData() {
        HelmetCache.removeQuestions()
    }

    override fun saveLightMode(lightMode: LightMode) {
        HelmetCache.saveLightMode(lightMode)
    }

    override fun setCanFollowQuestionComb(isCan: Boolean) {
        HelmetCache.setCanFollowQuestion(isCan)
    }


}
