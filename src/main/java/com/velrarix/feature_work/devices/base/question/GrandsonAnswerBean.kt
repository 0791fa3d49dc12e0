package com.velrarix.feature_work.devices.base.question

/**
 * @description 01: 基于孙子Bean 的答案（岁数：3个月 | 1岁,等...）
 */


data class GrandsonAnswerBean(
    val answerTitle: String,   //年龄内容
    val answerGrandson: String  //在选中后的content,如：1岁好一点
)
