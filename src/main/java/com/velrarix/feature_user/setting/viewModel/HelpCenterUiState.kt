/*
 * Holds the help-center screen state: two paged lists that start as default SwipePageDto
 * instances, and regulation data that stays null until loaded.
 */
package com.velrarix.feature_user.setting.viewModel

import com.velrarix.core_common.model.SwipePageDto
import com.velrarix.feature_user.setting.model.CommonProblemData
import com.velrarix.feature_user.setting.model.RegulationData
import com.velrarix.feature_user.setting.model.UserManualData

data class HelpCenterUiState(
    val problemList: SwipePageDto<CommonProblemData> = SwipePageDto(),
    val manualList: SwipePageDto<UserManualData> = SwipePageDto(),
    val regulationData: RegulationData? = null,
)
