/*
 * Immutable question holding its title, type and child answer entries.
 */
package com.velrarix.feature_work.devices.base.question

data class ChildQuestionBean(
    val questionTitle: String, // 问卷title
    val type: Int, // 问卷类型
    val childerTitle: List<ChildAnswerBean>
)
