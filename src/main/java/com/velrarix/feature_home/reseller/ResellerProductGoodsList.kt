/*
 * Fills a lazy list with one row per goods entry in the given page. Each row is drawn through the
 * activity's item composable.
 */
package com.velrarix.feature_home.reseller

import androidx.compose.foundation.lazy.LazyListScope

import com.velrarix.core_common.model.SwipePageDto
import com.velrarix.feature_home.reseller.model.DistributionGoodsData

internal class ResellerProductGoodsList(
    private val goodsList: SwipePageDto<DistributionGoodsData>,
    private val activity: ResellerProductActivity
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val list = goodsList.list
        // With no key, rows are identified by position, so inserting or removing entries shifts
        // remembered state between rows. A null content type puts every row in one reuse pool.
        scope.items(
            count = list.size,
            key = null,
            contentType = { null },
        ){ index ->
            val data = list[index]
            activity.ResellerProductItemCompose(data)
        }
    }
}
