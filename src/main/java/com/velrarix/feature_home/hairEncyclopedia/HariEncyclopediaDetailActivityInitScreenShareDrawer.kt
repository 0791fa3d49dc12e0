package com.velrarix.feature_home.hairEncyclopedia

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.velrarix.core_common.compose.ShareDrawer
import com.velrarix.core_common.manager.ShareDto
import com.velrarix.feature_home.hairEncyclopedia.model.HairEncyclopediaDetailData

internal class HariEncyclopediaDetailActivityInitScreenShareDrawer(
    private val hairDtl: HairEncyclopediaDetailData?,
    private val activity: HariEncyclopediaDetailActivity,
    private val shareLinkNumber: MutableState<Int>,
) : (ColumnScope, Composer?, Int) -> Unit {

    override fun invoke(p1: ColumnScope, p2: Composer?, p3: Int) {
        // When hairDtl is null the drawer still opens: title and message become empty, imgUrl
        // stays null and shareLink falls back to the homepage address.
        val data = ShareDto(
            title = hairDtl?.title ?: "",
            message = hairDtl?.summary ?: "",
            imgUrl = hairDtl?.avatarUrl,
            shareLink = hairDtl?.shareLink ?: "https://www.homepage.example",
        )
        // The drawer is limited to 40% of the available height.
        ShareDrawer(data, ShareDrawerListener(hairDtl, activity, shareLinkNumber), Modifier.fillMaxHeight(0.4f), ShareDrawerItemClick(activity), ShareDrawerDismiss(activity))
    }

}
