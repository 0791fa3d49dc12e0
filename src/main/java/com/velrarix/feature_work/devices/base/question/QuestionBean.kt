/*
 * Holds one question as parsed data. The title and answers getters fall back to questionTitle and
 * childerTitle when their own stored value is empty according to StringUtils or CollectionUtils,
 * so either field can fill the same slot. For example, a null title with questionTitle "Age" reads
 * as "Age".
 */
package com.velrarix.feature_work.devices.base.question

import com.example.common_tools.utils.CollectionUtils
import com.example.common_tools.utils.StringUtils

data class QuestionBean(
    var id: Int,
    val paitentClassificationId:Int,
    val type: Int,
    var isShow: Boolean = true,
    val alias:String = "",
) {


    var questionTitle: String? = null
    var title: String? = null
        get() {
            return if(!StringUtils.isEmpty(field)){
                field
            }else{
                if(!StringUtils.isEmpty(questionTitle)) questionTitle else field
            }
        }

    var childerTitle: List<AnswerBean>? = null
    var answers: List<AnswerBean>? = null
        get() {
            return if(!CollectionUtils.isEmpty(field)){
                field
            }else{
                if(!CollectionUtils.isEmpty(childerTitle)) childerTitle else field
            }
        }

}
