package com.velrarix.feature_work.devices.base.question

/**
 * @description 00: 基于子Bean 的 问题（多少，等...）
 *
 * @param type 1：上图 2：只有文字
 */

data class GrandsonQuestionBean(
    val questionTitle: String,
    val type: Int,
    val childerTitle: MutableList<GrandsonAnswerBean>
)
