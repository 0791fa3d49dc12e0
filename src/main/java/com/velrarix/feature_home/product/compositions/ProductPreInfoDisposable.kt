package com.velrarix.feature_home.product.compositions

import androidx.compose.runtime.DisposableEffectResult
import com.velrarix.feature_home.product.viewModel.ProductDetailViewModel

private class ProductPreInfoDisposable(private val viewModel: ProductDetailViewModel) : DisposableEffectResult {
    /**
     * Runs when the effect leaves composition or its keys change, stopping the timer.
     */
    override fun dispose() {
        viewModel.cancelTime()
    }
}
