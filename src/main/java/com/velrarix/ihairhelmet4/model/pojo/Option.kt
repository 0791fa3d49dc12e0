/*
 * Selectable answer whose checked flag and emptyAnswer can change while every other field stays
 * fixed.
 */
package com.velrarix.ihairhelmet4.model.pojo

data class Option(
    var checked: Boolean,
    val children: List<Problem>,
    val createDtm: String,
    var emptyAnswer: String,
    val id: String,
    val nickname: String,
    val questionProblemId: String
)
