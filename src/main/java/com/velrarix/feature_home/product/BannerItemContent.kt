/*
 * Draws the banner block of a product detail list item as a Box of stacked layers. When the
 * product has no banner images, a faded square placeholder comes first. The activity's banner
 * pager goes on top of it, and a page counter is pinned to the bottom-right corner. The product,
 * activity and pager state are fixed at construction, and invoke draws them on each composition.
 * The counter and the banner share one pagerState, so the counter follows whatever page the banner
 * shows.
 */
package com.velrarix.feature_home.product

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.accompanist.pager.PagerState
import com.velrarix.core_common.utils.ResourceUtils
import com.velrarix.feature_home.product.model.ProductDetailData

import unnamed.HelmetTheme

class BannerItemContent(
    private val productDetail: ProductDetailData,
    private val activity: BaseProductDetailActivity,
    private val pagerState: PagerState
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        Box(Modifier) {
            // Faded placeholder while the product has no banner images
            if (productDetail.product.getBannerList().isEmpty()) {
                Image(
                    painter = ResourceUtils.getPainter(com.velrarix.core_common.R.drawable.img_placeholder),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1f),
                    contentScale = ContentScale.Crop,
                    alpha = 0.3f
                )
            }
            // This comes after the placeholder in the Box, so the banner is layered above it. It
            // gets the same pagerState that the counter below reads.
            activity.BannerCompose(productDetail.product.getBannerList(), pagerState)
            // The counter is one-based. On the first of 4 pages, currentPage is 0, so it shows
            // "1/4". The outer padding moves the pill in from the corner, the background fills
            // what is left, and the inner padding spaces the text inside the pill.
            Text(
                text = "${pagerState.currentPage + 1}/${pagerState.pageCount}",
                fontSize = 14.sp,
                color = HelmetTheme.colors.textWhite,
                modifier = Modifier
                    .padding(bottom = 14.dp, end = 14.dp)
                    .background(
                        color = HelmetTheme.colors.bg4d000000,
                        shape = HelmetTheme.shapes.bgTextDot
                    )
                    .padding(horizontal = 12.dp, vertical = 3.dp)
                    .align(Alignment.BottomEnd),
            )
        }
    }
}
