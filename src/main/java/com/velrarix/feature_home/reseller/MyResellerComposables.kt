/*
 * Defines composable lambdas for the reseller list: tappable cards for products and records, inset
 * dividers between them, and text titles. Both entry cards build a HelmetItem with the theme's
 * bgCard background, ripple enabled and 14dp padding, pass their BoxScope title lambda as its
 * content, and on tap call ActivityManager.router with a path. Entry and divider lambdas extend
 * LazyItemScope, so they are meant to be supplied as lazy-list item content, while the title
 * lambdas extend BoxScope to fill the card.
 */
package com.velrarix.feature_home.reseller

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velrarix.core_common.R
import com.velrarix.core_common.compose.HelmetItem
import com.velrarix.core_common.compose.HelmetTextContent
import com.velrarix.core_common.manager.ActivityManager

import unnamed.HelmetTheme

/**
 * Title slot for the products entry; productsEntry passes it as its content.
 */
internal val productsEntryTitle: @Composable BoxScope.() -> Unit = {
    HelmetTextContent(
        "分销商品",
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold
    )
}

/**
 * Padding is applied before background, so the 14dp top gap stays outside the bgCard fill and
 * shows whatever lies behind the list; tapping opens the /Home/ResellerProduct route.
 */
internal val productsEntry: @Composable LazyItemScope.() -> Unit = {
    HelmetItem(
        modifier = Modifier
            .padding(top = 14.dp)
            .background(HelmetTheme.colors.bgCard),
        content = productsEntryTitle,
        isAllowRippleEffect = true,
        contentPadding = PaddingValues(14.dp),
        onClick = {
            ActivityManager.router("/Home/ResellerProduct")
        }
    )
}

/**
 * Inset 14dp on both sides, matching the cards' 14dp content padding, and coloured from the shared
 * divider resource.
 */
internal val productsEntryDivider: @Composable LazyItemScope.() -> Unit = {
    Divider(
        modifier = Modifier.padding(horizontal = 14.dp),
        color = colorResource(id = R.color.divider)
    )
}

/**
 * Uses the same 14sp semibold style as productsEntryTitle; recordsEntry passes it as its content.
 */
internal val recordsEntryTitle: @Composable BoxScope.() -> Unit = {
    HelmetTextContent(
        "分销记录",
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold
    )
}

/**
 * Unlike productsEntry, no top padding, so this card sits directly under the divider.
 */
internal val recordsEntry: @Composable LazyItemScope.() -> Unit = {
    HelmetItem(
        modifier = Modifier
            .background(HelmetTheme.colors.bgCard),
        content = recordsEntryTitle,
        isAllowRippleEffect = true,
        contentPadding = PaddingValues(14.dp),
        onClick = {
            ActivityManager.router("/Home/ResellerRecord")
        }
    )
}

/**
 * Same inset divider as productsEntryDivider.
 */
internal val recordsEntryDivider: @Composable LazyItemScope.() -> Unit = {
    Divider(
        modifier = Modifier.padding(horizontal = 14.dp),
        color = colorResource(id = R.color.divider)
    )
}

/**
 * Title for the reseller rules agreement, in the same 14sp semibold style as the other two titles.
 */
internal val rulesEntryTitle: @Composable BoxScope.() -> Unit = {
    HelmetTextContent(
        "分销规则协议",
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold
    )
}
