/*
 * Sets out what each device flow's question source must provide: fetching question groups,
 * caching, reading and clearing answers, submitting answers with images, and uploading or querying
 * images. Its one concrete helper, initChildQuestion, fills in missing ids on nested questions.
 */
package com.velrarix.feature_work.devices.base.question

import com.velrarix.core_data.network.NetworkResponse
import com.velrarix.feature_work.bean.UploadBack
import com.velrarix.feature_work.devices.helmet.enums.LightMode
import com.velrarix.feature_work.network.BaseWorkRepository
import java.io.File

abstract class QuestionRepository: BaseWorkRepository() {


    abstract suspend fun queryQuestion(): List<QuestionGroupBean>?

    abstract fun saveLightMode(lightMode: LightMode)

    abstract suspend fun submitQuestion( imageList: Collection<CommitFileBean>, content: Collection<AnswerDto>):UploadBack?

    abstract fun saveQuestionData(map:Map<String,AnswerDto>)

    abstract fun getQuestionData():Map<String,AnswerDto>?

    abstract fun clearQuestionData()

    abstract fun setCanFollowQuestionComb(isCan:Boolean)

    abstract suspend fun updateImage(file: File): List<String?>?
    abstract suspend fun updateImageNoPassMap(map:Map<String,String>): NetworkResponse<*>

    abstract suspend fun updateImageNoPassList(imgList:Collection<CommitFileBean>,positions: String)
    abstract suspend fun queryImgList(): List<ImgUploadAdapterBean>

    abstract suspend fun queryImg(index:Int):ImgUploadAdapterBean?

    fun initChildQuestion(question: QuestionBean){
        // Walks depth-first through each answer's answerChilder, giving any child with id 0 its
        // parent's id before descending. For example, under parent 12 a child with id 0 becomes
        // 12, and that child's own id-0 children then also become 12.
        question.answers?.forEach {
            it.answerChilder?.forEach { bean ->
                if(bean.id == 0){
                    bean.id = question.id
                }
                initChildQuestion(bean)
            }

        }
    }
}
