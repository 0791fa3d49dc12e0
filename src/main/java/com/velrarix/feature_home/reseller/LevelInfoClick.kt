/*
 * Click handler that shows a DialogManager dialog with a fixed title, the gradeExplain text as its
 * body and one agree button.
 */
package com.velrarix.feature_home.reseller

import android.content.Context

import com.velrarix.core_common.manager.DialogManager
import com.velrarix.feature_home.reseller.model.UserDistributionInfoData

/**
 * Implements Function0 so an instance can be passed as an onClick callback. Unlike RulesClick, it
 * needs non-null info.
 */
internal class LevelInfoClick(
    private val context: Context,
    private val resellerInfo: UserDistributionInfoData
) : Function0<Unit> {
    override fun invoke() {
        DialogManager.showContentLeftDialog(
            context = context,
            title = "分销会员等级权益",
            content = resellerInfo.gradeExplain,
            agree = "关闭"
        )
    }
}
