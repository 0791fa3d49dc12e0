/*
 * Question node with string-typed fields whose options list holds Option entries, each nesting
 * further Problem lists.
 */
package com.velrarix.ihairhelmet4.model.pojo

data class Children(
    val id: String,
    val level: String,
    val nickname: String,
    val options: List<Option>,
    val parentId: String,
    val questionId: String,
    val required: String,
    val selectValue: String,
    val sorts: String
)
