/*
 * Shows a pull-to-refresh, load-more list of user manual entries and opens a detail route when one
 * is tapped. The screen gets a HelpCenterViewModel, collects its uiState, starts the first load
 * once, then renders each entry of uiState.manualList.list as a row. Tapping a row bundles that
 * entry's title and content for the "/User/Regulation" route.
 */
package com.velrarix.feature_user.setting

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velrarix.core_common.compose.GapVertical
import com.velrarix.core_common.compose.ImageTextArrowCompose
import com.velrarix.core_common.compose.SwipeLazyColumn
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.feature_user.setting.model.UserManualData
import com.velrarix.feature_user.setting.viewModel.HelpCenterViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.HelmetTheme

/**
 * 用户手册
 */
@AndroidEntryPoint
class UserManualActivity : Hilt_UserManualActivity() {

    override fun initTitle(): String {
        return "用户手册"
    }

    @Composable
    override fun InitScreen() {
        // The viewModels() delegate scopes the view model to this activity, so recomposition
        // reuses the same instance and its loaded list.
        val viewModel: HelpCenterViewModel by viewModels()
        val uiState by viewModel.uiState.collectAsState()

        // Keyed on Unit, this runs once when the screen enters composition, not on every
        // recomposition; later reloads come only from onRefresh.
        LaunchedEffect(Unit) {
            viewModel.userManualList()
        }

        // Pull-down reloads through userManualList, reaching the end calls loadMoreUserManualList,
        // and both are tracked by manualList.refreshState.
        SwipeLazyColumn(
            state = uiState.manualList.refreshState,
            onRefresh = {
                viewModel.userManualList()
            },
            onLoadMore = {
                viewModel.loadMoreUserManualList()
            },
            modifier = Modifier
                .fillMaxHeight()
                .padding(top = 14.dp)
                .background(HelmetTheme.colors.bgScreen)
        ) {

            // One row per entry; an empty list renders no rows.
            items(uiState.manualList.list) { data ->

                CommonProblemCompose(
                    manualData = data,
                    modifier = Modifier
                        .background(HelmetTheme.colors.bgCard)
                        .padding(horizontal = 14.dp, vertical = 14.dp)
                )
            }
        }
    }

    /**
     * 手册单项
     */
    @Composable
    fun CommonProblemCompose(manualData: UserManualData, modifier: Modifier) {
        // The target screen must read the title from "param_type" and the content from
        // "param_string".
        ImageTextArrowCompose(
            imageModifier = ImageManager.loadImageDefaultPlaceholder(manualData.icon),
            text = manualData.title,
            modifier = modifier,
            onClick = {
                val bundle = Bundle()
                bundle.putString("param_type", manualData.title)
                bundle.putString("param_string", manualData.content)
                ActivityManager.router("/User/Regulation", bundle)
            }
        )
        // Adds spacing after every row, separating the card backgrounds.
        GapVertical()
    }
}
