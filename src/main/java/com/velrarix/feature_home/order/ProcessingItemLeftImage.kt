/*
 * Draws the text block in the middle of an after-sale card: the product name, with the requested
 * quantity below it. It is invoked from inside a Box and takes that Box's scope, so it can
 * position itself within the Box.
 */
package com.velrarix.feature_home.order

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrarix.feature_home.order.model.AfterSaleItemData
import com.velrarix.feature_home.product.compositions.HelmetTextProductTitle
import unnamed.HelmetTheme

/**
 * 中间商品信息
 */
class ProcessingItemLeftImage(private val data: AfterSaleItemData) {
    /**
     * 在外层 Box 的 [scope] 中绘制商品名称和申请数量。
     */
    @Composable
    operator fun invoke(scope: BoxScope) {
        // Modifier.align exists only in BoxScope, so with(scope) is needed to reach it. The column
        // is centred in the Box, then takes the full width. The 6dp start padding comes after
        // fillMaxWidth, so it insets the text inside that full width.
        Column(
            modifier = with(scope) { Modifier.align(Alignment.Center) }.
                fillMaxWidth().
                padding(start = 6.dp),
            verticalArrangement = Arrangement.Top
        ) {
            /**
             * 商品名称
             */
            HelmetTextProductTitle(text = data.productName, fontSize = 13.sp)
            /**
             * 申请数量
             */
            Text(
                text = "申请数量：" + data.quantity,
                color = HelmetTheme.colors.textContent,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                modifier = Modifier.padding(top = 15.dp)
            )
        }
    }
}
