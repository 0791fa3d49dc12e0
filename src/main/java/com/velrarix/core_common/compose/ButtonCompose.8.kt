package com.velrarix.core_common.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import unnamed.HelmetTheme

@Composable
fun HelmetCheckButton(
    text: String,
    enabled: Boolean = true,
    isCheck: Boolean = false,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(start = 10.dp, end = 10.dp, top = 6.dp, bottom = 6.dp),
    onClick: () -> Unit
) {
    val buttonShape = HelmetTheme.shapes.bgBtCapsule
    // A checked but disabled button gets the unchecked colors, with no border and hint text.
    val color = if (enabled && isCheck) {
        HelmetTheme.colors.bgOrderInvoiceSelectButton_0d7_KjU
    } else {
        HelmetTheme.colors.bgOrderInvoiceButton_0d7_KjU
    }
    val buttonColors = ButtonDefaults.buttonColors(
        containerColor = color,
        disabledContainerColor = HelmetTheme.colors.bgOrderInvoiceButton_0d7_KjU,
    )
    val buttonModifier = modifier.defaultMinSize(minWidth = 72.dp, minHeight = 24.dp)
    val borderStroke = if (enabled && isCheck) {
        BorderStroke(1.dp, HelmetTheme.colors.bgDot_0d7_KjU)
    } else {
        null
    }
    // Keyed on onClick, so the wrapper stays the same instance until a different onClick arrives.
    val onClickAction = remember (onClick){ { onClick() } }
    Button(
        enabled = enabled,
        modifier = buttonModifier,
        shape = buttonShape,
        colors = buttonColors,
        border = borderStroke,
        contentPadding = contentPadding,
        onClick = onClickAction
    ) {
        Text(
            modifier = Modifier,
            text = text,
            color = if (enabled && isCheck) {HelmetTheme.colors.bgDot_0d7_KjU} else {HelmetTheme.colors.textHint_0d7_KjU},
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
    }
}


/** 底部页按钮样式  */
@Composable
fun HelmetBottomButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    val buttonShape = HelmetTheme.shapes.bgBtCapsule
    val containerColor = HelmetTheme.colors.bgBtPrimary_0d7_KjU
    val buttonColors = ButtonDefaults.buttonColors(
        containerColor = containerColor,
    )
    Button(
        onClick = checkDoubleClick(onClick = onClick),
        modifier = modifier.defaultMinSize(minWidth = 258.dp, minHeight = 40.dp),
        shape = buttonShape,
        colors = buttonColors
    ) {
        Text(
            text = text,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold
        )
    }

}

/**
 * 防止double click所添加的方法；
 * 将一个 onClick action 包裹，并防止double click的触发；
 *
 * @param throttle 限制多少毫秒内double click一次，无调用时间限制取值为0.
 * @return throttled action
 */
@Composable
inline fun checkDoubleClick(throttle: Int = 1000, noinline onClick: () -> Unit): () -> Unit {
    // 上次触发点击的时间
    var lastClickTime by remember { mutableStateOf(0L) }
    // A new lambda is returned on each recomposition, but lastClickTime is remembered, so the
    // window carries over.
    return {
        val now = System.currentTimeMillis()
        // Elapsed milliseconds since the last accepted click. With the default 1000, a click 400
        // ms later is dropped and one 1000 ms later passes. The first click always passes because
        // lastClickTime starts at 0, and a throttle of 0 lets every click through.
        if (now - lastClickTime >= throttle) {
            // Only accepted clicks move the window, so dropped taps do not extend it.
            lastClickTime = now
            onClick()
        }
    }
}
