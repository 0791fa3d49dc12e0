/*
 * Creates a new Compose string state that holds the after-sales cause label until a selection
 * replaces it.
 */
package com.velrarix.feature_home.order

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object AfterSalesCauseInitializer : () -> MutableState<String> {
    override fun invoke() = mutableStateOf("选择原因")
}
