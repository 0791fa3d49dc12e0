/*
 * Shows a product thumbnail: the url goes through ImageManager's default-placeholder loader, and
 * HelmetImageSquare draws the resulting painter as a square of the given size.
 */
package com.velrarix.feature_home.product.compositions

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.velrarix.core_common.compose.HelmetImageSquare
import com.velrarix.core_common.manager.ImageManager

/**
 * @description 商品缩略图（方正圆角，网络图加载，带默认占位）
 */
@Composable
fun HelmetImageProductCompose(url: String?, size: Dp, modifier: Modifier = Modifier) {
    HelmetImageSquare(ImageManager.loadImageDefaultPlaceholder(url), size, modifier)
}
