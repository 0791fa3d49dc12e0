/*
 * Renders a recommend-list item as a HomeBanner over bannerList, inset 14dp on the start, top and
 * end, and forwards banner clicks to onBannerClick.
 */
package com.velrarix.feature_home.main.compositions

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velrarix.feature_home.main.model.BannerData

internal class RecommendScreenItemContent(
    private val bannerList: List<BannerData>,
    private val onBannerClick: (BannerData) -> Unit
) {

    /**
     * The item scope is accepted so this can be called from a lazy item block, but the body never
     * uses it.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        //banner
        HomeBanner(
            bannerList,
            modifier = Modifier.padding(start = 14.dp, top = 14.dp, end = 14.dp),
            onClick = onBannerClick
        )
    }

}
