/*
 * Binds one KingKongData to its click callback, producing a no-argument action for that item.
 */
package com.velrarix.feature_home.main.compositions

import com.velrarix.feature_home.main.model.KingKongData

class KingKongClick(
    private val onClick: (KingKongData) -> Unit,
    private val kingKongData: KingKongData
) : () -> Unit {
    override fun invoke() = onClick(kingKongData)

}
