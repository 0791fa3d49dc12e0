/*
 * Bundles two mutable lists; data-class equality follows their current contents.
 */
package com.velrarix.feature_home.main.model

data class HomeInfoData(
    val carousels: MutableList<BannerData>,
    val hairSchools: MutableList<EncyclopediaData>
)
