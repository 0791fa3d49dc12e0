/*
 * Draws one grow item as a square, cropped and clipped thumbnail of its first media entry. The
 * image is placed with the weight of the enclosing column, and a tap routes to that item's detail
 * screen through GrowItemRouteAction.
 */
package com.velrarix.feature_home.product

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.feature_home.product.model.GrowItem
import unnamed.HelmetTheme

/**
 * The ColumnScope is kept so that weight(1f) can be applied, which splits the column's spare
 * height among its weighted children.
 */
internal class GrowItemContent(private val scope: ColumnScope) {
    @Composable
    operator fun invoke(
        it: GrowItem,
    ) {
        with(scope) {
            it.mediaList.apply {
                // An item with no media draws nothing, and when there are several entries only the
                // first cover image is shown.
                if (isNotEmpty()) {
                    Image(
                        painter = ImageManager.loadImage(first().coverImgUrl),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(end = 4.dp)
                            .weight(1f)
                            .aspectRatio(1f)
                            .clip(HelmetTheme.shapes.clipImg)
                            .clickable(onClick = GrowItemRouteAction(it)),
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }
    }
}
