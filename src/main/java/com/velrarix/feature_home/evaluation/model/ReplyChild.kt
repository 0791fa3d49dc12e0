/*
 * Groups a nullable mutable list of ReplyChildren with nullable count fields.
 */
package com.velrarix.feature_home.evaluation.model

data class ReplyChild(
    val childrenCurrent: String?,
    val childrenList: MutableList<ReplyChildren>?,
    val childrenSize: Int?,
    val childrenTotal: Int?
)
