/*
 * Derives a display state code for two lines of service, one read from ucps (labelled "comb") and
 * one from ups (labelled "helmet"), from a numeric server status. getCombState and getHelmetState
 * switch on that status and pick a UserStateBean code. When a report has been generated, they call
 * isNeedDiagnosis to test whether the follow-up time window is open. As side effects they set
 * flags on the shared UserCache, which this class only ever sets to true and never clears.
 * getCombExperience and isClinicTrials are plain status and field checks.
 */
package com.velrarix.core_common.device

import com.velrarix.core_common.cache.UserCache

data class UserArchivalInfoBean(
    val csnm: Csnm,
    val hsnm: Hsnm,
    val other: Other,
    val selectDoctor: Boolean,
    val tp: Tp?,
    val ucps: Ucps,
    val ups: Ups,
    val user: User,
    val isSupplement: Boolean
) {

    /**
     * Most branches split on ucps.hairType: the alopecia string picks the ALOPECIC code and any
     * other value picks the WHITE one. The image-failure branches differ: they pick WHITE when
     * ucps.isClinicTrials is set or hairType is the white string.
     */
    fun getCombState(): UserStateBean {
        when(this.ucps.status){
            FIRST_REPORT_DIAGNOSE, FOLLOW_REPORT_DIAGNOSE ->{
                // Without an upload time no window can be measured, so the user gets STATE_NO.
                if (this.ucps.latestUploadTime == null) {
                    return UserStateBean(UserStateBean.STATE_NO)
                }

                // The window check runs before the remaining-count test, so
                // UserCache.canFollowQuestionComb can be set even when csnm.surplusServiceNumber
                // is 0. A follow-up state is offered only inside the window and with a count above
                // 0.
                if (isNeedDiagnosis("comb",this.ucps.latestUploadTime!!, this.other.combFollowDay)&&csnm.surplusServiceNumber>0) {
                    UserCache.needDiagnosisComb = true
                    return UserStateBean(//后续问诊
                        if (this.ucps.hairType == DiagnosisType.DIAGNOSIS_TYPE_ALOPECIA.str) UserStateBean.STATE_FOLLOW_QUESTION_ALOPECIC else UserStateBean.STATE_FOLLOW_QUESTION_WHITE
                    )
                }
                return  UserStateBean(//报告已生成进行中
                    if (this.ucps.hairType == DiagnosisType.DIAGNOSIS_TYPE_ALOPECIA.str) UserStateBean.STATE_REPORT_DIAGNOSE_ALOPECIC else UserStateBean.STATE_REPORT_DIAGNOSE_WHITE)
            }

            REPORT_NOT_UPLOAD -> {
                return UserStateBean(UserStateBean.STATE_FIRST_QUESTION)
            }

            FIRST_IMG_PASSED, FOLLOW_IMG_PASSED -> {
                return UserStateBean(UserStateBean.STATE_IMG_PASS)
            }

            FIRST_IMG_NOT_PASS -> {
                // Only a non-null, non-empty position yields an image-failure state; null or empty
                // gives STATE_NO.
                if(this.ucps.position != null && this.ucps.position!!.isNotEmpty()){
                    return UserStateBean(//图片未通过
                        if(this.ucps.isClinicTrials||this.ucps.hairType==DiagnosisType.DIAGNOSIS_TYPE_WHITE.str){
                            UserStateBean.STATE_IMG_NO_PASS_FIRST_WHITE
                        }else{
                            UserStateBean.STATE_IMG_NO_PASS_FIRST_ALOPECIC
                        }
                    )

                }else{
                    return UserStateBean(UserStateBean.STATE_NO)
                }
            }

            FOLLOW_IMG_NOT_PASS -> {
                if(this.ucps.position != null && this.ucps.position!!.isNotEmpty()){
                    return UserStateBean(//图片未通过
                        if(this.ucps.isClinicTrials||this.ucps.hairType==DiagnosisType.DIAGNOSIS_TYPE_WHITE.str){
                            UserStateBean.STATE_IMG_NO_PASS_FOLLOW_WHITE
                        }else{
                            UserStateBean.STATE_IMG_NO_PASS_FOLLOW_ALOPECIC
                        }
                    )

                }else{
                    return UserStateBean(UserStateBean.STATE_NO)
                }
            }

            FIRST_REPORT_NOT_DIAGNOSE -> {
                return UserStateBean(
                    if (this.ucps.hairType == DiagnosisType.DIAGNOSIS_TYPE_ALOPECIA.str) UserStateBean.STATE_REPORT_NOT_DIAGNOSE_FIRST_ALOPECIC else UserStateBean.STATE_REPORT_NOT_DIAGNOSE_FIRST_WHITE
                )
            }

            FOLLOW_REPORT_NOT_DIAGNOSE -> {
                return UserStateBean(
                    if (this.ucps.hairType == DiagnosisType.DIAGNOSIS_TYPE_ALOPECIA.str) UserStateBean.STATE_REPORT_NOT_DIAGNOSE_FOLLOW_ALOPECIC else UserStateBean.STATE_REPORT_NOT_DIAGNOSE_FOLLOW_WHITE
                )
            }
        }
        // Reached for any status not listed in the branches above, for example 0 or 999.
        return UserStateBean(UserStateBean.STATE_NO)
    }

    /**
     * Mirrors getCombState for ups, but uses other.followDay and hsnm and always picks the
     * ALOPECIC variants. It also maps REPORT_NOT_UPLOAD to STATE_FIRST_QUESTION_ALOPECIC rather
     * than STATE_FIRST_QUESTION.
     */
    fun getHelmetState(): UserStateBean {

        when(this.ups.status){
            FIRST_REPORT_DIAGNOSE, FOLLOW_REPORT_DIAGNOSE-> {
                if (this.ups.latestUploadTime == null) {
                    return UserStateBean(UserStateBean.STATE_NO)
                }
                if (isNeedDiagnosis("helmet",this.ups.latestUploadTime!!, this.other.followDay)&&hsnm.surplusServiceNumber>0) {
                    UserCache.needDiagnosisHelmet = true
                    return UserStateBean(//头盔后续问诊
                        UserStateBean.STATE_FOLLOW_QUESTION_ALOPECIC
                    )
                }
                return UserStateBean(UserStateBean.STATE_REPORT_DIAGNOSE_ALOPECIC)
            }

            REPORT_NOT_UPLOAD -> {
                return UserStateBean(UserStateBean.STATE_FIRST_QUESTION_ALOPECIC)
            }

            FIRST_IMG_PASSED, FOLLOW_IMG_PASSED -> {
                return UserStateBean(UserStateBean.STATE_IMG_PASS)
            }
            FIRST_IMG_NOT_PASS -> {
                if(this.ups.position != null && this.ups.position!!.isNotEmpty()){
                    return UserStateBean(//头盔图片未通过
                        UserStateBean.STATE_IMG_NO_PASS_FIRST_ALOPECIC
                    )
                }else{
                    return UserStateBean(UserStateBean.STATE_NO)
                }
            }
            FOLLOW_IMG_NOT_PASS -> {
                if(this.ups.position != null && this.ups.position!!.isNotEmpty()){
                    return UserStateBean(//头盔图片未通过
                        UserStateBean.STATE_IMG_NO_PASS_FOLLOW_ALOPECIC
                    )
                }else{
                    return UserStateBean(UserStateBean.STATE_NO)
                }
            }
            FIRST_REPORT_NOT_DIAGNOSE -> {
                // The helmet uses codes 9 and 10, which have no hair-type split, unlike the comb's
                // 16 to 19.
                return UserStateBean(UserStateBean.STATE_REPORT_NOT_DIAGNOSE_FIRST)
            }
            FOLLOW_REPORT_NOT_DIAGNOSE -> {
                return UserStateBean(UserStateBean.STATE_REPORT_NOT_DIAGNOSE_FOLLOW)
            }
        }
        return UserStateBean(UserStateBean.STATE_NO)
    }

    /**
     * True for every first-round status except FIRST_REPORT_DIAGNOSE, and for REPORT_NOT_UPLOAD;
     * any 2xx status gives false.
     */
    fun getCombExperience():Boolean{
        return this.ucps.status == FIRST_IMG_NOT_PASS || this.ucps.status == FIRST_IMG_PASSED || 
        this.ucps.status == FIRST_REPORT_NOT_DIAGNOSE || this.ucps.status == REPORT_NOT_UPLOAD
    }

    /**
     * Reads the numeric ucps.isClinic, a separate field from the ucps.isClinicTrials property that
     * getCombState uses.
     */
    fun isClinicTrials(): Boolean {
        return this.ucps.isClinic==1
    }

    // 距上次上传已满间隔天数时允许后续问诊，并在之后7天内需要诊断
    fun isNeedDiagnosis(type: String, lastUploadTime: Long, intervalTime: Int): Boolean {
        // A lastUploadTime in the future makes this negative, so the first check fails and false
        // is returned without setting any flag.
        val elapsedTime = System.currentTimeMillis() - lastUploadTime
        // Upper bound of the window, intervalTime plus 7 days in milliseconds; for intervalTime 30
        // that is 37 days. The 1000L literal keeps the product in Long.
        val eightDay = 1000L * 60 * 60 * 24 * (7 + intervalTime)


        val nineDay = 1000L * 60 * 60 * 24 * intervalTime

        // With intervalTime 30: 32 days elapsed sets the flag and returns true, 40 days sets the
        // flag but returns false, and 20 days does neither. With intervalTime 0 the window opens
        // at the moment of upload.
        if(elapsedTime >= nineDay){
            // Any type other than exactly "comb" sets the helmet flag.
            if(type=="comb"){
                UserCache.canFollowQuestionComb = true
            }else{
                UserCache.canFollowQuestionHelmet = true
            }


            if(elapsedTime <= eightDay){
                return true
            }
        }

        return false
    }



    companion object {
        /**
         * Statuses in the 1xx range belong to the first round and 2xx to follow-up rounds; the
         * state getters handle them in matching pairs.
         */
        const val REPORT_NOT_UPLOAD = 404
        const val FIRST_IMG_NOT_PASS = 101// 首次梳子诊断图片未通过
        const val FIRST_IMG_PASSED = 102// 首次梭子诊断图片已通过
        const val FIRST_REPORT_DIAGNOSE = 103// 首次梳子诊断报告已生成
        const val FIRST_REPORT_NOT_DIAGNOSE = 104// 首次梳子尚未上传诊断报告
        const val FOLLOW_IMG_NOT_PASS = 201// 后续梳子图片未通过
        const val FOLLOW_IMG_PASSED = 202// 后续梳子图片已通过
        const val FOLLOW_REPORT_DIAGNOSE = 203// 后续梳子诊断报告已生成
        const val FOLLOW_REPORT_NOT_DIAGNOSE = 204// 后续梳子尚未上传诊断报告
    }
}
