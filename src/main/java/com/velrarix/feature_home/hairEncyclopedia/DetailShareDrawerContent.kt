package com.velrarix.feature_home.hairEncyclopedia

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.velrarix.core_common.compose.ShareDrawer
import com.velrarix.core_common.manager.ShareDto
import com.velrarix.feature_home.hairEncyclopedia.model.HairEncyclopediaDetailData

@Composable
internal fun DetailShareDrawerContent(
    hairDtl: HairEncyclopediaDetailData?,
    activity: HariEncyclopediaDetailActivity,
    shareLinkNumber: MutableState<Int>,
) {
    // When hairDtl is null the drawer still opens: title and content become empty, imgUrl
    // stays null and shareLink falls back to the homepage address.
    val data = ShareDto(
        title = hairDtl?.title ?: "",
        content = hairDtl?.summary ?: "",
        imgUrl = hairDtl?.avatarUrl,
        shareLink = hairDtl?.shareLink ?: "https://www.homepage.example",
    )
    // The drawer is limited to 40% of the available height.
    ShareDrawer(data, ShareCompletionListener(hairDtl, activity, shareLinkNumber), Modifier.fillMaxHeight(0.4f), ShareDrawerItemClickAction(activity), ShareDrawerCloseAction(activity))
}
