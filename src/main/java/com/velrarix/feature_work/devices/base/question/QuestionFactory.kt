/*
 * Maps an integer flow type to the repository that serves its questions. The repositories are
 * referenced as objects, so each type always gets the same shared instance.
 */
package com.velrarix.feature_work.devices.base.question

import com.velrarix.feature_work.devices.comb.question.alopecia.QuestionAlopeciaFirstCombRepository
import com.velrarix.feature_work.devices.comb.question.alopecia.QuestionAlopeciaFollowCombRepository
import com.velrarix.feature_work.devices.comb.question.white.QuestionWhiteFirstRepository
import com.velrarix.feature_work.devices.comb.question.white.QuestionWhiteFollowRepository
import com.velrarix.feature_work.devices.helmet.question.QuestionAlopeciaFirstHelmetRepository
import com.velrarix.feature_work.devices.helmet.question.QuestionAlopeciaFollowHelmetRepository

object QuestionFactory {


    /**
     * Values 1 to 6 combine white or alopecia, first or follow-up, and comb or helmet.
     * QuestionActivity also uses these values to choose its toolbar title.
     */
    const val TYPE_FIRST_WHITE_COMB: Int = 1
    const val TYPE_FIRST_ALOPECIA_COMB: Int = 2
    const val TYPE_FOLLOW_ALOPECIA_COMB: Int = 3
    const val TYPE_FOLLOW_WHITE_COMB: Int = 4
    const val TYPE_FOLLOW_ALOPECIA_HELMET: Int = 5
    const val TYPE_FIRST_ALOPECIA_HELMET: Int = 6
    /** The applicator's first hair-loss visit: the alopecia comb's questions and visit (the continue page's default type is 2). */
    const val TYPE_FIRST_APPLICATOR: Int = 7

    /**
     * Types 2 and 7 share QuestionAlopeciaFirstCombRepository, and type 5, for example, yields
     * QuestionAlopeciaFollowHelmetRepository. Any value outside 1 to 7, including 0, throws
     * ClassNotFoundException instead of returning a default, so callers must pass a known type.
     */
    fun createRepositoryByType(type: Int): QuestionRepository{
        return when (type) {
            TYPE_FIRST_WHITE_COMB -> {
                 QuestionWhiteFirstRepository
            }
            TYPE_FIRST_ALOPECIA_COMB, TYPE_FIRST_APPLICATOR -> {
                QuestionAlopeciaFirstCombRepository
            }
            TYPE_FOLLOW_ALOPECIA_COMB -> {
                 QuestionAlopeciaFollowCombRepository
            }
            TYPE_FOLLOW_WHITE_COMB -> {
                QuestionWhiteFollowRepository
            }
            TYPE_FOLLOW_ALOPECIA_HELMET -> {
                QuestionAlopeciaFollowHelmetRepository
            }
            TYPE_FIRST_ALOPECIA_HELMET -> {
                QuestionAlopeciaFirstHelmetRepository
            }
            else -> {
                throw ClassNotFoundException("没有这样的类型，请检查参数是否异常")
            }
        }
    }
}
