/*
 * Mutable questionnaire answer node whose getters fall back from title to answerTitle and from
 * answerChilder to answerGrandson, so callers get whichever of each pair is filled.
 */
package com.velrarix.feature_work.devices.base.question

import com.example.common_tools.utils.CollectionUtils
import com.example.common_tools.utils.StringUtils

class AnswerBean {
    // 标题
    var title: String? = null
    // 标题为空时取 answerTitle
        get() : String? {
            // When the stored title counts as empty and answerTitle does not, answerTitle is
            // returned. If both are empty, the stored value comes back unchanged.
            return if (!StringUtils.isEmpty(field)) {
                field
            } else if (!StringUtils.isEmpty(answerTitle)) {
                answerTitle
            } else field
        }
    var answerTitle: String? = null
    var answerGrandson: List<QuestionBean>? = null
    var answerChilder: List<QuestionBean>? = null
    // 子节点为空时取 answerGrandson
        get() : List<QuestionBean>? {
            return if (!CollectionUtils.isEmpty(field)) {
                field
            } else if (!CollectionUtils.isEmpty(answerGrandson)) {
                answerGrandson
            } else field
        }




}
