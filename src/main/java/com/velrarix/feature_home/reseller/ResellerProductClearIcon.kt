/*
 * Wraps the shared close-image composable as a reusable composable function value whose click runs
 * the supplied clear callback.
 */
package com.velrarix.feature_home.reseller

import androidx.compose.runtime.Composable

import com.velrarix.core_common.compose.HelmetImageClose

internal class ResellerProductClearIcon(private val onClickClear: () -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        HelmetImageClose(onClick = onClickClear)
    }
}
