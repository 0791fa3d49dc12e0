/*
 * Holds questionnaire header fields as strings, including start and end times, welcome and end
 * texts.
 */
package com.velrarix.ihairhelmet4.model.pojo

data class Question(
    val createDtm: String,
    val end: String,
    val endTime: String,
    val id: String,
    val nickname: String,
    val numberPersion: String,
    val startTime: String,
    val welcome: String
)
