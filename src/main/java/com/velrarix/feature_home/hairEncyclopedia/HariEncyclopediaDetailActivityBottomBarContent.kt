/*
 * Shows the detail screen's bottom bar only when detail data is present; with null data nothing is
 * drawn.
 */
package com.velrarix.feature_home.hairEncyclopedia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.velrarix.feature_home.hairEncyclopedia.model.HairEncyclopediaDetailData

internal class HariEncyclopediaDetailActivityBottomBarContent(
    private val hairDtl: HairEncyclopediaDetailData?,
    private val shareLinkNumber: MutableState<Int>,
    private val activity: HariEncyclopediaDetailActivity,
) {

    @Composable
    operator fun invoke() {
        hairDtl?.let { data ->
            if (shareLinkNumber.value < data.shareLinkNumber) shareLinkNumber.value = data.shareLinkNumber
            activity.BottomBar(shareLinkNumber = shareLinkNumber, drawerState = activity.drawerState, hairDtl = data)
        }
    }

}
