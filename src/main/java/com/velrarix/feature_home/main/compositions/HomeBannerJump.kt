/*
 * Picks a screen for a tapped banner from its fields and routes there, passing the needed value in
 * a Bundle.
 */
package com.velrarix.feature_home.main.compositions

import android.os.Bundle
import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.feature_home.main.model.BannerData

object HomeBannerJump : (BannerData) -> Unit {
    override fun invoke(banner: BannerData) {
        // Branches are checked in order, so a banner whose mediaType is "video" opens the video
        // screen whatever its adJumpType is; a banner that matches no branch does nothing.
        when {
            banner.mediaType == "video" -> {
                ActivityManager.router(
                    "/Common/ActivityVideoPlay",
                    Bundle().apply {
                        putString(
                            "param_string",
                            banner.video
                        )
                    })
            }
            // The target goes as a string under param_id here, while the hairSchool branch sends
            // it as an Int under param_index.
            banner.adJumpType == "product" -> {
                ActivityManager.router(
                    "/Home/ProductDetail",
                    Bundle().apply {
                        putString(
                            "param_id",
                            banner.targetValue.toString()
                        )
                    })
            }

            banner.adJumpType == "hairSchool" -> {
                ActivityManager.router(
                    "/Home/HariEncyclopediaDetail",
                    Bundle().apply {
                        putInt(
                            "param_index",
                            banner.targetValue.toInt()
                        )
                    })
            }


        }
    }


}
