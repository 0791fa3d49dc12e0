/*
 * Renders the pre-sale header row and drives its countdown from the product detail view model.
 * When the composable enters the composition, or productData changes, the effect subscribes to the
 * view model's cdTime LiveData, starts countDownTime toward the pre-sale end date, and returns a
 * disposable whose dispose calls cancelTime. A new productData first disposes the previous effect,
 * cancelling the old timer, before the new one starts. Each cdTime value is copied into local
 * state, so the trailing text recomposes with formatRemaining's output.
 */
package com.velrarix.feature_home.product.compositions

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrarix.feature_home.product.model.ProductDetailData
import unnamed.HelmetTheme
import com.velrarix.feature_home.product.viewModel.ProductDetailViewModel

private class ProductPreInfoDisposable(private val viewModel: ProductDetailViewModel) : DisposableEffectResult {
    override fun dispose() {
        viewModel.cancelTime()
    }
}

/**
 * Pre-sale header: deposit and pre-sale price, and the time left until the deposit phase ends
 * (the view model's timer, stopped when this leaves the composition).
 */
@Composable
fun preInfoCompose(viewModel: ProductDetailViewModel, productData: ProductDetailData) {
    // Null until the first cdTime value arrives, so formatRemaining receives null at first.
    var remaining by remember { mutableStateOf<Long?>(null) }
    val owner = LocalLifecycleOwner.current
    DisposableEffect(productData) {
        // LiveData observed with the composition's lifecycle owner delivers updates only while
        // that owner is at least started.
        viewModel.cdTime.observe(owner) { remaining = it }
        // With no productPre, no timer starts for this productData.
        productData.productPre?.let { viewModel.countDownTime(it.endDate) }
        ProductPreInfoDisposable(viewModel)
    }
    val product = productData.product
    Row(
        Modifier.fillMaxWidth().background(HelmetTheme.colors.textPrice).padding(start = 14.dp, end = 14.dp, top = 8.dp, bottom = 28.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Falls back to the regular price when preSalePrice is null.
        TextPrice(price = product.preSalePrice ?: product.price, fontSize = 18.sp, color = HelmetTheme.colors.textWhite)
        // The deposit shows 0 when depositPrice is null; the weight pushes the countdown text to
        // the row's end.
        Text(
            text = "定金￥${product.depositPrice ?: "0"}",
            modifier = Modifier.padding(start = 10.dp).weight(1f),
            color = HelmetTheme.colors.textWhite,
            fontSize = 12.sp,
        )
        Text(text = "距结束 ${formatRemaining(remaining)}", color = HelmetTheme.colors.textWhite, fontSize = 12.sp)
    }
}
