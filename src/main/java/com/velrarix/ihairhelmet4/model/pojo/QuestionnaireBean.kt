/*
 * Pairs a questionnaire's header Question with its list of Problem items.
 */
package com.velrarix.ihairhelmet4.model.pojo

data class QuestionnaireBean(
    val problem: List<Problem>,
    val question: Question
)
