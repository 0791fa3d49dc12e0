/*
 * Pairs one question string with the list of its answers.
 */
package com.velrarix.feature_home.product.model

data class AskEveryoneData(
    val question: String,
    val answer: List<AskAnswerData>
)
