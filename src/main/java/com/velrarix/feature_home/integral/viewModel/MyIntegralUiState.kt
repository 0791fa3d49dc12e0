/*
 * Holds the integral summary for the screen, null until it is set.
 */
package com.velrarix.feature_home.integral.viewModel

import com.velrarix.feature_home.integral.model.MyIntegralData

data class MyIntegralUiState(
    val integralData: MyIntegralData? = null
)
