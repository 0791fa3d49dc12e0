/*
 * Renders one pager page as a square, full-width banner image, cropped to fill, picked by index
 * from a fixed item list.
 */
package com.velrarix.feature_home.product

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

import com.google.accompanist.pager.PagerScope
import com.velrarix.core_common.manager.ImageManager
import com.velrarix.feature_home.product.model.BannerBean

internal class BannerComposePage(private val items: List<BannerBean>) {

    @Composable
    fun invoke(
        pagerScope: PagerScope,
        index: Int
    ) {
        // The index must lie within items, or the lookup throws.
        val item = items[index]
        // The painter comes from ImageManager, using the item's images value.
        val painter = ImageManager.loadImage(item.images)
        Image(
            painter = painter,
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .clickable(onClick = BannerClickNoOp),
            contentScale = ContentScale.Crop
        )
    }
}
