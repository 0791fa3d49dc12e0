/*
 * Immutable answer with its title and the grandson questions under it.
 */
package com.velrarix.feature_work.devices.base.question

data class ChildAnswerBean(
    val answerTitle: String, // 答案title
    val answerGrandson: List<GrandsonQuestionBean>
)
