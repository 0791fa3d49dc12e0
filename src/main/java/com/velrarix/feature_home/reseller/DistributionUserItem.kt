/*
 * Builds a lazy-list row that puts DistributionTitle inside a card-coloured HelmetItem with an
 * arrow. Tapping the row goes to ResellerUserClick, which routes to the reseller user screen.
 */
package com.velrarix.feature_home.reseller

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.velrarix.core_common.compose.HelmetItem
import com.velrarix.feature_home.reseller.model.UserDistributionInfoData

import unnamed.HelmetTheme

@Composable
internal fun LazyItemScope.DistributionUserItem(resellerInfo: UserDistributionInfoData?) {
    // resellerInfo is passed on unchecked because DistributionTitle copes with null. The
    // ResellerUserClick object implements Function0, so it serves directly as the onClick callback
    // with no wrapping lambda.
    HelmetItem(
        modifier = Modifier
            .background(HelmetTheme.colors.bgCard),
        content = { DistributionTitle(resellerInfo) },
        showArrow = true,
        contentPadding = PaddingValues(14.dp),
        onClick = ResellerUserClick
    )
}
