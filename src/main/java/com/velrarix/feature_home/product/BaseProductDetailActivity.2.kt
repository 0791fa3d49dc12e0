package com.velrarix.feature_home.product

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrarix.feature_home.product.compositions.ProductInfoCompose
import com.velrarix.feature_home.product.compositions.SecKillInfoCompose
import com.velrarix.feature_home.product.compositions.TextPrice
import com.velrarix.feature_home.product.compositions.TimeCountDownCompose
import com.velrarix.feature_home.product.compositions.preInfoCompose
import com.velrarix.feature_home.product.compositions.preSaleCompose
import com.velrarix.feature_home.product.model.ProductDetailData
import dagger.hilt.android.AndroidEntryPoint
import unnamed.HelmetTheme

@AndroidEntryPoint
class BaseProductDetailActivity : BaseComposeActivity() {

    @Composable
    fun productInfoCompose(
        isNet: Boolean,
        productData: ProductDetailData,
        onClick: () -> Unit
    ) {
        val product = productData.product
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = HelmetTheme.colors.textWhite),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // When isNet is false, only the product info is shown: no price row, countdown or
            // pre-sale parts.
            if (isNet) {
                // Pre-sale is checked before seckill, so a product that is both shows only the
                // pre-sale layout.
                if (product.isPreSale()) {
                    //预售
                    preInfoCompose(viewModel, productData)
                    // The negative offset only moves where this block is drawn, pulling it 20dp up
                    // over the pre-sale header; layout space is unchanged, so the pre-sale block
                    // below keeps its position.
                    ProductInfoCompose(productData, modifier = Modifier.offset(y = (-20).dp), onClick = onClick)
                    preSaleCompose(productData)
                } else if (product.isSkill()) {
                    //秒杀
                    TimeCountDownCompose(viewModel, productData)
                    SecKillInfoCompose(productData)
                    // Only this call passes false as the second argument; the others leave it at
                    // its default.
                    ProductInfoCompose(productData, false, Modifier, onClick)
                } else {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 14.dp, top = 8.dp, end = 14.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        TextPrice(price = product.price, fontSize = 16.sp)
                        // A null market price yields an empty struck-through text, but its 10dp
                        // start padding is still applied.
                        Text(
                            modifier = Modifier.padding(start = 10.dp),
                            text = if (product.marketPrice == null) "" else "￥${product.marketPrice}",
                            color = HelmetTheme.colors.textHint,
                            fontSize = 12.sp,
                            textDecoration = TextDecoration.LineThrough,
                        )
                    }
                    ProductInfoCompose(productData, modifier = Modifier, onClick = onClick)
                }
            } else {
                ProductInfoCompose(productData, modifier = Modifier, onClick = onClick)
            }
        }
    }
}
