/*
 * Codes for how a question is presented: 0 to 5 are the documented choice, sliding, title and
 * address kinds, while input, hair and time use a separate range starting at 110.
 */
package com.velrarix.feature_work.devices.base.question

object QuestionType {
    /**单选问题*/
    const val QUESTION_TYPE_RADIO:Int = 0
    /**多选问题*/
    const val QUESTION_TYPE_CHECKBOX:Int = 1
    /**滑动问题*/
    const val QUESTION_TYPE_SLIDING:Int = 2
    /**一级标题（带单选框）*/
    const val QUESTION_TYPE_RADIO_EMPTY:Int = 3
    /**一级标题（带多选框）*/
    const val QUESTION_TYPE_CHECKBOX_EMPTY:Int = 4
    /**地址（带输入框）级别*/
    const val QUESTION_TYPE_ADDRESS:Int = 5

    /**输入框*/
    const val QUESTION_TYPE_INPUT:Int = 110

    const val QUESTION_TYPE_HAIR: Int = 111
    const val QUESTION_TYPE_TIME: Int = 112

}
