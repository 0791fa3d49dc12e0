/*
 * Renders a hair-encyclopedia entry's body by handing its content field to the detail activity's
 * ContentCompose as the url. The screen's UI state and the scaffold's inner padding, applied as a
 * modifier, go along with it.
 */
package com.velrarix.feature_home.hairEncyclopedia

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.velrarix.feature_home.hairEncyclopedia.model.HairEncyclopediaDetailData
import com.velrarix.feature_home.hairEncyclopedia.viewModel.HairEncyclopediaDtlUiState

@Composable
internal fun DetailContent(
    hairDtl: HairEncyclopediaDetailData?,
    activity: HariEncyclopediaDetailActivity,
    uiState: HairEncyclopediaDtlUiState,
    innerPadding: PaddingValues,
) {
    // Nothing is rendered while hairDtl is null.
    hairDtl?.let {
        activity.ContentCompose(
            url = it.content,
            modifier = Modifier.padding(innerPadding),
            uiState = uiState
        )
    }
}
