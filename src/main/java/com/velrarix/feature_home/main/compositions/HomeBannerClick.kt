/*
 * Binds one banner to a banner-taking callback, producing a no-argument action that passes that
 * banner on.
 */
package com.velrarix.feature_home.main.compositions

import com.velrarix.feature_home.main.model.BannerData

class HomeBannerClick(private val onClick: (BannerData) -> Unit, private val banner: BannerData) :
    () -> Unit {
    override fun invoke() = onClick(banner)

}
