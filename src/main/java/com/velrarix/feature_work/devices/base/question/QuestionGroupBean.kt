/*
 * One classification label with its questions keyed by string.
 */
package com.velrarix.feature_work.devices.base.question

data class QuestionGroupBean(
    val classification:String,                   //问题类型
    val questions: Map<String,QuestionBean>      //问题集合
) {
}
