/*
 * Lets each implementer supply one callback per consultation state, and a companion dispatcher
 * maps a numeric state code to the matching callback. Several codes share a callback: 9, 16 and 18
 * run onStateReportNotDiagnoseFirst, and 10, 17 and 19 run onStateReportNotDiagnoseFollow. A code
 * with no branch, such as 13, runs nothing.
 */
package com.velrarix.feature_work.devices.comb

/**
 * 梳子路由方法接口，用来实现诊断和就诊的不同处理
 *
 */
interface StateRoute {
    /**
     * Each member is a property that holds a function, so an implementer passes callbacks as
     * property values instead of overriding methods.
     */
    val onStateFirstQuestion: () -> Unit
    val onStateFirstQuestionAlopecic: () -> Unit
    val onStateFirstQuestionWhite: () -> Unit
    val onStateFollowQuestionAlopecic: () -> Unit
    val onStateFollowQuestionWhite: () -> Unit
    val onStateImgNoPassFirstAlopecic: () -> Unit
    val onStateImgNoPassFirstWhite: () -> Unit
    val onStateImgNoPassFollowAlopecic: () -> Unit
    val onStateImgNoPassFollowWhite: () -> Unit

    val onStateImgPass: () -> Unit
    /**
     * 14.医生诊断脱发，治疗方案
     */
    val onStateReportDiagnoseAlopecic: () -> Unit

    val onStateReportDiagnoseWhite: () -> Unit

    val onStateReportNotDiagnoseFirst: () -> Unit

    val onStateReportNotDiagnoseFollow: () -> Unit

    companion object {

        fun toStateRoute(state: Int, stateRoute: StateRoute, fData: FromTypeData) {
            // The shared fromTypeData is replaced before any callback runs, so a callback can read
            // the current value. For example, state 16 with FromTypeData(0) sets fromType to true
            // and then runs onStateReportNotDiagnoseFirst. The replacement happens even for a
            // state that matches no branch.
            fromTypeData = fData
            when (state) {
                //1初次问诊
                1 -> stateRoute.onStateFirstQuestion.invoke()
                //2脱发初次问诊
                2 -> stateRoute.onStateFirstQuestionAlopecic.invoke()
                //3白斑初次问诊
                3 -> stateRoute.onStateFirstQuestionWhite.invoke()
                //4脱发复诊问诊
                4 -> stateRoute.onStateFollowQuestionAlopecic.invoke()
                //5脱发发初次头发图片未通过
                5 -> stateRoute.onStateImgNoPassFirstAlopecic.invoke()
                //6脱发发复诊头发图片未通过
                6 -> stateRoute.onStateImgNoPassFollowAlopecic.invoke()
                //7白斑复诊问诊
                7 -> stateRoute.onStateFollowQuestionWhite.invoke()
                //8脱发头发图片通过
                8 -> stateRoute.onStateImgPass.invoke()
                //9初次诊断不通过
                9 -> stateRoute.onStateReportNotDiagnoseFirst.invoke()
                //10复诊（诊断不通过），治疗阶段
                10 -> stateRoute.onStateReportNotDiagnoseFollow.invoke()
                //11白斑初次图片未通过
                11 -> stateRoute.onStateImgNoPassFirstWhite.invoke()
                //12白斑复诊图片未通过
                12 -> stateRoute.onStateImgNoPassFollowWhite.invoke()
                //14.医生诊断脱发，治疗方案
                14 -> stateRoute.onStateReportDiagnoseAlopecic.invoke()
                //15.医生诊断白斑，治疗方案(白斑非脱发)
                15 -> stateRoute.onStateReportDiagnoseWhite.invoke()
                //16.首诊（诊断不通过），治疗阶段（白斑就诊）
                16 -> stateRoute.onStateReportNotDiagnoseFirst.invoke()
                //17复诊（诊断不通过），治疗阶段（白斑就诊）
                17 -> stateRoute.onStateReportNotDiagnoseFollow.invoke()
                //18白斑首诊（诊断不通过），治疗阶段
                18 -> stateRoute.onStateReportNotDiagnoseFirst.invoke()
                //19白斑复诊（诊断不通过），治疗阶段
                19 -> stateRoute.onStateReportNotDiagnoseFollow.invoke()
            }
        }
    }
}
