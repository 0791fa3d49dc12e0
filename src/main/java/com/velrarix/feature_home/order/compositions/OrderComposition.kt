/*
 * Draws Compose rows that put a rounded, clipped image at the start and let other content fill the
 * remaining width. The first function takes a CartItemData and fills its right-hand column with
 * the product's name, model, quantity and price. The second takes an image URL, size and scale,
 * and hands a Box scope to content supplied by the caller. Both load the image through
 * ImageManager and clip it with the theme's rounded-corner shape.
 */
package com.velrarix.feature_home.order.compositions

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velrarix.core_common.manager.ImageManager
import com.velrarix.feature_home.main.model.CartItemData
import com.velrarix.feature_home.product.compositions.TextPrice

import unnamed.HelmetTheme

/**
 * 訂單詳細頁面的產品簡介
 * @param modifier Modifier
 */
@Composable
fun HelmetOrderProductInfoCompose(
    data: CartItemData,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The image is sized to a 90dp square before clipping, so the rounded corners are cut from
        // that square.
        Image(
            painter = ImageManager.loadImageDefaultPlaceholder(url = data.skuImage),
            contentDescription = "",
            modifier = Modifier
                .size(90.dp)
                .clip(shape = HelmetTheme.shapes.clipRoundedCorner)
        )
        // weight(1f) gives this column all the width left after the fixed 90dp image, so long text
        // wraps or ellipsizes instead of pushing the image aside.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 10.dp)
        ) {
            // The name is capped at two lines, and any extra text ends in an ellipsis.
            Text(
                text = data.name,
                modifier = Modifier.fillMaxWidth(),
                color = HelmetTheme.colors.textContent,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            // SpaceBetween keeps the model at the column's start edge and the quantity at its end
            // edge.
            Row(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = data.productModel,
                    color = HelmetTheme.colors.textAffiliated,
                    fontSize = 10.sp
                )
                // A quantity of 3 is shown as "x3".
                Text(
                    text = "x${data.quantity}",
                    color = HelmetTheme.colors.textAffiliated,
                    fontSize = 12.sp
                )
            }
            // The price is converted with toString, and TextPrice handles how it is displayed.
            TextPrice(
                price = data.price.toString(),
                modifier = Modifier.padding(top = 20.dp)
            )
        }
    }
}

/**
 * Defaults to a 60dp image, and ContentScale.Crop fills the square by trimming whatever overflows
 * it.
 */
@Composable
fun LeftImageBox(
    url: String,
    modifier: Modifier = Modifier,
    size: Dp = 60.dp,
    contentScale: ContentScale = ContentScale.Crop,
    content: @Composable BoxScope.() -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = ImageManager.loadImageDefaultPlaceholder(
                url = url
            ),
            contentDescription = "",
            modifier = Modifier
                .size(size)
                .clip(shape = HelmetTheme.shapes.clipRoundedCorner),
            contentScale = contentScale
        )
        // The weighted Box takes the width that remains after the image, and the content starts at
        // its top-start corner.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart,
        ) {
            // Passing this Box's scope lets the content use BoxScope modifiers such as align.
            content.invoke(this)
        }
    }
}
