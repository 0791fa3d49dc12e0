/*
 * Drives a paged questionnaire and its photo uploads, then submits answers and images together.
 * `init` must run first: it picks the question level and the repository for a type and resets
 * state. `queryFirstQuestionWhite` loads the question groups, which `toNextFragment` and
 * `toPreviousFragment` page through with `currPosition`. `setAnswer` fills `answerDto`, which
 * `cacheFirstQuestionData` hands to the repository. `queryPartImgList` must run before
 * `uploadImage` or `submitQuestion`, because it sizes the `lateinit` `imgUrls` array that both
 * use.
 */
package com.velrarix.feature_work.devices.base.question.viewModel

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.example.common_tools.utils.StringUtils
import com.velrarix.core_common.base.BaseViewModel
import com.velrarix.core_common.base.launch
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.network.CommonRepository
import com.velrarix.core_data.network.RetrofitNetwork
import com.velrarix.feature_work.devices.base.question.AnswerDto
import com.velrarix.feature_work.devices.base.question.CommitFileBean
import com.velrarix.feature_work.devices.base.question.ImgUploadAdapterBean
import com.velrarix.feature_work.devices.base.question.QuestionBean
import com.velrarix.feature_work.devices.base.question.QuestionFactory
import com.velrarix.feature_work.devices.base.question.QuestionGroupBean
import com.velrarix.feature_work.devices.base.question.QuestionRepository
import com.velrarix.feature_work.devices.helmet.enums.LightMode
import java.io.File
import java.util.ArrayList
import java.util.LinkedHashMap

class QuestionViewModel : BaseViewModel(), LifecycleEventObserver {
    var currPosition: Int = 0
    /**
     * Holds one uploaded URL per image slot. A slot is found as index plus `viewType`, both
     * decoded from a compound position.
     */
    lateinit var imgUrls: Array<String?>
    /**
     * When true, every finished upload triggers a submit attempt. That attempt stops with
     * `showFail` until every slot holds a URL.
     */
    var isClickUpload: Boolean = false
    val onQuestionGroups = MutableLiveData<List<QuestionGroupBean>>()
    val onNextFragment = MutableLiveData<Pair<Int, Int>>()
    val onNextActivity = MutableLiveData<Boolean>()
    var toHomePage = true//是否跳转到主页面
    lateinit var repository: QuestionRepository
    private val retrofitNetwork: RetrofitNetwork by lazy {
        RetrofitNetwork()
    }

    var questionLevel = QUESTION_LEVEL_FIRST//等级 一级|二级
    var type = 6

    companion object {
        /**
         * 一级问题
         */
        const val QUESTION_LEVEL_FIRST = 1

        /**
         * 二级问题
         */
        const val QUESTION_LEVEL_FOLLOW = 2

        /**
         * Holds a lazily created shared instance, separate from any instance built elsewhere.
         */
        val instance: QuestionViewModel by lazy {
            QuestionViewModel()
        }
    }

    fun init(toHomePageEnable: Boolean, type: Int) {
        toHomePage = toHomePageEnable
        this.type = type

        // Types 3, 4 and 5 are follow-up questions; every other type is first level. For example,
        // `init(true, 4)` gives `QUESTION_LEVEL_FOLLOW`.
        questionLevel = when (type) {
            3,
            4,
            5 -> {
                QUESTION_LEVEL_FOLLOW
            }
            else -> QUESTION_LEVEL_FIRST
        }
        this.repository = QuestionFactory.createRepositoryByType(type)
        // Resets paging, answers and the LiveData values, so nothing from an earlier type carries
        // over.
        clearData()
    }

    fun queryFirstQuestionWhite() {
        launch {
            val list = repository.queryQuestion()
            onQuestionGroups.postValue(list)
        }
    }

    val onPartImgList = MutableLiveData<List<ImgUploadAdapterBean>>()

    val uploadImgSuccess = MutableLiveData<Int>()//上传成功
    /**
     * The `position` argument is a compound value from `generatePosition`. `uploadImgSuccess` gets
     * this compound value back, not the decoded slot.
     */
    fun uploadImage(file: File, position: Int) {
        launch(catchBlock = { it ->
            showFail.postValue(it?.msg)
        }) {
            val url = retrofitNetwork.uploadImg(file)
            val (index, viewType) = getPosition(position)
            //after success set already
            imgUrls[index + viewType] = url
            uploadImgSuccess.postValue(position)

            if (isClickUpload) {
                checkAndPushQuestion()
            }
        }
    }

//check if all image upload is success or generate error
    private fun checkAndPushQuestion() {
        // Calls without a map, so the submit uses the answers cached in the repository.
        submitQuestion()
    }

    val submitResult = MutableLiveData<Boolean>()

    /**
     * 提交问题
     * @param firstQestionData 不为空时，按问题别名从中取答案提交
     */
    fun submitQuestion(firstQestionData: Map<String, String>? = null) {
        //检查是否全部图片已经上传
        var i = 1
        // Validation runs before any network call. `i` is 1-based for the message, and an empty
        // array passes straight through.
        for (url in imgUrls) {
            if (StringUtils.isEmpty(url) || !url!!.startsWith("http")) {
                showFail.postValue("请先选择第${i}张图片")
                showLoading.postValue(false)
                return
            }
            i++
        }

        // Reads the answers saved by `cacheFirstQuestionData`; the result may be null.
        val jsonArray = getQuestionData()
        launch(catchBlock = { it ->
            showCommitFail.postValue(it?.msg ?: "上传失败")
        }) {
            //问题答案
            val answers = arrayListOf<AnswerDto>()//最终提交的结果

            // With a map, each question from the repository whose alias is a key in the map gets
            // an answer with id 0 and a blank title.
            if (firstQestionData != null) {
                //original question and answer
                val questionHead = repository.queryQuestion()
                questionHead?.forEach { questionGroupBean ->
                    for ((_, value) in questionGroupBean.questions) {
                        if (firstQestionData.containsKey(value.alias)) {
                            //获取map 里面得结果
                            val resultValue = firstQestionData.get(value.alias) ?: ""
                            answers.add(element = AnswerDto(0, "", resultValue, value.alias))
                        }
                    }
                }


            }
            Log.e("questionimage-", "position1")
            //上传文件列表
            val file = imgUrls.map { CommitFileBean(it) }

            // Falls back to the cached answers when no alias matched. If nothing is cached, an
            // empty list is sent.
            val resultAnswer = if (answers.isNotEmpty()) answers else ArrayList(jsonArray?.values ?: arrayListOf())

            repository.submitQuestion(file, resultAnswer)
            Log.e("questionimage-", "position2")
            //设置为不需要回答本页问题
            UserCache.canFollowQuestionComb = false
            UserCache.canFollowQuestionHelmet = false
            removeQuestionData()

            CommonRepository.queryUserArchivalInfo()
            Log.e("questionimage-", "position3")
            submitResult.postValue(true)
            clearData()
        }
    }


    val showFail: MutableLiveData<String> = MutableLiveData()
    val showCommitFail: MutableLiveData<String> = MutableLiveData()
    /**
     * Resets each item's selection state and allocates one URL slot per item, plus two more for
     * each item whose `itemType` is 2. Example: three items, one of them type 2, gives 5 slots.
     */
    fun queryPartImgList() {
        launch(tryBlock = {
            val list = repository.queryImgList()
            var partCount = list.size//图片个数

            list.forEach {
                //设置元素为默认初始值
                it.img = null//图片
                it.isComplete = false//是否选择图片
                it.showContent = false//是否展开
                partCount = if (it.itemType == 2) {//部位
                    partCount + 2//如果含有部位标签，则需要+2
                } else partCount
            }
            imgUrls = arrayOfNulls(partCount)//图片
            onPartImgList.postValue(list)
        })
    }


    /**
     * Does nothing for any lifecycle event.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
            }
            else -> {
            }
        }
    }

    /**
     * Moves forward and posts the pair (old page, new page). Past the last group it undoes the
     * increment and signals `onNextActivity` instead. Example: with 3 groups and `currPosition` 2,
     * it stays at 2 and posts true.
     */
    fun toNextFragment() {
        currPosition++
        val currFragmentSize = onQuestionGroups.value?.size ?: 0
        if (currPosition < currFragmentSize) {
            onNextFragment.postValue(Pair(currPosition - 1, currPosition))
        } else {
            currPosition--
            onNextActivity.postValue(true)
        }
    }

    fun getQuestionTotalPage(): Int {
        return onQuestionGroups.value?.size ?: 0
    }

    fun toPreviousFragment() {
        currPosition--
        if (currPosition >= 0) {
            onNextFragment.postValue(Pair(currPosition + 1, currPosition))
        } else {
            currPosition++
        }
    }

    /**
     * Answers are keyed by id followed by title. A null title is ignored, and an answer that is
     * blank after trimming removes the stored entry.
     */
    fun setAnswer(question: QuestionBean, answer: String) {
        val title = question.title ?: return
        val answerText = answer.trim()
        if (StringUtils.isEmpty(answerText)) {
            answerDto.remove("${question.id}$title")
        } else {
            answerDto["${question.id}$title"] =
                AnswerDto(question.id, title, answerText, question.alias)
        }
    }

    fun getAnswer(question: QuestionBean): AnswerDto? {
        return answerDto["${question.id}${question.title}"]
    }

    fun isHasAnswer(question: QuestionBean): Boolean {
        return getAnswer(question) != null
    }

    /**
     * Keeps insertion order. Overwriting an existing key keeps that entry's original position.
     */
    private val answerDto = LinkedHashMap<String, AnswerDto>()
    fun cacheFirstQuestionData() {
        repository.saveQuestionData(answerDto)
    }



    fun getQuestionData(): Map<String, AnswerDto>? {
        return repository.getQuestionData()
    }

    fun removeQuestionData() {
        repository.clearQuestionData()
    }

    fun clearData() {
        currPosition = 0
        answerDto.clear()
        // Uses `value` rather than `postValue`, so observers see null at once.
        onNextActivity.value = null
        onNextFragment.value = null
        onQuestionGroups.value = null
        submitResult.value = null
        uploadImgSuccess.value = null

        showFail.value = null
    }

    // 低4位与高4位分别取出，与 generatePosition 对应
    fun getPosition(compoundPosition: Int): Pair<Int, Int> {
        // Takes the index from the low 4 bits and `viewType` from bits 4–7. Any higher bits are
        // dropped.
        val index = compoundPosition and 0xF
        val viewType = (compoundPosition and 0xF0).shr(4)
        return Pair(index, viewType)
    }

    fun generatePosition(realPosition: Int, index: Int): Int {
        // Inverse of `getPosition`. The values come back intact only when both `realPosition` and
        // `index` are between 0 and 15. Example: `generatePosition(2, 1)` gives 2 OR 16, which is
        // 18.
        return realPosition or (index.shl(4))
    }

    fun saveLightMode(experience: LightMode) {
        repository.saveLightMode(experience)
    }
}
