/*
 * Renders the seckill countdown bar and ties the view model's timer to this composable's time in
 * the composition. The DisposableEffect, keyed on productData, observes the view model's cdTime
 * LiveData into local state, starts countDownTime with the seckill activity's end date, and
 * returns a disposable that cancels the timer. A new productData disposes the previous effect,
 * cancelling the old timer, before the new one starts.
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

private class ProductTimeCountDownDisposable(private val viewModel: ProductDetailViewModel) : DisposableEffectResult {
    override fun dispose() {
        viewModel.cancelTime()// 停止计时器
    }
}

/**
 * Seckill countdown: the view model's timer counts to the activity's end date; the timer stops
 * when this leaves the composition.
 */
@Composable
fun TimeCountDownCompose(viewModel: ProductDetailViewModel, productData: ProductDetailData) {
    // Null until the timer first posts a value.
    var remaining by remember { mutableStateOf<Long?>(null) }
    val owner = LocalLifecycleOwner.current
    DisposableEffect(productData) {
        viewModel.cdTime.observe(owner) { remaining = it }
        // If skillActivity is null, no timer starts for this productData.
        productData.skillActivity?.let { viewModel.countDownTime(it.endDate) }
        ProductTimeCountDownDisposable(viewModel)
    }
    Row(
        Modifier.fillMaxWidth().background(HelmetTheme.colors.textSeckillPanicBuy).padding(horizontal = 14.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight pushes the remaining-time text to the row's end.
        Text(text = "限时秒杀", modifier = Modifier.weight(1f), color = HelmetTheme.colors.textWhite, fontSize = 14.sp)
        Text(text = "距结束 ${formatRemaining(remaining)}", color = HelmetTheme.colors.textWhite, fontSize = 12.sp)
    }
}
