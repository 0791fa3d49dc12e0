/*
 * Holds one questionnaire item as strings: ids, parent id, level, options, required, selected
 * value and sort key.
 */
package com.velrarix.ihairhelmet4.model.pojo

data class Problem(
    val id: String,
    val level: String,
    val nickname: String,
    val options: List<Option>,
    val parentId: String,
    val questionId: String,
    val questionProblemId: String,
    val required: String,
    val selectValue: String,
    val sorts: String
)
