/*
 * Flat counterpart of Option: checked is a String, and it has no id or children.
 */
package com.velrarix.ihairhelmet4.model.pojo

data class OptionX(
    val checked: String,
    val createDtm: String,
    val emptyAnswer: String,
    val nickname: String,
    val questionProblemId: String
)
