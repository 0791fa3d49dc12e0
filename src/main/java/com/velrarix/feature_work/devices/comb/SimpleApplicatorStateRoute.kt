/*
 * Maps each applicator workflow state to a navigation action that calls ActivityManager.router
 * with screen-specific Bundle extras. The Alopecic and White variants of a state share one lambda,
 * and all four report states reuse the image-pass action, so only five distinct routes exist.
 */
package com.velrarix.feature_work.devices.comb

import android.os.Bundle
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.manager.ActivityManager

/**
 * The aliased defaults refer to earlier parameters, so passing a custom onStateFirstQuestion also
 * changes the Alopecic and White first-question states unless those are passed too.
 */
data class SimpleApplicatorStateRoute(
    override val onStateFirstQuestion: () -> Unit = {
        ActivityManager.router(
            "/Work/Question", Bundle().apply {
                // First-stage routes pass type 7 and follow-up routes pass type 8, which is the
                // only difference between the paired lambdas.
                putInt("param_type", 7)
                // fromTypeData.fromType is read each time the lambda runs, not once at
                // construction.
                putBoolean("param_back_hint", fromTypeData.fromType)
            })
    },
    override val onStateFirstQuestionAlopecic: () -> Unit = onStateFirstQuestion,
    override val onStateFirstQuestionWhite: () -> Unit = onStateFirstQuestion,
    override val onStateFollowQuestionAlopecic: () -> Unit = {
        ActivityManager.router(
            "/Work/Question", Bundle().apply {
                putInt("param_type", 8)
                putBoolean("param_back_hint", fromTypeData.fromType)
            })
    },
    override val onStateFollowQuestionWhite: () -> Unit = onStateFollowQuestionAlopecic,
    override val onStateImgNoPassFirstAlopecic: () -> Unit = {
        ActivityManager.router(
            "/Work/ActivityImgNoPassUpload", Bundle().apply {
                putInt("param_type", 7)
                // UserCache.imgNoPassPositionApplicator is also read on each call, so it reflects
                // the cache at navigation time.
                putString("param_position", UserCache.imgNoPassPositionApplicator)
            })
    },
    override val onStateImgNoPassFirstWhite: () -> Unit = onStateImgNoPassFirstAlopecic,
    override val onStateImgNoPassFollowAlopecic: () -> Unit = {
        ActivityManager.router(
            "/Work/ActivityImgNoPassUpload", Bundle().apply {
                putInt("param_type", 8)
                putString("param_position", UserCache.imgNoPassPositionApplicator)
            })
    },
    override val onStateImgNoPassFollowWhite: () -> Unit = onStateImgNoPassFollowAlopecic,
    override val onStateImgPass: () -> Unit = {
        ActivityManager.router("/Work/ActivityProposesAlopecia", Bundle().apply {
            // Every report state, diagnosed or not, opens this screen with type 4.
            putInt("param_type", 4)
        })
    },
    override val onStateReportNotDiagnoseFirst: () -> Unit = onStateImgPass,
    override val onStateReportNotDiagnoseFollow: () -> Unit = onStateImgPass,
    override val onStateReportDiagnoseAlopecic: () -> Unit = onStateImgPass,
    override val onStateReportDiagnoseWhite: () -> Unit = onStateImgPass
) : StateRoute
