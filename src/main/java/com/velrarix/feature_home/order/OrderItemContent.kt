/*
 * Draws the order item at a list index as its thumbnail, cropped and clipped to the theme's
 * rounded corner. The image is loaded through ImageManager with its default placeholder.
 */
package com.velrarix.feature_home.order

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.feature_home.order.model.OrderItem
import unnamed.HelmetTheme

class OrderItemContent(private val items: List<*>) :
    LazyItemScope.(Int) -> Unit {
    @Composable
    override fun LazyItemScope.invoke(index: Int) {
        // Throws ClassCastException if the entry at this index is not an OrderItem.
        val item = items[index] as OrderItem

        // Padding comes before size, so the picture is 60dp inside an 8dp margin, 76dp overall,
        // and the clip rounds only the 60dp picture.
        Image(
            painter = ImageManager.loadImageDefaultPlaceholder(item.thumbnail),
            contentDescription = "", contentScale = ContentScale.Crop,
            modifier = Modifier
                .padding(8.dp)
                .size(60.dp)
                .clip(HelmetTheme.shapes.clipRoundedCorner)
        )
    }
}
