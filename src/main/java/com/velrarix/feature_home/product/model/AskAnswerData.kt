/*
 * Plain value for one answer: portrait, nickname, text, time and star count.
 */
package com.velrarix.feature_home.product.model

data class AskAnswerData(
    val portraitUrl: String,
    val nickname: String,
    val answer: String,
    val time: String,
    val star: Int
)
