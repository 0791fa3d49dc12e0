package com.velrarix.feature_home.hairEncyclopedia

import androidx.compose.runtime.Composer
import com.velrarix.core_common.compose.HelmetActionBar

internal class HariEncyclopediaDetailActivityHelmetActionBar(
    private val activity: HariEncyclopediaDetailActivity,
) : (Composer?, Int) -> Unit {
    override operator fun invoke(p1: Composer?, p2: Int) {
        // Shows the fixed title "详情" on this activity's action bar.
        HelmetActionBar(
            activity,
            title = "详情"
        )
    }
}
