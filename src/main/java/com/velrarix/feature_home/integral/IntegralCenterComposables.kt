/*
 * Composable lambdas for the points-center screen: a header for a lazy list and a renderer for
 * each product. The header is a LazyItemScope extension, so it can only be invoked inside a lazy
 * list item. Its title and its tappable "view all" row are two children of one Box, aligned to
 * opposite edges.
 */
@file:Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")

package com.velrarix.feature_home.integral

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velrarix.core_common.manager.ActivityManager
import com.velrarix.feature_home.R
import com.velrarix.feature_home.integral.model.ProductData

import unnamed.HelmetTheme

object IntegralCenterComposables {

    /**
     * The 21dp top padding is applied only above this header, not between the header and the
     * product items.
     */
    internal val productsHeader: @Composable LazyItemScope.() -> Unit =
        {
            // 默认标题样式内容
            Box(
                modifier =
                    Modifier
                        .padding(start = 14.dp, top = 21.dp, end = 14.dp)
                        .fillMaxWidth(),
            ) {
                // The title reads "points products". It is pinned to the start edge, independently
                // of the row at the end.
                Text(
                    text = "积分商品",
                    modifier = Modifier.align(Alignment.CenterStart),
                    color = HelmetTheme.colors.textContent,
                    fontWeight = FontWeight.Bold,
                    fontSize = 16.sp,
                )
                Row(
                    modifier =
                        Modifier
                            .align(Alignment.CenterEnd)
                            .clickable {
                                // A tap on the text or the arrow passes this route string to
                                // ActivityManager.router. The click area is only the row, not the
                                // whole header.
                                ActivityManager.router("/Home/IntegralProducts")
                            },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    Text(
                        text = "查看全部",
                        color = HelmetTheme.colors.bgTextHint,
                        fontSize = 12.sp,
                    )
                    // Because the row arranges from the start, the arrow sits directly after the
                    // text.
                    Image(
                        painter = painterResource(R.drawable.ic_arrow_gray),
                        contentDescription = "arrow",
                    )
                }
            }
        }

    /**
     * The 12dp end padding is chained after the caller's modifier. It therefore sits inside any
     * size or background the caller set, and spaces adjacent items.
     */
    internal val productItem: @Composable (ProductData, Modifier) -> Unit =
        { productData: ProductData,
            modifier: Modifier,
            ->
            IntegralProductItemCompose(
                productData,
                modifier.padding(end = 12.dp),
            )
        }
}
