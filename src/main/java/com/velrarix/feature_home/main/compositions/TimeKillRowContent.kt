/*
 * Fills a lazy list scope with one tappable column per product in a seckill data state, showing
 * the product's image, a capsule tag with its discount price and its seckill price below. The data
 * is read from the state each time the builder runs, so the caller must supply a non-null value
 * first.
 */
package com.velrarix.feature_home.main.compositions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velrarix.core_common.manager.ImageManager
import com.velrarix.feature_home.seckill.model.SecondKillData

import unnamed.HelmetTheme

/**
 * Implements the LazyListScope builder function type, so an instance can be passed directly as the
 * content of a lazy row or column.
 */
internal class TimeKillRowContent(
    private val dataState: State<SecondKillData?>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyRow: LazyListScope) {
        // Throws NullPointerException if the state still holds null, so invoke only once the data
        // has loaded.
        val data = dataState.value!!
        val products = data.products
        // Adds one item per product, with the index ignored; an empty list adds no items.
        lazyRow.itemsIndexed(products) { _, product ->
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .padding(start = 18.dp)
                    .clickable(onClick = remember(product) { ProductDetailClick(product) })
            ) {
                // Shows a 74dp square thumbnail, cropped to fill it and clipped to the theme's
                // rounded shape.
                Image(
                    painter = ImageManager.loadImageDefaultPlaceholder(product.image),
                    contentDescription = "",
                    modifier = Modifier
                        .size(74.dp)
                        .clip(HelmetTheme.shapes.clipRoundedCorner),
                    contentScale = ContentScale.Crop,
                )
                // Modifier order matters here: the 4dp top padding sits outside the capsule
                // background and the 8dp/2dp padding inside it, so a discount of 5 shows as a pill
                // holding "降￥5".
                Text(
                    text = "降￥${product.discountPrice}", modifier = Modifier
                        .padding(top = 4.dp)
                        .wrapContentSize()
                        .background(
                            HelmetTheme.colors.bgBtPrimary,
                            HelmetTheme.shapes.bgBtCapsule
                        )
                        .padding(
                            start = 8.dp, top = 2.dp, end = 8.dp, bottom = 2.dp
                        ),
                    color = HelmetTheme.colors.textWhite,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.SemiBold
                )
                // Shows the seckill price in the secondary text color, with no background.
                Text(
                    text = "￥${product.skillPrice}", modifier = Modifier.padding(top = 4.dp),
                    color = HelmetTheme.colors.textAffiliated,
                    fontSize = 11.sp
                )
            }
        }
    }

}
