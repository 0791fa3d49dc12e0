/*
 * Builds the rules row of the lazy list: a card-coloured HelmetItem with a bold 14sp fixed label,
 * an arrow and 14dp content padding. Tapping the row runs RulesClick, which routes to the rules
 * screen and carries the current rule text. resellerInfo may be null, and RulesClick handles that
 * by passing a null rule.
 */
package com.velrarix.feature_home.reseller

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velrarix.core_common.compose.HelmetItem
import com.velrarix.core_common.compose.HelmetTextContent
import com.velrarix.feature_home.reseller.model.UserDistributionInfoData

import unnamed.HelmetTheme

@Composable
internal fun LazyItemScope.RulesItem(
    resellerInfo: UserDistributionInfoData?
) {
    // The top padding comes before background in the modifier chain, so the 10dp gap is left
    // without the card colour and separates this row from the one above. A new RulesClick is built
    // on each recomposition, so it always captures the latest resellerInfo.
    HelmetItem(
        modifier = Modifier
            .padding(top = 10.dp)
            .background(HelmetTheme.colors.bgCard),
        content = {
            HelmetTextContent(
                text = "规则说明",
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )
        },
        showArrow = true,
        contentPadding = PaddingValues(14.dp),
        onClick = RulesClick(resellerInfo)
    )
}
