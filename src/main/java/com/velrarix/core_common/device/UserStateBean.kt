/*
 * Wraps one Int state code, chosen by UserArchivalInfoBean's getters from the companion constants.
 * Callers compare state against those constants. As a data class, two beans holding the same code
 * are equal.
 */
package com.velrarix.core_common.device

/**
 * state is expected to be one of the constants below, but nothing here checks its range.
 */
data class UserStateBean(val state: Int) {

    companion object {
        /**
         * 无操作
         */
        const val STATE_NO = 0

        /**
         * 首次问诊
         */
        const val STATE_FIRST_QUESTION = 1

        /**
         * 断发区首次问诊
         */
        const val STATE_FIRST_QUESTION_ALOPECIC = 2

        /**
         * 白发区首次问诊
         */
        const val STATE_FIRST_QUESTION_WHITE = 3

        /**
         * 断发区后续问诊
         */
        const val STATE_FOLLOW_QUESTION_ALOPECIC = 4

        /**
         * 断发区首次， 图片审核未通过
         */
        const val STATE_IMG_NO_PASS_FIRST_ALOPECIC = 5

        /**
         * 断发区后续， 图片审核未通过
         */
        const val STATE_IMG_NO_PASS_FOLLOW_ALOPECIC = 6

        /**
         * 白发区后续问诊
         */
        const val STATE_FOLLOW_QUESTION_WHITE = 7

        /**
         * 图片审核通过
         */
        const val STATE_IMG_PASS = 8

        /**
         * 以购买，未生成 首次
         */
        const val STATE_REPORT_NOT_DIAGNOSE_FIRST = 9

        /**
         * 以购买，未生成 后续
         */
        const val STATE_REPORT_NOT_DIAGNOSE_FOLLOW = 10

        /**
         * 白发区首次， 图片审核未通过
         */
        const val STATE_IMG_NO_PASS_FIRST_WHITE = 11

        /**
         * 白发区后续， 图片审核未通过
         */
        const val STATE_IMG_NO_PASS_FOLLOW_WHITE = 12

        /**
         * 断发区 报告已生成进行中
         */
        const val STATE_REPORT_DIAGNOSE_ALOPECIC = 14

        /**
         * 白发区 报告已生成进行中
         */
        const val STATE_REPORT_DIAGNOSE_WHITE = 15

        /**
         * Codes 16 to 19 are the comb-only split of codes 9 and 10 by hair type. getCombState
         * returns 16 or 17 for FIRST_REPORT_NOT_DIAGNOSE and 18 or 19 for
         * FOLLOW_REPORT_NOT_DIAGNOSE, choosing the ALOPECIC code when hairType is the alopecia
         * string.
         */
        const val STATE_REPORT_NOT_DIAGNOSE_FIRST_ALOPECIC = 16

        const val STATE_REPORT_NOT_DIAGNOSE_FIRST_WHITE = 17

        const val STATE_REPORT_NOT_DIAGNOSE_FOLLOW_ALOPECIC = 18

        const val STATE_REPORT_NOT_DIAGNOSE_FOLLOW_WHITE = 19

    }

}
