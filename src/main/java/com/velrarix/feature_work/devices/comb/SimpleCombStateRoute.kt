/*
 * Maps each StateRoute callback to a navigation call through ActivityManager.router, pairing a
 * route path with a new Bundle of extras built on every invocation. Question screens receive
 * param_back_hint from fromTypeData.fromType. Image-not-passed upload screens instead receive the
 * comb position string read from UserCache. param_type separates the variants in the same way for
 * both families: 1 white first, 2 alopecic first, 3 alopecic follow, 4 white follow. Because these
 * are constructor defaults, a caller can replace any single route. Kotlin defaults may reference
 * earlier parameters, so the two report states that default to onStateImgPass follow any override
 * of it.
 */
package com.velrarix.feature_work.devices.comb

import android.os.Bundle
import com.velrarix.core_common.cache.UserCache
import com.velrarix.core_common.manager.ActivityManager

/**
 * 梳子设备的跳转实现类
 */
data class SimpleCombStateRoute(
    override val onStateFirstQuestion: () -> Unit = {
        ActivityManager.router(
            "/Work/ActivityFirstQuestionSelect",
            Bundle().apply {
                // This screen gets no param_type, only the back-hint flag.
                putBoolean("param_back_hint", fromTypeData.fromType)
            }
        )
    },
    override val onStateFirstQuestionAlopecic: () -> Unit = {
        ActivityManager.router(
            "/Work/Question",
            Bundle().apply {
                // The alopecic first questionnaire is type 2, and the upload screen below reuses
                // this same numbering.
                putInt("param_type", 2)
                putBoolean("param_back_hint", fromTypeData.fromType)
            }
        )
    },
    override val onStateFirstQuestionWhite: () -> Unit = {
        ActivityManager.router(
            "/Work/Question",
            Bundle().apply {
                putInt("param_type", 1)
                putBoolean("param_back_hint", fromTypeData.fromType)
            }
        )
    },

    override val onStateFollowQuestionAlopecic: () -> Unit = {
        ActivityManager.router(
            "/Work/Question",
            Bundle().apply {
                putInt("param_type", 3)
                putBoolean("param_back_hint", fromTypeData.fromType)
            }
        )
    },
    override val onStateFollowQuestionWhite: () -> Unit = {
        ActivityManager.router(
            "/Work/Question",
            Bundle().apply {
                putInt("param_type", 4)
                putBoolean("param_back_hint", fromTypeData.fromType)
            }
        )
    },

    override val onStateImgNoPassFirstAlopecic: () -> Unit = {
        ActivityManager.router(
            "/Work/ActivityImgNoPassUpload",
            Bundle().apply {
                putInt("param_type", 2)
                // The UserCache value is read when the lambda runs, not when the route object is
                // constructed, so later cache changes are picked up.
                putString("param_position", UserCache.imgNoPassPositionComb)
            }
        )
    },
    override val onStateImgNoPassFirstWhite: () -> Unit = {
        ActivityManager.router(
            "/Work/ActivityImgNoPassUpload",
            Bundle().apply {
                putInt("param_type", 1)
                putString("param_position", UserCache.imgNoPassPositionComb)
            }
        )
    },

    override val onStateImgNoPassFollowAlopecic: () -> Unit = {
        ActivityManager.router(
            "/Work/ActivityImgNoPassUpload",
            Bundle().apply {
                putInt("param_type", 3)
                putString("param_position", UserCache.imgNoPassPositionComb)
            }
        )
    },
    override val onStateImgNoPassFollowWhite: () -> Unit = {
        ActivityManager.router(
            "/Work/ActivityImgNoPassUpload",
            Bundle().apply {
                putInt("param_type", 4)
                putString("param_position", UserCache.imgNoPassPositionComb)
            }
        )
    },

    override val onStateImgPass: () -> Unit = {
        ActivityManager.router(
            "/Work/ActivityProposesAlopecia",
            Bundle().apply {
                // The passed-image screen always opens with type 2, whichever variant led here.
                putInt("param_type", 2)
            }
        )
    },

    override val onStateReportNotDiagnoseFirst: () -> Unit = onStateImgPass,
    override val onStateReportNotDiagnoseFollow: () -> Unit = {
        ActivityManager.router(
            "/Work/ProposesWhiteComb",
            Bundle().apply {
                // The extras match onStateReportDiagnoseWhite below, but it is a separate lambda,
                // so overriding one leaves the other unchanged.
                putInt("param_type", 3)
            }
        )
    },

    override val onStateReportDiagnoseAlopecic: () -> Unit = onStateImgPass,
    override val onStateReportDiagnoseWhite: () -> Unit = {
        ActivityManager.router(
            "/Work/ProposesWhiteComb",
            Bundle().apply {
                // Type 3 is used here, although the upload numbering ties 3 to alopecic follow.
                putInt("param_type", 3)
            }
        )
    },
) : StateRoute
