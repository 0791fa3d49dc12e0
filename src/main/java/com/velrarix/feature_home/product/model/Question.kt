/*
 * Serializable model pairing a question's text and id with its list of answers.
 */
package com.velrarix.feature_home.product.model

import kotlinx.serialization.Serializable

@Serializable
data class Question(
    val content: String,
    val questionAnswers: List<QuestionAnswer>,
    val questionId: Int
)
