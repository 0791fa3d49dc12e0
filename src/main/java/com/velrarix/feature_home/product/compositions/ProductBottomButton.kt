package com.velrarix.feature_home.product.compositions

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** A capsule button of the product bars (the detail page's BarButton): textValue on background. */
@Composable
fun ProductBottomButton(textValue: String, background: Color, onClick: () -> Unit) = BarButton(textValue, background, onClick)
