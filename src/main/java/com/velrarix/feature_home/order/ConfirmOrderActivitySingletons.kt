package com.velrarix.feature_home.order

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/**
 * Top-level vals are initialised once, so every caller shares one lambda instance; lambda1 keeps
 * its BoxScope receiver.
 */
internal val lambda1: @Composable BoxScope.() -> Unit = confirmOrderLambda1

internal val lambda2: @Composable () -> Unit = confirmOrderLambda2

internal val lambda3: @Composable () -> Unit = confirmOrderLambda3

internal val lambda4: @Composable () -> Unit = confirmOrderLambda4

internal val lambda5: @Composable () -> Unit = confirmOrderLambda5

internal val lambda6: @Composable () -> Unit = confirmOrderLambda6

internal val lambda7: @Composable () -> Unit = confirmOrderLambda7

internal val lambda8: @Composable () -> Unit = confirmOrderLambda8
