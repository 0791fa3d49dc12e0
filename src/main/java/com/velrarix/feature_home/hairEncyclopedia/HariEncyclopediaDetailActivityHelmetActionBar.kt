/*
 * Draws the detail screen's top action bar through HelmetActionBar, passing the activity and a
 * fixed title string.
 */
package com.velrarix.feature_home.hairEncyclopedia

import androidx.compose.runtime.Composable
import com.velrarix.core_common.compose.HelmetActionBar

internal class HariEncyclopediaDetailActivityHelmetActionBar(
    private val activity: HariEncyclopediaDetailActivity,
) {
    @Composable
    operator fun invoke() {
        HelmetActionBar(
            activity,
            title = "详情"
        )
    }
}
