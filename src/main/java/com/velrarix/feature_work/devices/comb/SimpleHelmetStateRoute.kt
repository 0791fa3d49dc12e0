/*
 * Supplies the helmet device's state-to-screen navigation as default lambdas, each calling
 * ActivityManager.router with a Bundle of parameters. First-visit states pass param_type 6 and
 * follow-up states pass 5, while the image-pass state and every report state open one screen with
 * type 1.
 */
package com.velrarix.feature_work.devices.comb

import android.os.Bundle
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.manager.ActivityManager

/**
 * A default that names an earlier parameter picks up whatever the caller passed for it, so
 * overriding onStateFirstQuestion also changes the Alopecic and White variants unless those are
 * given too.
 */
data class SimpleHelmetStateRoute(
    override val onStateFirstQuestion: () -> Unit = {
        ActivityManager.router("/Work/Question", Bundle().apply {
            putInt(
                "param_type",
                6
            )
            putBoolean("param_back_hint", fromTypeData.fromType)
        })
    },
    override val onStateFirstQuestionAlopecic: () -> Unit = onStateFirstQuestion,
    override val onStateFirstQuestionWhite: () -> Unit = onStateFirstQuestion,
    override val onStateFollowQuestionAlopecic: () -> Unit = {
        ActivityManager.router("/Work/Question", Bundle().apply {
            putInt("param_type", 5)
            putBoolean("param_back_hint", fromTypeData.fromType)
        })
    },
    override val onStateFollowQuestionWhite: () -> Unit = onStateFollowQuestionAlopecic,
    override val onStateImgNoPassFirstAlopecic: () -> Unit = {
        ActivityManager.router("/Work/ActivityImgNoPassUpload", Bundle().apply {
            putInt(
                "param_type",
                6
            )
            // The cached position is read each time the lambda runs, not when the route object is
            // built.
            putString("param_position", UserCache.imgNoPassPositionHelmet)
        })
    },
    override val onStateImgNoPassFirstWhite: () -> Unit = onStateImgNoPassFirstAlopecic,
    override val onStateImgNoPassFollowAlopecic: () -> Unit = {
        ActivityManager.router("/Work/ActivityImgNoPassUpload", Bundle().apply {
            putInt("param_type", 5)
            putString("param_position", UserCache.imgNoPassPositionHelmet)
        })
    },
    override val onStateImgNoPassFollowWhite: () -> Unit = onStateImgNoPassFollowAlopecic,
    override val onStateImgPass: () -> Unit = {
        ActivityManager.router("/Work/ActivityProposesAlopecia", Bundle().apply {
            // The later defaults reference this parameter, so one override also redirects all four
            // report states.
            putInt("param_type", 1)
        })
    },
    override val onStateReportNotDiagnoseFirst: () -> Unit = onStateImgPass,
    override val onStateReportNotDiagnoseFollow: () -> Unit = onStateImgPass,
    override val onStateReportDiagnoseAlopecic: () -> Unit = onStateImgPass,
    override val onStateReportDiagnoseWhite: () -> Unit = onStateImgPass
) : StateRoute
