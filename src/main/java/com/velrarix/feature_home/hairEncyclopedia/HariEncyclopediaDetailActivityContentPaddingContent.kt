package com.velrarix.feature_home.hairEncyclopedia

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.velrarix.feature_home.hairEncyclopedia.model.HairEncyclopediaDetailData
import com.velrarix.feature_home.hairEncyclopedia.viewModel.HairEncyclopediaDtlUiState

internal class HariEncyclopediaDetailActivityContentPaddingContent(
    private val hairDtl: HairEncyclopediaDetailData?,
    private val activity: HariEncyclopediaDetailActivity,
    private val uiStateDelegate: State<HairEncyclopediaDtlUiState>,
) : (PaddingValues, Composer?, Int) -> Unit {

    override fun invoke(p1: PaddingValues, p2: Composer?, p3: Int) {
        // Nothing is rendered while hairDtl is null.
        hairDtl?.let {
            activity.ContentCompose(
                content = it.content,
                modifier = Modifier.padding(p1),
                uiStateDelegate.value
            )
        }
    }

}
