/*
 * Draws the bottom navigation bar as one tappable column per entry of TOP_LEVEL_DESTINATIONS, each
 * holding an icon over a label, inside a HelmetNavigationBar. The caller owns the selection: each
 * tab compares selectedDestination with its route, and taps are only reported back through
 * navigateToTopLevelDestination, so the highlight moves only when the caller passes a new route.
 * The entry whose route is "ShopCart" wraps its icon in DotSubscriptCompose with cartQuantity,
 * while the others draw the icon alone.
 */
package com.velrarix.feature_home.main.compositions

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velrarix.core_common.compose.DotSubscriptCompose
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.compositions.HelmetNavigationBar
import com.velrarix.feature_home.main.navigation.HelmetTopLevelDestination
import com.velrarix.feature_home.main.navigation.TOP_LEVEL_DESTINATIONS

import unnamed.HelmetTheme

/**
 * Selection is plain string equality, so a selectedDestination that matches no route leaves every
 * tab unselected.
 */
@Composable
internal fun MainBottomNavigationBar(
    selectedDestination: String,
    navigateToTopLevelDestination: (HelmetTopLevelDestination) -> Unit,
    isBlur: Boolean = false,
    cartQuantity: String?
) {

    val defaultSelectedColor = HelmetTheme.colors.bgNavigationMain

    // The content lambda's receiver scope supplies the weight modifier used below, and since every
    // column gets weight 1f, the tabs share the bar's width equally.
    HelmetNavigationBar(
        modifier = Modifier.fillMaxWidth(),
        defaultSelectedColor,
    ) {
        TOP_LEVEL_DESTINATIONS.forEach { destination ->
            val selected = selectedDestination == destination.route
            // Modifier order matters here: background comes before clip and so is drawn unclipped,
            // clip then bounds the click ripple, and padding comes last so the padded area stays
            // tappable. The click lambda is remembered per callback and destination, so
            // recompositions reuse it until either changes.
            Column(
                modifier = Modifier
                    .background(HelmetTheme.colors.bgfffff0e3)
                    .clip(HelmetTheme.shapes.clipCircle)
                    .weight(1f)
                    .clickable(onClick = remember(navigateToTopLevelDestination, destination) {
                        { navigateToTopLevelDestination(destination) }
                    })
                    .padding(
                        top = 11.dp, bottom = 5.dp
                    ), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The cart tab shows its icon with a quantity badge
                if (destination.route == "ShopCart")
                    // cartQuantity may be null and is passed on unchanged, and the 18.dp height
                    // matches the icon size.
                    DotSubscriptCompose(modifier = Modifier
                        .fillMaxWidth()
                        .height(18.dp), cartQuantity) {
                        // If selectedDestination equals this route, the selected icon id is
                        // resolved, and otherwise the unselected one.
                        Image(
                            painter = ResourceUtils.getPainter(
                                if (selected) {
                                    destination.selectedIconId
                                } else {
                                    destination.unselectedIconId
                                }
                            ),
                            contentDescription = "",
                            modifier = Modifier
                                .size(18.dp),
                            contentScale = ContentScale.Crop,
                        )
                    }
                else Image(
                    painter = ResourceUtils.getPainter(
                        if (selected) {
                            destination.selectedIconId
                        } else {
                            destination.unselectedIconId
                        }
                    ),
                    contentDescription = "",
                    modifier = Modifier
                        .size(18.dp),
                    contentScale = ContentScale.Crop,
                )
                // The label colour uses the same selected flag as the icon, so icon and text
                // switch together.
                Text(
                    text = ResourceUtils.getString(destination.iconTextId),
                    modifier = Modifier.padding(top = 2.dp),
                    color = if (selected) HelmetTheme.colors.textMainNavigationSelected else HelmetTheme.colors.textMainNavigationUnselected,
                    fontSize = 11.sp
                )
            }
        }
    }
}
